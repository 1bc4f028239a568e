/*
 * Supplies a CheckInService to the dependency graph by collecting five dependencies from providers
 * and handing them to the module's static provideSelfCheckInService. The providers are stored
 * unresolved when the factory is constructed. get resolves them at call time in a fixed order:
 * center service, student service, HTTP communication service, account service and system info
 * service. It then delegates to the static method, which rejects a null result from the module.
 */
package hk.com.solderia.iparent.attendance.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory implements Factory<CheckInService<CenterRecord, ParentStudentRecord>> {
  // Nothing is fetched from these providers until get is called, so building the factory does not
  // create any of the five services.
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.backendServerHttpCommunicationServiceProvider = backendServerHttpCommunicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  // This does no caching, so every call resolves all five providers again and asks the module for
  // a service. Repeated calls may therefore return distinct instances unless the module or the
  // providers reuse one.
  @Override
  public CheckInService<CenterRecord, ParentStudentRecord> get() {
    return provideSelfCheckInService(centerServiceProvider.get(), studentServiceProvider.get(), backendServerHttpCommunicationServiceProvider.get(), accountServiceProvider.get(), systemInfoServiceProvider.get());
  }

  // This is equivalent to calling the constructor, and the provider arguments must be passed in
  // the same order the constructor expects.
  public static AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory(centerServiceProvider, studentServiceProvider, backendServerHttpCommunicationServiceProvider, accountServiceProvider, systemInfoServiceProvider);
  }

  // This static entry lets a caller build the service from dependencies it has already resolved.
  // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
  // null, so callers never receive a null service.
  public static CheckInService<CenterRecord, ParentStudentRecord> provideSelfCheckInService(
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService backendServerHttpCommunicationService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      SystemInfoService systemInfoService) {
    return Preconditions.checkNotNullFromProvides(AttendanceActivityFragmentBindingModule.provideSelfCheckInService(centerService, studentService, backendServerHttpCommunicationService, accountService, systemInfoService));
  }
}
