/*
 * Supplies a Handler for dependency injection by calling the module's
 * provideAttendanceNatureHandler with a center service and an attendance nature service. get asks
 * both providers for a value on every call and passes them, with the stored module, to the static
 * provideAttendanceNatureHandler. That static method rejects a null result. create is a static
 * shortcut to the constructor.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Handler is used here as a raw type, so the unchecked and rawtypes warnings are silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideAttendanceNatureHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider;

  public UpdateLocalModule_ProvideAttendanceNatureHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.attendanceNatureServiceProvider = attendanceNatureServiceProvider;
  }

  @Override
  public Handler get() {
    return provideAttendanceNatureHandler(module, centerServiceProvider.get(), attendanceNatureServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideAttendanceNatureHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider) {
    return new UpdateLocalModule_ProvideAttendanceNatureHandlerFactory(module, centerServiceProvider, attendanceNatureServiceProvider);
  }

  public static Handler provideAttendanceNatureHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      AttendanceNatureService<CenterRecord> attendanceNatureService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller receives a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideAttendanceNatureHandler(centerService, attendanceNatureService));
  }
}
