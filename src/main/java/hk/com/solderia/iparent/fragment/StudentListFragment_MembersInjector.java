/*
 * Fills the six service fields of a StudentListFragment from Dagger providers. The constructor and
 * the create method only store the providers, and nothing is fetched until injectMembers runs.
 * That method calls each provider's get once and passes the result to a matching static setter.
 * The setters write the fragment's fields directly, so those fields must stay non-private and in
 * the same package as this class. Any code can call one setter alone to assign a single field
 * without building an injector.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.service.iParentStudentService;

import javax.inject.Provider;

public final class StudentListFragment_MembersInjector implements MembersInjector<StudentListFragment> {
  /**
   * The provider's value type must match the fragment's resultHelper field exactly, all four type
   * arguments included, or the assignment in injectResultHelper will not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<iParentStudentService> studentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  /**
   * Stores the providers as given with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public StudentListFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.resultHelperProvider = resultHelperProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  /**
   * Returns a new injector on each call, taking the same arguments in the same order as the
   * constructor. A component uses this in place of calling the constructor.
   */
  public static MembersInjector<StudentListFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<iParentStudentService> studentServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new StudentListFragment_MembersInjector(resultHelperProvider, communicationServiceProvider, centerServiceProvider, accountServiceProvider, studentServiceProvider, localizationProvider);
  }

  @Override
  public void injectMembers(StudentListFragment instance) {
    // Fields are set in declaration order, and get runs on every injection. Whether two fragments
    // share one service object therefore depends on each provider's scope, not on this class.
    injectResultHelper(instance, resultHelperProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
  }

  public static void injectResultHelper(StudentListFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    // Plain field write with no check, so a null helper from the provider is stored as it is.
    instance.resultHelper = resultHelper;
  }

  public static void injectCommunicationService(StudentListFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectCenterService(StudentListFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectAccountService(StudentListFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectStudentService(StudentListFragment instance,
      iParentStudentService studentService) {
    instance.studentService = studentService;
  }

  public static void injectLocalization(StudentListFragment instance, ILocalization localization) {
    instance.localization = localization;
  }
}
