/*
 * Supplies a PointAndRewardService by forwarding five dependencies to
 * PointAndRewardModule.provideNotificationService. The constructor or create stores the providers.
 * Each get call resolves all five and calls the module method again, and nothing is cached here,
 * so any reuse must come from the surrounding scope. The result is checked for null before it is
 * returned.
 */
package hk.com.solderia.iparent.pointandrewards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;

import javax.inject.Provider;

/**
 * Despite its name, the type it produces is PointAndRewardService.
 */
public final class PointAndRewardModule_ProvideNotificationServiceFactory implements Factory<PointAndRewardService> {
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public PointAndRewardModule_ProvideNotificationServiceFactory(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  /**
   * Providers are resolved in argument order: account, center, student, localization, then
   * communication.
   */
  @Override
  public PointAndRewardService get() {
    return provideNotificationService(accountServiceProvider.get(), centerServiceProvider.get(), studentServiceProvider.get(), localizationProvider.get(), communicationServiceProvider.get());
  }

  public static PointAndRewardModule_ProvideNotificationServiceFactory create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new PointAndRewardModule_ProvideNotificationServiceFactory(accountServiceProvider, centerServiceProvider, studentServiceProvider, localizationProvider, communicationServiceProvider);
  }

  /**
   * Static form that lets callers pass already-resolved instances without any providers.
   */
  public static PointAndRewardService provideNotificationService(
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      ILocalization localization,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(PointAndRewardModule.provideNotificationService(accountService, centerService, studentService, localization, communicationService));
  }
}
