/*
 * Supplies CalendarService instances for Dagger from two providers: a calendar repository and the
 * account status subject. get() reads both providers on every call and hands the values to
 * newInstance. newInstance always invokes the CalendarService constructor, so each call produces a
 * new service object.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class CalendarService_Factory<C extends AbstractCenterRecord> implements Factory<CalendarService<C>> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountServiceObservableProvider;

  public CalendarService_Factory(Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    this.accountServiceObservableProvider = accountServiceObservableProvider;
  }

  @Override
  public CalendarService<C> get() {
    return newInstance(calendarRepositoryProvider.get(), accountServiceObservableProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static <C extends AbstractCenterRecord> CalendarService_Factory<C> create(
      Provider<CalendarRepository> calendarRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountServiceObservableProvider) {
    return new CalendarService_Factory<>(calendarRepositoryProvider, accountServiceObservableProvider);
  }

  /**
   * Builds a service directly from dependencies that are already resolved, in the same argument
   * order as the constructor.
   */
  public static <C extends AbstractCenterRecord> CalendarService<C> newInstance(
      CalendarRepository calendarRepository,
      Subject<AccountService.Status> accountServiceObservable) {
    return new CalendarService<>(calendarRepository, accountServiceObservable);
  }
}
