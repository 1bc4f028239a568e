/*
 * Fills the seven @Inject fields of PaymentRecyclerViewFragment from one Provider each. The
 * constructor or create stores the providers. Each injectMembers call then asks every provider for
 * a value with get() and assigns it through a static per-field setter. The setters write the
 * fields directly, which works because those fields are package-private and this class shares
 * their package.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class PaymentRecyclerViewFragment_MembersInjector implements MembersInjector<PaymentRecyclerViewFragment> {
  /**
   * One provider per injected field. They are kept rather than resolved at once, so each injection
   * takes a value when it runs.
   */
  private final Provider<OnlinePaymentService> paymentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Stores the providers in the same order as the fields; the parameter order must match the one
   * create passes.
   */
  public PaymentRecyclerViewFragment_MembersInjector(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.enrollmentServicesProvider = enrollmentServicesProvider;
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the same parameter order.
   */
  public static MembersInjector<PaymentRecyclerViewFragment> create(
      Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<EnrollmentServices> enrollmentServicesProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new PaymentRecyclerViewFragment_MembersInjector(paymentServiceProvider, languageServiceProvider, centerServiceProvider, enrollmentServicesProvider, salesRecordServiceProvider, localizationProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(PaymentRecyclerViewFragment instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Each setter names its target field in InjectedFieldSignature and can also be called alone to
   * set a single field.
   */
  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.paymentService")
  public static void injectPaymentService(PaymentRecyclerViewFragment instance,
      OnlinePaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.languageService")
  public static void injectLanguageService(PaymentRecyclerViewFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.centerService")
  public static void injectCenterService(PaymentRecyclerViewFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.enrollmentServices")
  public static void injectEnrollmentServices(PaymentRecyclerViewFragment instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.salesRecordService")
  public static void injectSalesRecordService(PaymentRecyclerViewFragment instance,
      SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.localization")
  public static void injectLocalization(PaymentRecyclerViewFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment.systemInfoService")
  public static void injectSystemInfoService(PaymentRecyclerViewFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
