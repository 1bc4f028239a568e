/*
 * Builds a CouponRecordService for Dagger by taking six dependencies from their providers and
 * handing them to SalesModule.provideCouponRecordService. The factory holds only the providers and
 * never a built service, so each get() call asks every provider again and calls the module method
 * again. create() and the public constructor do the same wiring. The static
 * provideCouponRecordService lets code that already holds the dependencies skip the providers. A
 * null from the module method is rejected rather than returned.
 */
package hk.com.solderia.iparent.sales;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.service.CouponRecordService;

import javax.inject.Provider;

public final class SalesModule_ProvideCouponRecordServiceFactory implements Factory<CouponRecordService> {
  /**
   * Each provider is stored as given and read only inside get(). None is checked for null here, so
   * a null provider fails on the first get() call rather than at construction.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  public SalesModule_ProvideCouponRecordServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  @Override
  public CouponRecordService get() {
    // The providers are queried in parameter order: center, account, student, system info,
    // communication, localization. Each is queried once per call, so any work a provider does to
    // produce its value happens again on every get().
    return provideCouponRecordService(centerServiceProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get(), localizationProvider.get());
  }

  public static SalesModule_ProvideCouponRecordServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new SalesModule_ProvideCouponRecordServiceFactory(centerServiceProvider, accountServiceProvider, studentServiceProvider, systemInfoServiceProvider, communicationServiceProvider, localizationProvider);
  }

  public static CouponRecordService provideCouponRecordService(
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService,
      ILocalization localization) {
    // checkNotNullFromProvides throws a NullPointerException if SalesModule returns null, so code
    // injected through this factory never receives a null CouponRecordService.
    return Preconditions.checkNotNullFromProvides(SalesModule.provideCouponRecordService(centerService, accountService, studentService, systemInfoService, communicationService, localization));
  }
}
