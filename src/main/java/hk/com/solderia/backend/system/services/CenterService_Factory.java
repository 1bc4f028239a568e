/*
 * Supplies CenterService instances for Dagger from providers for the center repository, the
 * language service and the account status subject. get() pulls each provider once per call and
 * passes the values to newInstance, which always calls the constructor. CenterService loads all
 * centers from the repository in its constructor, so each get() also triggers that load and adds a
 * new LOGOUT subscription.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.system.localization.LanguageService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CenterService_Factory<C extends AbstractCenterRecord> implements Factory<CenterService<C>> {
  /**
   * Parameterized by the record type, so the repository and the service it feeds share the same C.
   */
  private final Provider<CenterRepository<C>> centerRepositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<Subject<AccountService.Status>> accountServiceObservableProvider;

  public CenterService_Factory(Provider<CenterRepository<C>> centerRepositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    this.centerRepositoryProvider = centerRepositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceObservableProvider = accountServiceObservableProvider;
  }

  @Override
  public CenterService<C> get() {
    return newInstance(centerRepositoryProvider.get(), languageServiceProvider.get(), accountServiceObservableProvider.get());
  }

  /**
   * Only stores the providers; no service is built and no repository is accessed here.
   */
  public static <C extends AbstractCenterRecord> CenterService_Factory<C> create(
      Provider<CenterRepository<C>> centerRepositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    return new CenterService_Factory<>(centerRepositoryProvider, languageServiceProvider, accountServiceObservableProvider);
  }

  /**
   * Constructs the service from resolved dependencies, running the same load in the constructor.
   */
  public static <C extends AbstractCenterRecord> CenterService<C> newInstance(
      CenterRepository<C> centerRepository, LanguageService languageService,
      Subject<AccountService.Status> accountServiceObservable) {
    return new CenterService<>(centerRepository, languageService, accountServiceObservable);
  }
}
