/*
 * Supplies the Handler from the module's provideStudntHandler for dependency injection, built from
 * a center service, a student service and the IParentApplication. get asks all three providers for
 * values on every call and passes them, with the module, to the static provideStudntHandler. That
 * method calls the module and throws if the result is null. The application is forwarded in the
 * same way as the services. create is a static way to construct the factory.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

/**
 * The raw Handler type makes the unchecked and rawtypes warnings appear, so they are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideStudntHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<IParentApplication> applicationProvider;

  public UpdateLocalModule_ProvideStudntHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Handler get() {
    // The provider values are passed to provideStudntHandler in the order center service, student
    // service, application, which must match that method's parameter order.
    return provideStudntHandler(module, centerServiceProvider.get(), studentServiceProvider.get(), applicationProvider.get());
  }

  public static UpdateLocalModule_ProvideStudntHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    return new UpdateLocalModule_ProvideStudntHandlerFactory(module, centerServiceProvider, studentServiceProvider, applicationProvider);
  }

  public static Handler provideStudntHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      IParentApplication application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so this
    // factory never hands out a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideStudntHandler(centerService, studentService, application));
  }
}
