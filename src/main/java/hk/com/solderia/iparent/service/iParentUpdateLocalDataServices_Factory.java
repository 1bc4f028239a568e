/*
 * Builds iParentUpdateLocalDataServices by calling its constructor directly, where the
 * module-based factory for the same type goes through BackendUpdateModule instead. It stores one
 * Provider per constructor argument, resolves all of them on each get and passes them to
 * newInstance, which calls new. There is no null check, because a constructor cannot return null.
 * There is also no caching, so each get yields a new object.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;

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
public final class iParentUpdateLocalDataServices_Factory implements Factory<iParentUpdateLocalDataServices> {
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<iParentStudentService> parentStudentServiceProvider;

  private final Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  // The handlers set is resolved at get time and handed to the constructor unchanged.
  private final Provider<Set<Handler>> handlersProvider;

  public iParentUpdateLocalDataServices_Factory(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.parentStudentServiceProvider = parentStudentServiceProvider;
    this.lastUpdateTimeRepositoryProvider = lastUpdateTimeRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.handlersProvider = handlersProvider;
  }

  @Override
  public iParentUpdateLocalDataServices get() {
    // The argument order follows the constructor, with parentStudentService before
    // lastUpdateTimeRepository. The module-based factory uses the opposite order for these two, so
    // argument lists cannot be pasted from one factory into the other.
    return newInstance(communicationServiceProvider.get(), systemInfoServiceProvider.get(), centerServiceProvider.get(), accountServiceProvider.get(), parentStudentServiceProvider.get(), lastUpdateTimeRepositoryProvider.get(), settingRepositoryProvider.get(), handlersProvider.get());
  }

  // Only stores the providers; nothing is resolved until get.
  public static iParentUpdateLocalDataServices_Factory create(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<Set<Handler>> handlersProvider) {
    return new iParentUpdateLocalDataServices_Factory(communicationServiceProvider, systemInfoServiceProvider, centerServiceProvider, accountServiceProvider, parentStudentServiceProvider, lastUpdateTimeRepositoryProvider, settingRepositoryProvider, handlersProvider);
  }

  // Usable when the caller already holds all eight dependencies; each call returns a new object.
  public static iParentUpdateLocalDataServices newInstance(
      BackendServerHttpCommunicationService communicationService,
      SystemInfoService systemInfoService, CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      iParentStudentService parentStudentService,
      LastUpdateTimeRepository lastUpdateTimeRepository, SettingRepository settingRepository,
      Set<Handler> handlers) {
    return new iParentUpdateLocalDataServices(communicationService, systemInfoService, centerService, accountService, parentStudentService, lastUpdateTimeRepository, settingRepository, handlers);
  }
}
