/*
 * Supplies CalendarService<CenterRecord> to Dagger by passing a CalendarRepository and the account
 * status Subject to StorageModule.provideCalendarService. Only the module and two providers are
 * stored at construction, and both providers are resolved inside get. The static helper lets the
 * module method run with ready values while still enforcing a non-null result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.system.services.CalendarService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link CalendarService}
 * in a dagger object graph.
 *
 */
public final class StorageModule_ProvideCalendarServiceFactory implements Factory<CalendarService<CenterRecord>> {
  private final StorageModule module;
  private final Provider<CalendarRepository> repositoryProvider;
  /**
   * This is the shared account status subject, and it is fetched anew from the provider on each
   * get.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideCalendarServiceFactory(
      StorageModule module,
      Provider<CalendarRepository> repositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public CalendarService<CenterRecord> get() {
    // The repository is resolved before the subject, and then the module builds a new service.
    // Caching for the @Singleton scope happens outside this class.
    return provideCalendarService(module, repositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideCalendarServiceFactory create(
      StorageModule module,
      Provider<CalendarRepository> repositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // This returns the same result as calling the constructor directly.
    return new StorageModule_ProvideCalendarServiceFactory(module, repositoryProvider, accountStatusSubjectProvider);
  }

  public static CalendarService<CenterRecord> provideCalendarService(
      StorageModule instance,
      CalendarRepository repository,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarService(repository, accountStatusSubject));
  }
}
