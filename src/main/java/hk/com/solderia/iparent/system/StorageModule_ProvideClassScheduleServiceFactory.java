/*
 * Supplies a ClassScheduleService by taking an application, a center service, a student service
 * and a backend communication service from their providers and passing them to
 * StorageModule.provideClassScheduleService. Wiring code builds the factory with create or the
 * constructor, then calls get whenever an instance is needed. Code that already holds the four
 * objects can call the static proxy instead and skip the providers. Neither path keeps a result,
 * so each call runs the module method again, and both turn a null return into a
 * NullPointerException.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

public final class StorageModule_ProvideClassScheduleServiceFactory
    implements Factory<ClassScheduleService> {
  /**
   * Held by reference, so any state inside the module is shared with every other factory built on
   * the same module object.
   */
  private final StorageModule module;

  private final Provider<IParentApplication> applicationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * The type arguments must match the student service type in the module method's signature, or
   * this factory will not compile against it.
   */
  private final Provider<StudentService<ParentStudentRecord, CenterRecord>>
      studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideClassScheduleServiceFactory(
      StorageModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public ClassScheduleService get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order.
    // If one of them throws, the later providers are never asked and the module method never runs.
    // A null from the module fails here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        module.provideClassScheduleService(
            applicationProvider.get(),
            centerServiceProvider.get(),
            studentServiceProvider.get(),
            communicationServiceProvider.get()));
  }

  /**
   * Does the same as the constructor, as a static call, so wiring code can build the factory
   * without naming the constructor directly.
   */
  public static StorageModule_ProvideClassScheduleServiceFactory create(
      StorageModule module,
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideClassScheduleServiceFactory(
        module,
        applicationProvider,
        centerServiceProvider,
        studentServiceProvider,
        communicationServiceProvider);
  }

  /** Proxies {@link StorageModule#provideClassScheduleService(IParentApplication, CenterService, StudentService, BackendServerHttpCommunicationService)}. */
  public static ClassScheduleService provideClassScheduleService(
      StorageModule instance,
      IParentApplication application,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService communicationService) {
    // Matches get except that the arguments come straight from the caller. The same null check
    // applies, so a null from the module fails the same way on both paths.
    return Preconditions.checkNotNullFromProvides(
        instance.provideClassScheduleService(application, centerService, studentService, communicationService));
  }
}
