/*
 * Builds ClassScheduleService instances for dependency injection from four providers: application,
 * center service, student service and communication service. The providers are only stored at
 * construction, and none is queried until get() runs. Each call to get() then asks every provider
 * for a value and constructs a new ClassScheduleService through newInstance.
 */
package hk.com.solderia.iparent.classschedule.list.service;

import dagger.internal.Factory;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph can ask this object for a
 * ClassScheduleService whenever one is needed.
 */
public final class ClassScheduleService_Factory implements Factory<ClassScheduleService> {
  /**
   * Each provider is held rather than its value, so what the service receives is whatever the
   * provider returns when get() is called.
   */
  private final Provider<IParentApplication> applicationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public ClassScheduleService_Factory(
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public ClassScheduleService get() {
    // Queries the providers in constructor order on every call. Any scoping or caching depends on
    // the providers, not on this factory.
    return newInstance(applicationProvider.get(), centerServiceProvider.get(), studentServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without querying any of
   * them.
   */
  public static ClassScheduleService_Factory create(
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new ClassScheduleService_Factory(applicationProvider, centerServiceProvider, studentServiceProvider, communicationServiceProvider);
  }

  /**
   * Builds the service directly from ready dependencies, passing them in the same order the
   * ClassScheduleService constructor takes them.
   */
  public static ClassScheduleService newInstance(IParentApplication application,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      BackendServerHttpCommunicationService communicationService) {
    return new ClassScheduleService(application, centerService, studentService, communicationService);
  }
}
