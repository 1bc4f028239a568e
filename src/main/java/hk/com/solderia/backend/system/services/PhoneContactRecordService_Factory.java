/*
 * Builds PhoneContactRecordService instances for Dagger: the factory holds one provider for the
 * record repository and one for the shared account-status subject. Each get() call pulls one value
 * from both and passes them to the service constructor. The static create method wraps providers
 * in a new factory, while newInstance builds a service straight from values already in hand.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.PhoneContactRecordRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class PhoneContactRecordService_Factory<C extends AbstractCenterRecord> implements Factory<PhoneContactRecordService<C>> {
  /**
   * Read on every get() call, never at construction, so the factory does no injection work until a
   * service is requested.
   */
  private final Provider<PhoneContactRecordRepository> repositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public PhoneContactRecordService_Factory(
      Provider<PhoneContactRecordRepository> repositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public PhoneContactRecordService<C> get() {
    return newInstance(repositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static <C extends AbstractCenterRecord> PhoneContactRecordService_Factory<C> create(
      Provider<PhoneContactRecordRepository> repositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new PhoneContactRecordService_Factory<C>(repositoryProvider, accountStatusSubjectProvider);
  }

  public static <C extends AbstractCenterRecord> PhoneContactRecordService<C> newInstance(
      PhoneContactRecordRepository repository, Subject<AccountService.Status> accountStatusSubject) {
    return new PhoneContactRecordService<C>(repository, accountStatusSubject);
  }
}
