/*
 * Supplies SubjectService instances through Dagger's Factory interface from three providers: a
 * Class token for the subject record type S, the subject repository and the account-status
 * subject. Each get() call pulls one value from every provider and passes them, in that order, to
 * a new SubjectService.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class SubjectService_Factory<S extends SubjectRecord, C extends AbstractCenterRecord> implements Factory<SubjectService<S, C>> {
  /**
   * The Class object keeps S available at runtime, where the generic type itself is erased; it is
   * typed to match the repository's S.
   */
  private final Provider<Class<S>> classTypeProvider;

  private final Provider<SubjectRecordRepository<S, C>> subjectRecordRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public SubjectService_Factory(
      Provider<Class<S>> classTypeProvider,
      Provider<SubjectRecordRepository<S, C>> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.classTypeProvider = classTypeProvider;
    this.subjectRecordRepositoryProvider = subjectRecordRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public SubjectService<S, C> get() {
    // Nothing is cached, so two get() calls produce two separate services, each built from a fresh
    // round of provider calls.
    return newInstance(classTypeProvider.get(), subjectRecordRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static <S extends SubjectRecord, C extends AbstractCenterRecord> SubjectService_Factory<S, C> create(
      Provider<Class<S>> classTypeProvider,
      Provider<SubjectRecordRepository<S, C>> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new SubjectService_Factory<S, C>(classTypeProvider, subjectRecordRepositoryProvider, accountStatusSubjectProvider);
  }

  /**
   * Takes values directly instead of providers; the argument order matches the SubjectService
   * constructor it calls.
   */
  public static <S extends SubjectRecord, C extends AbstractCenterRecord> SubjectService<S, C> newInstance(
      Class<S> classType, SubjectRecordRepository<S, C> subjectRecordRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    return new SubjectService<S, C>(classType, subjectRecordRepository, accountStatusSubject);
  }
}
