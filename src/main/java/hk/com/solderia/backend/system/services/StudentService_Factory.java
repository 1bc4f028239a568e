/*
 * Supplies StudentService instances through Dagger's Factory interface from four providers: the
 * parent-student repository, the backend HTTP communication service, the cached parent-student
 * list service and the account-status subject. Each get() call draws one value from every provider
 * and builds a new service. Each instance therefore opens its own LOGOUT subscription on the
 * subject and starts with an empty list and no selected student. create wraps the providers, while
 * newInstance takes ready values.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StudentService_Factory<S extends ParentStudentRecord, C extends AbstractCenterRecord> implements Factory<StudentService<S, C>> {
  /**
   * Typed with both S and C, so the repository handed over must match the student and center types
   * of the service it builds.
   */
  private final Provider<ParentStudentRecordRepository<S, C>> studentRecordRepositoryProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Produces records typed as the base ParentStudentRecord; the service narrows them to S itself.
   */
  private final Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StudentService_Factory(
      Provider<ParentStudentRecordRepository<S, C>> studentRecordRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.studentRecordRepositoryProvider = studentRecordRepositoryProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.parentStudentRecordCacheServiceProvider = parentStudentRecordCacheServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public StudentService<S, C> get() {
    // Providers are read in constructor order, once per call, and nothing is cached between calls.
    return newInstance(studentRecordRepositoryProvider.get(), communicationServiceProvider.get(), parentStudentRecordCacheServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static <S extends ParentStudentRecord, C extends AbstractCenterRecord> StudentService_Factory<S, C> create(
      Provider<ParentStudentRecordRepository<S, C>> studentRecordRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StudentService_Factory<S, C>(studentRecordRepositoryProvider, communicationServiceProvider, parentStudentRecordCacheServiceProvider, accountStatusSubjectProvider);
  }

  /**
   * Direct construction path with no providers. The generic arguments are inferred from the
   * repository, while the cache service stays typed with the base record class.
   */
  public static <S extends ParentStudentRecord, C extends AbstractCenterRecord> StudentService<S, C> newInstance(
      ParentStudentRecordRepository<S, C> studentRecordRepository,
      BackendServerHttpCommunicationService communicationService,
      CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> parentStudentRecordCacheService,
      Subject<AccountService.Status> accountStatusSubject) {
    return new StudentService<S, C>(studentRecordRepository, communicationService, parentStudentRecordCacheService, accountStatusSubject);
  }
}
