/*
 * Sets the seven injected service fields of StudentInformationFragment from matching Providers.
 * The constructor and create() only store the providers; injectMembers then calls each provider's
 * get() and passes the value to a static helper that writes one package-private field. Because
 * get() is called on every injection, whether a fragment gets a shared or a new instance depends
 * on the provider. The fragment triggers this from onAttach, before any field is read.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StudentInformationFragment_MembersInjector implements MembersInjector<StudentInformationFragment> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentStudentService> studentServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * The result helper's type carries four type arguments, which must match the fragment's field
   * exactly.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public StudentInformationFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, from the same seven
   * providers.
   */
  public static MembersInjector<StudentInformationFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new StudentInformationFragment_MembersInjector(languageServiceProvider, localizationProvider, centerServiceProvider, studentServiceProvider, subjectServiceProvider, systemInfoServiceProvider, resultHelperProvider);
  }

  /**
   * Fills all seven fields before returning, so the fragment can read languageService right after
   * injection in onAttach.
   */
  @Override
  public void injectMembers(StudentInformationFragment instance) {
    // Each field gets the value returned by its provider's get() at the time of this call.
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * The static helpers write straight to the fields, which is why those fields in the fragment are
   * package-private rather than private.
   */
  public static void injectLanguageService(StudentInformationFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(StudentInformationFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(StudentInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(StudentInformationFragment instance,
      iParentStudentService studentService) {
    instance.studentService = studentService;
  }

  public static void injectSubjectService(StudentInformationFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectSystemInfoService(StudentInformationFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  /**
   * The helper's four type arguments must match the fragment's resultHelper field for this
   * assignment to compile.
   */
  public static void injectResultHelper(StudentInformationFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
