/*
 * Supplies AttendanceNatureService<CenterRecord> to Dagger by calling
 * StorageModule.provideAttendanceNatureService. It passes a LeaveNatureRepository, a
 * SystemInfoService and the account status Subject, each taken from its own provider. The
 * constructor and create only store the module and the three providers, and nothing is resolved
 * before get. The static provideAttendanceNatureService runs the same module call with ready
 * values and enforces the same non-null rule.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link AttendanceNatureService}
 * in a dagger object graph.
 *
 */
public final class StorageModule_ProvideAttendanceNatureServiceFactory implements Factory<AttendanceNatureService<CenterRecord>> {
  /**
   * This is the module whose provide method runs on every get, so any state it holds is shared by
   * all calls.
   */
  private final StorageModule module;
  /**
   * This provider is resolved only inside get, never when the factory is constructed.
   */
  private final Provider<LeaveNatureRepository> repositoryProvider;
  private final Provider<SystemInfoService> systemInfoServiceProvider;
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideAttendanceNatureServiceFactory(
      StorageModule module,
      Provider<LeaveNatureRepository> repositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public AttendanceNatureService<CenterRecord> get() {
    // The three providers are resolved in argument order: repository, then system info, then the
    // subject. A fresh call is made each time, because this class keeps no instance; @Singleton
    // sharing relies on the component wrapping this factory.
    return provideAttendanceNatureService(module, repositoryProvider.get(), systemInfoServiceProvider.get(), accountStatusSubjectProvider.get());
  }

  public static StorageModule_ProvideAttendanceNatureServiceFactory create(
      StorageModule module,
      Provider<LeaveNatureRepository> repositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    // This does the same as calling the constructor with the same four arguments.
    return new StorageModule_ProvideAttendanceNatureServiceFactory(module, repositoryProvider, systemInfoServiceProvider, accountStatusSubjectProvider);
  }

  public static AttendanceNatureService<CenterRecord> provideAttendanceNatureService(
      StorageModule instance,
      LeaveNatureRepository repository,
      SystemInfoService systemInfoService,
      Subject<AccountService.Status> accountStatusSubject) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceNatureService(repository, systemInfoService, accountStatusSubject));
  }
}
