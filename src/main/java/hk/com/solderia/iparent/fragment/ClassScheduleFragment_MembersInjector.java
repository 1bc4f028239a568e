/*
 * Fills the twelve dependency fields of a ClassScheduleFragment. The constructor, or the static
 * create factory, stores one Provider per dependency. injectMembers then calls get() on each
 * provider and hands the value to the matching static inject method, which assigns it straight to
 * a fragment field. Because the fields are written from this class, they cannot be private in the
 * fragment. Nothing is cached here: every injectMembers call asks each provider again, and whether
 * that yields a new or a shared object depends on how that provider is bound.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;

import javax.inject.Provider;

/**
 * Switches off Android lint's MissingPermission check for this class; it changes nothing at run
 * time.
 */
@SuppressWarnings("MissingPermission")
public final class ClassScheduleFragment_MembersInjector implements MembersInjector<ClassScheduleFragment> {
  /**
   * Each provider field is final and set once in the constructor. The full generic type is part of
   * the dependency's identity, so a CalendarService over CenterRecord is a different binding from
   * a CalendarService over any other record type.
   */
  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  private final Provider<StudentCalendarService> studentCalendarServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  /**
   * These four type arguments must match the declared type of the fragment's resultHelper field
   * exactly, or the assignment in injectResultHelper would not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider;

  private final Provider<SelfMakeupServerService> selfMakeupServerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs. All twelve provider types differ, so passing arguments in the wrong order
   * fails to compile rather than wiring the wrong service.
   */
  public ClassScheduleFragment_MembersInjector(
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider,
      Provider<SelfMakeupServerService> selfMakeupServerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.calendarServiceProvider = calendarServiceProvider;
    this.studentCalendarServiceProvider = studentCalendarServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.attendanceNatureServiceProvider = attendanceNatureServiceProvider;
    this.selfMakeupServerServiceProvider = selfMakeupServerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  /**
   * Returns the same object the constructor would build, typed as the MembersInjector interface so
   * callers see only injectMembers. The providers pass through unchanged and in constructor order.
   */
  public static MembersInjector<ClassScheduleFragment> create(
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<AttendanceNatureService<CenterRecord>> attendanceNatureServiceProvider,
      Provider<SelfMakeupServerService> selfMakeupServerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new ClassScheduleFragment_MembersInjector(calendarServiceProvider,
        studentCalendarServiceProvider, subjectServiceProvider, resultHelperProvider,
        classScheduleServiceProvider, centerServiceProvider, studentServiceProvider,
        attendanceNatureServiceProvider, selfMakeupServerServiceProvider, communicationServiceProvider, systemInfoServiceProvider, localizationProvider);
  }

  /**
   * Resolves the providers in field order, calendar first and localization last, and assigns each
   * value before resolving the next. If one get() throws, the fields after it keep their previous
   * values and the exception reaches the caller. A null from a provider is assigned as is, since
   * nothing here checks it.
   */
  @Override
  public void injectMembers(ClassScheduleFragment instance) {
    injectCalendarService(instance, calendarServiceProvider.get());
    injectStudentCalendarService(instance, studentCalendarServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectAttendanceNatureService(instance, attendanceNatureServiceProvider.get());
    injectSelfMakeupServerService(instance, selfMakeupServerServiceProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
  }

  /**
   * Each static inject method writes one field and can be called without an injector, for example
   * to put a test double into a fragment. It overwrites whatever the field held before.
   */
  public static void injectCalendarService(ClassScheduleFragment instance,
      CalendarService<CenterRecord> calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectStudentCalendarService(ClassScheduleFragment instance,
      StudentCalendarService studentCalendarService) {
    instance.studentCalendarService = studentCalendarService;
  }

  public static void injectSubjectService(ClassScheduleFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  /**
   * Takes the same four-argument generic type as resultHelperProvider; the value is stored by
   * reference, and the fragment sees exactly the object the provider returned.
   */
  public static void injectResultHelper(ClassScheduleFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  public static void injectClassScheduleService(ClassScheduleFragment instance,
      ClassScheduleService classScheduleService) {
    instance.classScheduleService = classScheduleService;
  }

  public static void injectCenterService(ClassScheduleFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(ClassScheduleFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectAttendanceNatureService(ClassScheduleFragment instance,
      AttendanceNatureService<CenterRecord> attendanceNatureService) {
    instance.attendanceNatureService = attendanceNatureService;
  }

  public static void injectSelfMakeupServerService(ClassScheduleFragment instance,
      SelfMakeupServerService selfMakeupServerService) {
    instance.selfMakeupServerService = selfMakeupServerService;
  }

  public static void injectCommunicationService(ClassScheduleFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectSystemInfoService(ClassScheduleFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  /**
   * Last field set by injectMembers; once this returns, all twelve fields have been assigned in
   * one pass.
   */
  public static void injectLocalization(ClassScheduleFragment instance, ILocalization localization)
  {
    instance.localization = localization;
  }
}
