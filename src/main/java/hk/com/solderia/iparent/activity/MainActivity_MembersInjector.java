/*
 * Fills the injectable fields of a MainActivity from seventeen providers. injectMembers first sets
 * the base activity's dispatching Android injector through AbstractBaseActivity_MembersInjector.
 * It then assigns sixteen services, one public static inject method per field, in a fixed order.
 * The constructor and create only store providers, so no dependency is built until injectMembers
 * runs, and each run calls every provider's get() once.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds a field declared on the base activity, so it is set through that class's injector rather
   * than through an inject method here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<iParentMessageContactService> messageContactServiceProvider;

  /**
   * The provider's type must match the bound key exactly, including every generic argument
   * (SplashScreenActivity is the third). A binding for the same helper with different arguments
   * would not satisfy this dependency.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ClassScheduleService> classScheduleServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers; none is called here, so building this injector creates no services.
   * The parameter order is the one create passes.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageContactServiceProvider = messageContactServiceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.productServiceProvider = productServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.classScheduleServiceProvider = classScheduleServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Forwards the seventeen providers, in the same order, to the constructor and returns the result
   * as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ClassScheduleService> classScheduleServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new MainActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, localizationProvider, onlinePaymentServiceProvider, messageServiceProvider, messageContactServiceProvider, resultHandlerProvider, productServiceProvider, studentServiceProvider, centerServiceProvider, classScheduleServiceProvider, enrollmentServicesProvider, accountServiceProvider, systemInfoServiceProvider, settingRepositoryProvider, communicationServiceProvider, okHttpClientProvider);
  }

  /**
   * Fields are filled one after another from fresh provider calls. If a provider throws, injection
   * stops there, and the fields after it in this sequence stay unassigned.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The base activity's injector goes first, so the superclass field is set before any subclass
    // field.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectMessageContactService(instance, messageContactServiceProvider.get());
    // The result helper is fetched here like the other services, so any object it needs is built
    // at this point of the sequence.
    injectResultHandler(instance, resultHandlerProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectClassScheduleService(instance, classScheduleServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    // OkHttpClient is fetched last. Any client configuration done inside its provider therefore
    // happens after every other service here has been obtained.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Each inject method writes the activity's field directly. MainActivity's matching fields must
   * therefore not be private, and renaming or retyping one requires changing its method here.
   */
  public static void injectLanguageService(MainActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  /**
   * Sets only the localization field. Like the other static inject methods, it can be called on
   * its own to set one field without the other providers.
   */
  public static void injectLocalization(MainActivity instance, ILocalization localization) {
    instance.localization = localization;
  }

  /**
   * Plain assignment: no null check, so a null service from the provider is stored as is.
   */
  public static void injectOnlinePaymentService(MainActivity instance,
      OnlinePaymentService onlinePaymentService) {
    instance.onlinePaymentService = onlinePaymentService;
  }

  public static void injectMessageService(MainActivity instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectMessageContactService(MainActivity instance,
      iParentMessageContactService messageContactService) {
    instance.messageContactService = messageContactService;
  }

  /**
   * Parameter type mirrors resultHandlerProvider exactly. The activity field must accept this same
   * parameterized type for the assignment to compile.
   */
  public static void injectResultHandler(MainActivity instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler) {
    instance.resultHandler = resultHandler;
  }

  public static void injectProductService(MainActivity instance,
      ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  public static void injectStudentService(MainActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectCenterService(MainActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectClassScheduleService(MainActivity instance,
      ClassScheduleService classScheduleService) {
    instance.classScheduleService = classScheduleService;
  }

  public static void injectEnrollmentServices(MainActivity instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  /**
   * Account service typed with CenterRecord first and ParentStudentRecord second, the reverse of
   * StudentService's argument order. The field's declared type must use this same order.
   */
  public static void injectAccountService(MainActivity instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectSystemInfoService(MainActivity instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  /**
   * The activity gets its own reference to the setting repository it receives from the graph.
   */
  public static void injectSettingRepository(MainActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectCommunicationService(MainActivity instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  /**
   * The client is the one the graph provides. Whether it is shared with other classes depends on
   * the binding's scope, not on this method.
   */
  public static void injectOkHttpClient(MainActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
