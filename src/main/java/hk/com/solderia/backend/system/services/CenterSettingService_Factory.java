/*
 * Supplies CenterSettingService instances for Dagger from two providers: a center setting
 * repository and the account status subject. Each get() reads both providers and passes the
 * results to newInstance. newInstance always calls the constructor, so every call gives a separate
 * service object.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * The type parameter only carries through to the service type; the repository provider itself is
 * not parameterized.
 */
public final class CenterSettingService_Factory<C extends AbstractCenterRecord> implements Factory<CenterSettingService<C>> {
  private final Provider<CenterSettingRepository> centerSettingRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountServiceObservableProvider;

  public CenterSettingService_Factory(
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    this.centerSettingRepositoryProvider = centerSettingRepositoryProvider;
    this.accountServiceObservableProvider = accountServiceObservableProvider;
  }

  @Override
  public CenterSettingService<C> get() {
    return newInstance(centerSettingRepositoryProvider.get(), accountServiceObservableProvider.get());
  }

  /**
   * Used when wiring the graph; stores the providers without resolving them.
   */
  public static <C extends AbstractCenterRecord> CenterSettingService_Factory<C> create(
      Provider<CenterSettingRepository> centerSettingRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    return new CenterSettingService_Factory<>(centerSettingRepositoryProvider, accountServiceObservableProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static <C extends AbstractCenterRecord> CenterSettingService<C> newInstance(
      CenterSettingRepository centerSettingRepository,
      Subject<AccountService.Status> accountServiceObservable) {
    return new CenterSettingService<>(centerSettingRepository, accountServiceObservable);
  }
}
