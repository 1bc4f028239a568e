/*
 * Supplies CenterService<CenterRecord> to Dagger by calling StorageModule.provideCenterService. It
 * passes the center repository, LanguageService and the account status Subject, each from its own
 * provider. Construction stores only the module and the providers, and get resolves them and
 * builds the service. Through this factory, LanguageService ends up inside every binding that
 * depends on CenterService. The static helper runs the same module call with ready values.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link CenterService}
 * in a dagger object graph.
 *
 */
public final class StorageModule_ProvideCenterServiceFactory implements Factory<CenterService<CenterRecord>> {
  private final StorageModule module;
  private final Provider<iParentCenterRepository> repositoryProvider;
  /**
   * LanguageService is resolved from this provider on each get, so it is built before
   * CenterService.
   */
  private final Provider<LanguageService> languageServiceProvider;
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCenterServiceFactory(
      StorageModule module,
      Provider<iParentCenterRepository> repositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CenterService<CenterRecord> get() {
    // The providers are resolved in the order repository, LanguageService, then subject, and the
    // module builds a new service each time. This class holds no cached instance.
    return provideCenterService(module, repositoryProvider.get(), languageServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCenterServiceFactory create(
      StorageModule module,
      Provider<iParentCenterRepository> repositoryProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // This is equivalent to the constructor with the same arguments.
    return new StorageModule_ProvideCenterServiceFactory(module, repositoryProvider, languageServiceProvider, accountStatusSubjectProvider);
  }

  public static CenterService<CenterRecord> provideCenterService(
      StorageModule instance,
      iParentCenterRepository repository,
      LanguageService languageService,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterService(repository, languageService, accountStatusSubject));
  }
}
