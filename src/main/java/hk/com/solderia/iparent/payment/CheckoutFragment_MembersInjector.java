/*
 * Fills the six @Inject fields of CheckoutFragment from Providers that are stored when the
 * injector is built. create is a static factory for the constructor. injectMembers gets one value
 * from each provider and passes it to a static inject method that writes the matching
 * package-private field directly, which is why this class sits in the fragment's package. Whether
 * a field gets a new or a shared instance depends only on the provider.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.CouponRecordService;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  /**
   * Each provider is final and set once in the constructor; get() is called on every injectMembers
   * call.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<OnlinePaymentService> paymentServiceProvider;

  private final Provider<CouponRecordService> couponRecordServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public CheckoutFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<CouponRecordService> couponRecordServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.couponRecordServiceProvider = couponRecordServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CheckoutFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<CouponRecordService> couponRecordServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new CheckoutFragment_MembersInjector(centerServiceProvider, paymentServiceProvider, couponRecordServiceProvider, studentServiceProvider, localizationProvider, systemInfoServiceProvider);
  }

  /**
   * Assigns the fields in declaration order. No step reads another field, so the order has no
   * effect, and a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(CheckoutFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectCouponRecordService(instance, couponRecordServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * These static setters let a single field be set on an instance without holding an injector,
   * each by plain field assignment with no checks.
   */
  public static void injectCenterService(CheckoutFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectPaymentService(CheckoutFragment instance,
      OnlinePaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectCouponRecordService(CheckoutFragment instance,
      CouponRecordService couponRecordService) {
    instance.couponRecordService = couponRecordService;
  }

  public static void injectStudentService(CheckoutFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectLocalization(CheckoutFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectSystemInfoService(CheckoutFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
