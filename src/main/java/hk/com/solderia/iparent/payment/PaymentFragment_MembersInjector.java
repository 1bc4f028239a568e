/*
 * Fills the four @Inject fields of PaymentFragment from providers given at construction.
 * injectMembers calls get() on each provider in turn and writes the result into the matching field
 * through the static inject methods. Those methods can also set a single field on their own. They
 * assign the fields directly, which works because the fields are package-private and this class
 * shares their package.
 */
package hk.com.solderia.iparent.payment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  /**
   * One provider per injected field, fixed at construction.
   */
  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public PaymentFragment_MembersInjector(
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PaymentFragment> create(
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new PaymentFragment_MembersInjector(onlinePaymentServiceProvider, localizationProvider, centerServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The fields are filled in declaration order, each from its own provider.
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Direct field assignment, usable without a MembersInjector instance.
   */
  public static void injectOnlinePaymentService(PaymentFragment instance,
      OnlinePaymentService onlinePaymentService) {
    instance.onlinePaymentService = onlinePaymentService;
  }

  public static void injectLocalization(PaymentFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(PaymentFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectSystemInfoService(PaymentFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
