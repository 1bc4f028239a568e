/*
 * Builds CenterPolicyDisclaimerService instances for injection through Dagger's Factory interface.
 * It keeps one Provider for each of the five constructor dependencies. Each get() asks every
 * provider for a value and passes them, in the constructor's order, to newInstance. create() wraps
 * providers in a factory, and newInstance builds a service directly from ready instances.
 */
package hk.com.solderia.backend.policy;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * The type parameter C is carried through to the CenterService provider and to the service it
 * builds.
 */
public final class CenterPolicyDisclaimerService_Factory<C extends AbstractCenterRecord> implements Factory<CenterPolicyDisclaimerService<C>> {
  /**
   * The provider fields are final and are only read in get(), so the factory's inputs are fixed
   * once it is constructed.
   */
  private final Provider<CenterService<C>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public CenterPolicyDisclaimerService_Factory(Provider<CenterService<C>> centerServiceProvider,
                                               Provider<LanguageService> languageServiceProvider,
                                               Provider<AccountService> accountServiceProvider,
                                               Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
                                               Provider<SettingRepository> settingRepositoryProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Each call builds a new service and asks every provider again, so whether dependencies are
   * shared depends on each provider.
   */
  @Override
  public CenterPolicyDisclaimerService<C> get() {
    return newInstance(centerServiceProvider.get(), languageServiceProvider.get(), accountServiceProvider.get(), communicationServiceProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Static entry point that takes the same five providers in the same order as the constructor.
   */
  public static <C extends AbstractCenterRecord> CenterPolicyDisclaimerService_Factory<C> create(
      Provider<CenterService<C>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new CenterPolicyDisclaimerService_Factory<C>(centerServiceProvider, languageServiceProvider, accountServiceProvider, communicationServiceProvider, settingRepositoryProvider);
  }

  /**
   * Builds the service from already resolved dependencies, without going through any provider.
   */
  public static <C extends AbstractCenterRecord> CenterPolicyDisclaimerService<C> newInstance(CenterService<C> centerService, LanguageService languageService, AccountService accountService, BackendServerHttpCommunicationService communicationService, SettingRepository settingRepository) {
    return new CenterPolicyDisclaimerService<C>(centerService, languageService, accountService, communicationService, settingRepository);
  }
}
