/*
 * Supplies CenterSettingService<CenterRecord> to Dagger by passing a CenterSettingRepository and
 * the account status Subject to StorageModule.provideCenterSettingService. The constructor and
 * create store only the module and two providers, and get resolves them on each call. The static
 * helper runs the same module call with ready values and enforces the same non-null rule.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.system.services.CenterSettingService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link CenterSettingService}
 * in a dagger object graph.
 *
 */
public final class StorageModule_ProvideCenterSettingServiceFactory implements Factory<CenterSettingService<CenterRecord>> {
  private final StorageModule module;
  /**
   * This field keeps the name of the module parameter, centerSettingRepository, while the static
   * helper calls the same value repository.
   */
  private final Provider<CenterSettingRepository> centerSettingRepositoryProvider;
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCenterSettingServiceFactory(
      StorageModule module,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.centerSettingRepositoryProvider = centerSettingRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CenterSettingService<CenterRecord> get() {
    // The repository is resolved before the subject, and a new service comes from the module on
    // each call. Sharing under @Singleton relies on the component.
    return provideCenterSettingService(module, centerSettingRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCenterSettingServiceFactory create(
      StorageModule module,
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // This returns the same result as calling the constructor with the same three arguments.
    return new StorageModule_ProvideCenterSettingServiceFactory(module, centerSettingRepositoryProvider, accountStatusSubjectProvider);
  }

  public static CenterSettingService<CenterRecord> provideCenterSettingService(
      StorageModule instance,
      CenterSettingRepository repository,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingService(repository, accountStatusSubject));
  }
}
