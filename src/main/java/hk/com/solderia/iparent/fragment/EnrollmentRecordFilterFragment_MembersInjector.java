/*
 * Fills the three @Inject fields of EnrollmentRecordFilterFragment. It keeps one Provider per
 * field and, in injectMembers, takes a value from each provider and assigns it directly to the
 * matching field. create is the factory entry point, and the static inject methods set a single
 * field each. They work only because those fields are package-private and this class is in the
 * fragment's package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

public final class EnrollmentRecordFilterFragment_MembersInjector implements
        MembersInjector<EnrollmentRecordFilterFragment> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public EnrollmentRecordFilterFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<EnrollmentRecordFilterFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new EnrollmentRecordFilterFragment_MembersInjector(centerServiceProvider, enrollmentServicesProvider, systemInfoServiceProvider);
  }

  /**
   * Fields are set in the order center service, enrollment services, system info. Each provider's
   * get is called once per injection, so whether the fragment receives a shared or a new instance
   * depends on how that provider is bound.
   */
  @Override
  public void injectMembers(EnrollmentRecordFilterFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectCenterService(EnrollmentRecordFilterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectEnrollmentServices(EnrollmentRecordFilterFragment instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  public static void injectSystemInfoService(EnrollmentRecordFilterFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
