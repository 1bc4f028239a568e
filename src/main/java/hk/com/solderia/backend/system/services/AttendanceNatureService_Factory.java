/*
 * Supplies AttendanceNatureService instances for Dagger. The factory holds a provider for each of
 * the three constructor arguments, and each get() pulls fresh values from them and passes them to
 * newInstance. newInstance always calls the constructor, so each get() yields a separate service
 * with its own empty cache and its own LOGOUT subscription.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.system.SystemInfoService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class AttendanceNatureService_Factory<C extends AbstractCenterRecord> implements Factory<AttendanceNatureService<C>> {
  /**
   * Providers are asked for a value only inside get(), not at construction, so the dependencies
   * are resolved on each request.
   */
  private final Provider<LeaveNatureRepository> leaveNatureRepositoryProvider;

  private final Provider<SystemInfoService<?>> systemInfoServiceProvider;

  private final Provider<Subject<AccountService.Status>> accountServiceObservableProvider;

  public AttendanceNatureService_Factory(
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider,
      Provider<SystemInfoService<?>> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    this.leaveNatureRepositoryProvider = leaveNatureRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountServiceObservableProvider = accountServiceObservableProvider;
  }

  @Override
  public AttendanceNatureService<C> get() {
    return newInstance(leaveNatureRepositoryProvider.get(), systemInfoServiceProvider.get(), accountServiceObservableProvider.get());
  }

  /**
   * Static entry used when wiring the graph; it only stores the providers and creates no service.
   */
  public static <C extends AbstractCenterRecord> AttendanceNatureService_Factory<C> create(
      Provider<LeaveNatureRepository> leaveNatureRepositoryProvider,
      Provider<SystemInfoService<?>> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    return new AttendanceNatureService_Factory<>(leaveNatureRepositoryProvider, systemInfoServiceProvider, accountServiceObservableProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the service directly, without
   * going through providers.
   */
  public static <C extends AbstractCenterRecord> AttendanceNatureService<C> newInstance(
      LeaveNatureRepository leaveNatureRepository, SystemInfoService<?> systemInfoService,
      Subject<AccountService.Status> accountServiceObservable) {
    return new AttendanceNatureService<>(leaveNatureRepository, systemInfoService, accountServiceObservable);
  }
}
