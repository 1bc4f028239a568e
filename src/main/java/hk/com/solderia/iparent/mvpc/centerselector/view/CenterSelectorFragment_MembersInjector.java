/*
 * Fills the fragment's injected fields from five providers. The constructor or create stores one
 * Provider per field. injectMembers then calls get on each provider once and hands the result to
 * the matching static inject method, which assigns the fragment field directly. Because of that
 * direct assignment, the fragment's injected fields must stay non-private and in this package.
 */
package hk.com.solderia.iparent.mvpc.centerselector.view;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class CenterSelectorFragment_MembersInjector implements MembersInjector<CenterSelectorFragment> {
  /**
   * One provider per injected fragment field, each with the same generic type as the field it
   * fills.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Only stores the providers; no value is obtained until injectMembers runs.
   */
  public CenterSelectorFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.resultHelperProvider = resultHelperProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory that simply wraps the constructor with the same five providers.
   */
  public static MembersInjector<CenterSelectorFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new CenterSelectorFragment_MembersInjector(resultHelperProvider, centerServiceProvider, studentServiceProvider, languageServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order resultHelper, centerService,
   * studentService, languageService, systemInfoService, so every call may supply whatever instance
   * each provider returns.
   */
  @Override
  public void injectMembers(CenterSelectorFragment instance) {
    injectResultHelper(instance, resultHelperProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * These static setters skip the providers and assign a given value straight to the field, so
   * callers can fill single fields directly.
   */
  public static void injectResultHelper(
      CenterSelectorFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  public static void injectCenterService(
      CenterSelectorFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(
      CenterSelectorFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    // studentService is set here like the others, although the shown fragment code never reads it.
    instance.studentService = studentService;
  }

  public static void injectLanguageService(CenterSelectorFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectSystemInfoService(CenterSelectorFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
