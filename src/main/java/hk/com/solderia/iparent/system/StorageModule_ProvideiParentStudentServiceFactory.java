/*
 * Builds the iParentStudentService through StorageModule.provideiParentStudentService from five
 * dependencies. These are a parent-student record repository, a StudentInfoService, the backend
 * HTTP communication service, a cached list service for ParentStudentRecord, and the
 * account-status Subject. The constructor stores the module and the five providers. get() resolves
 * them in a fixed order and passes them to the static helper, which calls the module and rejects
 * null. The result feeds the StudentService factory, which wraps this concrete service.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideiParentStudentServiceFactory implements Factory<iParentStudentService> {
  private final StorageModule module;

  private final Provider<iParentParentStudentRecordRepository> studentRecordRepositoryProvider;

  /**
   * Resolved through the StudentInfoService factory, so each read of this provider goes through
   * that factory's module call as well, unless the binding is scoped.
   */
  private final Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * The cache list service is parameterised by CacheCommunicationService and ParentStudentRecord.
   * It must be bound with exactly these type arguments for this provider to be satisfied.
   */
  private final Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider;

  /**
   * An Rx Subject of AccountService.Status values. The module method receives the subject object
   * itself and can subscribe to it or emit into it.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideiParentStudentServiceFactory(StorageModule module,
      Provider<iParentParentStudentRecordRepository> studentRecordRepositoryProvider,
      Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.studentRecordRepositoryProvider = studentRecordRepositoryProvider;
    this.studentInfoServiceProvider = studentInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.parentStudentRecordCacheServiceProvider = parentStudentRecordCacheServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public iParentStudentService get() {
    // Providers are read in argument order: repository, student info, communication, cache list,
    // account status. If one throws, the remaining providers are skipped and the module is never
    // called. Each call repeats the whole chain.
    return provideiParentStudentService(module, studentRecordRepositoryProvider.get(), studentInfoServiceProvider.get(), communicationServiceProvider.get(), parentStudentRecordCacheServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  /**
   * Same parameter order as the constructor, and as get() uses. Reordering here would need
   * matching changes in the constructor and in provideiParentStudentService.
   */
  public static StorageModule_ProvideiParentStudentServiceFactory create(StorageModule module,
      Provider<iParentParentStudentRecordRepository> studentRecordRepositoryProvider,
      Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> studentInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> parentStudentRecordCacheServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideiParentStudentServiceFactory(module, studentRecordRepositoryProvider, studentInfoServiceProvider, communicationServiceProvider, parentStudentRecordCacheServiceProvider, accountStatusSubjectProvider);
  }

  public static iParentStudentService provideiParentStudentService(StorageModule module,
      iParentParentStudentRecordRepository studentRecordRepository,
      StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
      BackendServerHttpCommunicationService communicationService,
      CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> parentStudentRecordCacheService,
      Subject<AccountService.Status> accountStatusSubject) {
    // A null iParentStudentService from the module becomes a NullPointerException here instead of
    // propagating.
    return Preconditions.checkNotNullFromProvides(module.provideiParentStudentService(studentRecordRepository, studentInfoService, communicationService, parentStudentRecordCacheService, accountStatusSubject));
  }
}
