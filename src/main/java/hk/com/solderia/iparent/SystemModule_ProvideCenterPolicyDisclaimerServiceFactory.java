/*
 * Builds the CenterPolicyDisclaimerService binding from SystemModule. The module and five
 * providers are stored at construction and are only resolved when get() is called, once each, in
 * parameter order. The static provideCenterPolicyDisclaimerService then calls the module method
 * and rejects a null result. Each get() builds a new service, because this class keeps no
 * instance.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class SystemModule_ProvideCenterPolicyDisclaimerServiceFactory implements Factory<CenterPolicyDisclaimerService<CenterRecord>> {
  private final SystemModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Resolving this provider builds the account service and its own dependencies, so a get() here
   * can trigger the whole account chain.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Stores the module and providers only; there are no null checks and no calls to get() here.
   */
  public SystemModule_ProvideCenterPolicyDisclaimerServiceFactory(SystemModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public CenterPolicyDisclaimerService<CenterRecord> get() {
    // The account service is resolved third, after the center and language services and before the
    // communication service and repository.
    return provideCenterPolicyDisclaimerService(module, centerServiceProvider.get(), languageServiceProvider.get(), accountServiceProvider.get(), communicationServiceProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Static factory matching the constructor's parameter order exactly.
   */
  public static SystemModule_ProvideCenterPolicyDisclaimerServiceFactory create(SystemModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new SystemModule_ProvideCenterPolicyDisclaimerServiceFactory(module, centerServiceProvider, languageServiceProvider, accountServiceProvider, communicationServiceProvider, settingRepositoryProvider);
  }

  /**
   * Usable directly by callers that already hold resolved dependencies.
   */
  public static CenterPolicyDisclaimerService<CenterRecord> provideCenterPolicyDisclaimerService(
      SystemModule instance, CenterService<CenterRecord> centerService,
      LanguageService languageService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      BackendServerHttpCommunicationService communicationService,
      SettingRepository repository) {
    // The null check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterPolicyDisclaimerService(centerService, languageService, accountService, communicationService, repository));
  }
}
