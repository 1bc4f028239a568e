/*
 * Fills AttendanceActivity's injected fields from Providers. The constructor, or create, keeps one
 * Provider per dependency; injectMembers then calls get() on each exactly once per injection and
 * writes the results into the activity. The dispatching injector goes through
 * AbstractBaseActivity_MembersInjector so the base class sets its own field first. The other four
 * fields are assigned by static helpers that write the activity's package-private fields directly,
 * so this class must stay in the activity's package.
 */
package hk.com.solderia.iparent.attendance.activies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

public final class AttendanceActivity_MembersInjector implements MembersInjector<AttendanceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Only stores the five providers; nothing is resolved until injectMembers runs.
   */
  public AttendanceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same five providers in
   * the same order.
   */
  public static MembersInjector<AttendanceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new AttendanceActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, localizationProvider, studentServiceProvider, systemInfoServiceProvider);
  }

  /**
   * The base-class field is injected first, then this activity's four fields. Each call fetches a
   * fresh value from its provider, so the scope of the bindings decides whether instances are
   * shared.
   */
  @Override
  public void injectMembers(AttendanceActivity instance) {
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Each static helper assigns one field directly; it can also be called on its own to set a
   * single dependency, for example in a test.
   */
  public static void injectLanguageService(AttendanceActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(AttendanceActivity instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectStudentService(AttendanceActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSystemInfoService(AttendanceActivity instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
