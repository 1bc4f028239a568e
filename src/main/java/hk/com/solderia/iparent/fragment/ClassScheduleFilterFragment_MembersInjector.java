/*
 * Fills the six @Inject fields of ClassScheduleFilterFragment for Dagger: the center, language,
 * localization, student, system-info and class-schedule services. The constructor stores one
 * Provider per field. injectMembers reads each Provider once per call and writes the value
 * directly to the fragment's non-private field. The static inject methods let a caller set any
 * single field from a value it already has.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import javax.inject.Provider;

public final class ClassScheduleFilterFragment_MembersInjector implements MembersInjector<ClassScheduleFilterFragment> {
  /**
   * Provides the center service the fragment asks for the selected center key.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Provides the service that turns a center key and a label into the header title.
   */
  private final Provider<LanguageService> languageServiceProvider;

  /**
   * Provides the localization used for the Select all and Done menu titles.
   */
  private final Provider<ILocalization> localizationProvider;

  /**
   * Provides the student service whose list becomes the checkbox rows.
   */
  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  /**
   * Provides the system-info service that supplies the menu colour scheme.
   */
  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Provides the class-schedule service that holds the saved student filter, read when rows are
   * restored and written on Done.
   */
  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  /**
   * The Provider parameters come in the same order as the fragment's fields, and create passes
   * them in that order too.
   */
  public ClassScheduleFilterFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
  }

  public static MembersInjector<ClassScheduleFilterFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider) {
    // Factory for Dagger components; it forwards the six Providers unchanged.
    return new ClassScheduleFilterFragment_MembersInjector(centerServiceProvider, languageServiceProvider, localizationProvider, studentServiceProvider, systemInfoServiceProvider, classScheduleServiceProvider);
  }

  @Override
  public void injectMembers(ClassScheduleFilterFragment instance) {
    // All six fields are set, in declaration order, before injectMembers returns, so the fragment
    // can rely on every one in onViewCreated.
    injectCenterService(instance, centerServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
  }

  public static void injectCenterService(ClassScheduleFilterFragment instance,
      CenterService<CenterRecord> centerService) {
    // A direct assignment with no checks; the same pattern holds for each inject method below.
    instance.centerService = centerService;
  }

  public static void injectLanguageService(ClassScheduleFilterFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(ClassScheduleFilterFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectStudentService(ClassScheduleFilterFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSystemInfoService(ClassScheduleFilterFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectClassScheduleService(ClassScheduleFilterFragment instance,
      ClassScheduleService classScheduleService) {
    // Replaces any class-schedule service already set, so injecting the fragment again points it
    // at whatever the Provider returns then.
    instance.classScheduleService = classScheduleService;
  }
}
