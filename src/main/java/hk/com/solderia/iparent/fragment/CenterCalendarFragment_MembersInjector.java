/*
 * Fills the four @Inject fields of a CenterCalendarFragment: student calendar, language, center
 * and system info services. Construction only keeps the providers, and injectMembers later pulls
 * one value from each and hands it to a static setter that assigns the matching fragment field.
 * Because the setters write package-visible fields directly, the fragment's fields must stay
 * non-private and in this package. Each setter can also be used on its own to replace a single
 * dependency.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;

import javax.inject.Provider;

public final class CenterCalendarFragment_MembersInjector implements MembersInjector<CenterCalendarFragment> {
  private final Provider<StudentCalendarService> studentCalendarServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Keeps the providers unresolved; no service is created until injectMembers calls get().
   */
  public CenterCalendarFragment_MembersInjector(
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.studentCalendarServiceProvider = studentCalendarServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector for callers that need only the
   * interface.
   */
  public static MembersInjector<CenterCalendarFragment> create(
      Provider<StudentCalendarService> studentCalendarServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new CenterCalendarFragment_MembersInjector(studentCalendarServiceProvider, languageServiceProvider, centerServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Fetches each dependency once per call, in this order: calendar, language, center, system info.
   * A failure in an earlier get() leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(CenterCalendarFragment instance) {
    injectStudentCalendarService(instance, studentCalendarServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Direct assignment without checks, so a null argument leaves the field null.
   */
  public static void injectStudentCalendarService(CenterCalendarFragment instance,
      StudentCalendarService studentCalendarService) {
    instance.studentCalendarService = studentCalendarService;
  }

  public static void injectLanguageService(CenterCalendarFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * The center service must be parameterized with CenterRecord, matching the fragment's field
   * type.
   */
  public static void injectCenterService(CenterCalendarFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectSystemInfoService(CenterCalendarFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
