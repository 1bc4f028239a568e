/*
 * Sets the six @Inject service fields of StudentInformationUpdateFragment from Provider objects.
 * The constructor, or the create factory, stores one Provider per service. injectMembers then
 * calls get on each Provider and passes the result to the matching static inject method, which
 * assigns the fragment field directly. injectMembers must finish before the fragment's init and
 * onViewCreated read these services.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StudentInformationUpdateFragment_MembersInjector implements MembersInjector<StudentInformationUpdateFragment> {
  /**
   * One Provider per injected service; get is called on them only inside injectMembers, so each
   * injection takes the values available at that moment.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider;

  private final Provider<iParentStudentService> parentStudentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public StudentInformationUpdateFragment_MembersInjector(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingServiceProvider = centerSettingServiceProvider;
    this.parentStudentServiceProvider = parentStudentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order: account, center, center
   * setting, parent student, language, system info.
   */
  public static MembersInjector<StudentInformationUpdateFragment> create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<iParentStudentService> parentStudentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new StudentInformationUpdateFragment_MembersInjector(accountServiceProvider, centerServiceProvider, centerSettingServiceProvider, parentStudentServiceProvider, languageServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Resolves all six providers and assigns them in a fixed order. The fragment must not read its
   * services before this returns.
   */
  @Override
  public void injectMembers(StudentInformationUpdateFragment instance) {
    injectAccountService(instance, accountServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCenterSettingService(instance, centerSettingServiceProvider.get());
    injectParentStudentService(instance, parentStudentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectAccountService(StudentInformationUpdateFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectCenterService(StudentInformationUpdateFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCenterSettingService(StudentInformationUpdateFragment instance,
      CenterSettingService<CenterRecord> centerSettingService) {
    instance.centerSettingService = centerSettingService;
  }

  public static void injectParentStudentService(StudentInformationUpdateFragment instance,
      iParentStudentService parentStudentService) {
    instance.parentStudentService = parentStudentService;
  }

  public static void injectLanguageService(StudentInformationUpdateFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectSystemInfoService(StudentInformationUpdateFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
