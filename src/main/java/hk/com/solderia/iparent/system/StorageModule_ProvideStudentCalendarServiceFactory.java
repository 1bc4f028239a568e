/*
 * Builds the StudentCalendarService by passing four dependencies to
 * StorageModule.provideStudentCalendarService. Those dependencies are the center service, the
 * calendar service, the class schedule service and the backend HTTP communication service. The
 * constructor only stores the module and the providers. get() reads each provider in a fixed order
 * and forwards the values to the static helper. The helper calls the module and rejects a null
 * return.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

/**
 * Each field is final and set once in the constructor, so the dependency wiring cannot change
 * after the factory exists.
 */
public final class StorageModule_ProvideStudentCalendarServiceFactory implements Factory<StudentCalendarService> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideStudentCalendarServiceFactory(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public StudentCalendarService get() {
    // Providers are read left to right: center, calendar, class schedule, communication. If one of
    // them throws, the later ones are not read and the module is not called. Nothing is cached, so
    // every call builds a new service through the module.
    return provideStudentCalendarService(module, centerServiceProvider.get(), calendarServiceProvider.get(), classScheduleServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order. Arguments are stored as
   * given, with no null checks at this point.
   */
  public static StorageModule_ProvideStudentCalendarServiceFactory create(StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideStudentCalendarServiceFactory(module, centerServiceProvider, calendarServiceProvider, classScheduleServiceProvider, communicationServiceProvider);
  }

  /**
   * Usable without a factory instance, for example by code that already holds the four services
   * and only needs the module call plus the null check.
   */
  public static StudentCalendarService provideStudentCalendarService(StorageModule module,
      CenterService<CenterRecord> centerService, CalendarService<CenterRecord> calendarService,
      ClassScheduleService classScheduleService,
      BackendServerHttpCommunicationService communicationService) {
    // A null from the module becomes a NullPointerException here instead of a null
    // StudentCalendarService.
    return Preconditions.checkNotNullFromProvides(module.provideStudentCalendarService(centerService, calendarService, classScheduleService, communicationService));
  }
}
