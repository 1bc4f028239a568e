/*
 * Sets the nine @Inject fields of NotificationsCenterFragment from Dagger Provider instances. The
 * providers are stored at construction, and each one is asked once for a value during every
 * injectMembers call. Each value is handed to a static setter that writes the matching
 * package-private field. The static setters can also be called alone to set a single field. The
 * fragment calls AndroidSupportInjection.inject in onAttach and reads none of these fields before
 * onCreate, so the order of writes here does not matter to it.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NotificationsCenterFragment_MembersInjector implements MembersInjector<NotificationsCenterFragment> {
  /**
   * Providers are held rather than resolved here, so get() runs only in injectMembers. The binding
   * behind each provider decides whether every injection receives a shared instance or a new one.
   */
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ImageSliderService> imageSliderServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  /**
   * Arguments must come in the same order that create passes them. Nothing is null-checked, so a
   * null provider fails only when injectMembers calls get() on it.
   */
  public NotificationsCenterFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.imageSliderServiceProvider = imageSliderServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.localizationProvider = localizationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  /**
   * Static factory that builds the injector from the nine providers in the constructor's order.
   */
  public static MembersInjector<NotificationsCenterFragment> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new NotificationsCenterFragment_MembersInjector(notificationServiceProvider, resultHelperProvider, centerServiceProvider, imageSliderServiceProvider, messageServiceProvider, systemInfoServiceProvider, localizationProvider, okHttpClientProvider, studentServiceProvider);
  }

  /**
   * Calls each provider's get() exactly once per call, in field declaration order, and writes the
   * result. Calling it again on the same fragment overwrites all nine fields with fresh results.
   */
  @Override
  public void injectMembers(NotificationsCenterFragment instance) {
    injectNotificationService(instance, notificationServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectImageSliderService(instance, imageSliderServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, which needs this class to share the fragment's
   * package.
   */
  public static void injectNotificationService(NotificationsCenterFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  /**
   * Sets the helper whose status stream the fragment subscribes to in onCreate, so it must be set
   * before onCreate runs.
   */
  public static void injectResultHelper(NotificationsCenterFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  /**
   * Sets the center service, which the fragment reads for the selected center, the menu state and
   * change notifications.
   */
  public static void injectCenterService(NotificationsCenterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectImageSliderService(NotificationsCenterFragment instance,
      ImageSliderService imageSliderService) {
    instance.imageSliderService = imageSliderService;
  }

  /**
   * Sets the message service, whose subject the fragment subscribes to in onCreate.
   */
  public static void injectMessageService(NotificationsCenterFragment instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectSystemInfoService(NotificationsCenterFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLocalization(NotificationsCenterFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectOkHttpClient(NotificationsCenterFragment instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  /**
   * Last of the setters; the fragment uses the student service to choose the student passed to the
   * point-and-reward screen.
   */
  public static void injectStudentService(NotificationsCenterFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}
