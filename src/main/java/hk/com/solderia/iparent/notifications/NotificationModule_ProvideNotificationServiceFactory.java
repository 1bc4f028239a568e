/*
 * Supplies a NotificationService to the injection graph from eight dependencies: account, center,
 * student, localization, backend communication, subject, image slider and system info services.
 * Each is held as a provider and resolved only when get() runs. The results are then passed in a
 * fixed order to NotificationModule.provideNotificationService. The static helper turns a null
 * return from that module method into an exception, so callers of get() never receive null.
 */
package hk.com.solderia.iparent.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  /**
   * Providers are stored unresolved, which defers creating the services, and each get() asks all
   * eight again.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  /**
   * The image slider service arrives through a provider like the others, so resolving it may build
   * an ImageSliderService before the notification service exists.
   */
  private final Provider<ImageSliderService> imageSliderServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public NotificationModule_ProvideNotificationServiceFactory(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    // Each provider goes into its own final field; none is checked for null here, so a missing
    // provider surfaces only when get() calls it.
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.imageSliderServiceProvider = imageSliderServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public NotificationService get() {
    // Resolves all eight providers left to right, as Java evaluates arguments, then passes the
    // results positionally to the static helper; the order must match its parameter list.
    return provideNotificationService(accountServiceProvider.get(), centerServiceProvider.get(), studentServiceProvider.get(), localizationProvider.get(), communicationServiceProvider.get(), subjectServiceProvider.get(), imageSliderServiceProvider.get(), systemInfoServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the providers, so no dependency is created until
   * get() is called.
   */
  public static NotificationModule_ProvideNotificationServiceFactory create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ImageSliderService> imageSliderServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new NotificationModule_ProvideNotificationServiceFactory(accountServiceProvider, centerServiceProvider, studentServiceProvider, localizationProvider, communicationServiceProvider, subjectServiceProvider, imageSliderServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand; it forwards them
   * unchanged to the module method.
   */
  public static NotificationService provideNotificationService(
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService, ILocalization localization,
      BackendServerHttpCommunicationService communicationService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      ImageSliderService imageSliderService, SystemInfoService systemInfoService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and otherwise returns the value as is.
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideNotificationService(accountService, centerService, studentService, localization, communicationService, subjectService, imageSliderService, systemInfoService));
  }
}
