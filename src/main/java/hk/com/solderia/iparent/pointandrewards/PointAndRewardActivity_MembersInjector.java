/*
 * Injects the activity's dependencies. The constructor or create stores one provider per
 * dependency. injectMembers then pulls an instance from each provider and assigns it: first the
 * Android injector declared on the base activity, then the points service, localization, center,
 * student and system-info services. The static inject methods write the activity's package-private
 * fields directly, so this class must stay in the activity's package.
 */
package hk.com.solderia.iparent.pointandrewards;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than an instance, so the values are resolved only when
 * injectMembers runs.
 */
public final class PointAndRewardActivity_MembersInjector implements MembersInjector<PointAndRewardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PointAndRewardService> pointAndRewardServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public PointAndRewardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PointAndRewardService> pointAndRewardServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.pointAndRewardServiceProvider = pointAndRewardServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static entry point that only wraps the constructor, keeping the provider order the same.
   */
  public static MembersInjector<PointAndRewardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PointAndRewardService> pointAndRewardServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new PointAndRewardActivity_MembersInjector(dispatchingAndroidInjectorProvider, pointAndRewardServiceProvider, localizationProvider, centerServiceProvider, studentServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Each call asks every provider again, so a provider that is not scoped gives a fresh instance
   * for each injected activity.
   */
  @Override
  public void injectMembers(PointAndRewardActivity instance) {
    // The base activity's injector is filled through its own members-injector helper before the
    // fields declared here.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPointAndRewardService(instance, pointAndRewardServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Direct field writes; they need the target field to be non-private and in this package.
   */
  public static void injectPointAndRewardService(PointAndRewardActivity instance,
      PointAndRewardService pointAndRewardService) {
    instance.pointAndRewardService = pointAndRewardService;
  }

  public static void injectLocalization(PointAndRewardActivity instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(PointAndRewardActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(PointAndRewardActivity instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSystemInfoService(PointAndRewardActivity instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
