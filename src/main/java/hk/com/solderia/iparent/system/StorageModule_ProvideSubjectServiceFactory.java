/*
 * Builds a SubjectService for iParentSubjectRecord and CenterRecord with
 * StorageModule.provideSubjectService. It uses a subject record repository and the Rx Subject that
 * carries AccountService.Status values. The constructor stores the module and both providers. Each
 * get() reads the repository and then the subject, and passes them to the static helper. The
 * helper calls the module and throws on a null result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideSubjectServiceFactory implements Factory<SubjectService<iParentSubjectRecord, CenterRecord>> {
  private final StorageModule module;

  private final Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider;

  /**
   * The same Subject<AccountService.Status> type is requested by the product and student service
   * factories too. Whether they receive one shared subject depends on how its provider is bound.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideSubjectServiceFactory(StorageModule module,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.subjectRecordRepositoryProvider = subjectRecordRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public SubjectService<iParentSubjectRecord, CenterRecord> get() {
    // Repository first, then subject. Each call reads both providers again and calls the module
    // again, so this class keeps no instance between calls.
    return provideSubjectService(module, subjectRecordRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  /**
   * Static counterpart of the constructor. Arguments are stored as passed, and nulls are not
   * rejected here.
   */
  public static StorageModule_ProvideSubjectServiceFactory create(StorageModule module,
      Provider<iParentSubjectRecordRepository> subjectRecordRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideSubjectServiceFactory(module, subjectRecordRepositoryProvider, accountStatusSubjectProvider);
  }

  public static SubjectService<iParentSubjectRecord, CenterRecord> provideSubjectService(
      StorageModule module, iParentSubjectRecordRepository subjectRecordRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSubjectService(subjectRecordRepository, accountStatusSubject));
  }
}
