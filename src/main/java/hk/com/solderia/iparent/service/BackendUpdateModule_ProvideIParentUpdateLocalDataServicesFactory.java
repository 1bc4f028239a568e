/*
 * Supplies iParentUpdateLocalDataServices through
 * BackendUpdateModule.provideIParentUpdateLocalDataServices rather than through a constructor. It
 * holds one Provider per dependency. Each get pulls a value from every provider, in the order the
 * module method declares its parameters, and hands them all to the static provide method. The
 * module's result is null-checked, and nothing is cached here, so whether one instance is shared
 * depends on how this factory is used.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory implements Factory<iParentUpdateLocalDataServices> {
  // The module whose provide method builds the result; it is passed along because the static
  // helper needs an instance to call.
  private final BackendUpdateModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider;

  private final Provider<iParentStudentService> parentStudentServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  // The set of update handlers, passed unchanged to the module method.
  private final Provider<Set<Handler>> handlersProvider;

  public BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory(
      BackendUpdateModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.lastUpdateTimeRepositoryProvider = lastUpdateTimeRepositoryProvider;
    this.parentStudentServiceProvider = parentStudentServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public iParentUpdateLocalDataServices get() {
    // Each provider's get runs on every call here, so dependencies are resolved when an instance
    // is requested, not when the factory is made.
    return provideIParentUpdateLocalDataServices(module, communicationServiceProvider.get(), systemInfoServiceProvider.get(), centerServiceProvider.get(), accountServiceProvider.get(), lastUpdateTimeRepositoryProvider.get(), parentStudentServiceProvider.get(), settingRepositoryProvider.get(), handlersProvider.get());
  }

  // Only stores the module and providers; none of them are resolved until get.
  public static BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory create(
      BackendUpdateModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    return new BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory(module, communicationServiceProvider, systemInfoServiceProvider, centerServiceProvider, accountServiceProvider, lastUpdateTimeRepositoryProvider, parentStudentServiceProvider, settingRepositoryProvider, handlersProvider);
  }

  // Can be called directly with dependencies already resolved, bypassing the providers. The
  // argument order follows the module method, where lastUpdateTimeRepository comes before
  // parentStudentService.
  public static iParentUpdateLocalDataServices provideIParentUpdateLocalDataServices(
      BackendUpdateModule instance, BackendServerHttpCommunicationService communicationService,
      SystemInfoService systemInfoService, CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      LastUpdateTimeRepository lastUpdateTimeRepository,
      iParentStudentService parentStudentService, SettingRepository settingRepository,
      Set<Handler> handlers) {
    // A null from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIParentUpdateLocalDataServices(communicationService, systemInfoService, centerService, accountService, lastUpdateTimeRepository, parentStudentService, settingRepository, handlers));
  }
}
