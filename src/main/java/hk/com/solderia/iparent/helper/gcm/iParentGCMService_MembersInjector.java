/*
 * Sets the four injected fields of iParentGCMService from providers. The constructor and create
 * only keep the providers. injectMembers calls each provider's get once per call and assigns the
 * result through the static setters, which write the service's package-visible fields directly.
 * onMessageReceived reads onlinePaymentService, so injection has to finish before a message
 * arrives.
 */
package hk.com.solderia.iparent.helper.gcm;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class iParentGCMService_MembersInjector implements MembersInjector<iParentGCMService> {
  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<OnlinePaymentService> onlinePaymentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public iParentGCMService_MembersInjector(
      Provider<iParentMessageService> messageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.onlinePaymentServiceProvider = onlinePaymentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Returns a new injector; its arguments follow the constructor's order.
   */
  public static MembersInjector<iParentGCMService> create(
      Provider<iParentMessageService> messageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<OnlinePaymentService> onlinePaymentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new iParentGCMService_MembersInjector(messageServiceProvider, centerServiceProvider, onlinePaymentServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(iParentGCMService instance) {
    // Fields are set in declaration order; no provider here depends on another.
    injectMessageService(instance, messageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectOnlinePaymentService(instance, onlinePaymentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectMessageService(iParentGCMService instance,
      iParentMessageService messageService) {
    // Plain field write with no null check, so whatever the provider yields is stored, and the
    // service returns it from getMessageService.
    instance.messageService = messageService;
  }

  public static void injectCenterService(iParentGCMService instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectOnlinePaymentService(iParentGCMService instance,
      OnlinePaymentService onlinePaymentService) {
    // A null stored here makes every payment message fail when onPaymentMessageReceived reports
    // its result.
    instance.onlinePaymentService = onlinePaymentService;
  }

  public static void injectSystemInfoService(iParentGCMService instance,
      SystemInfoService systemInfoService) {
    // The service uses this field to store each new device token, so a null here fails on the
    // first token.
    instance.systemInfoService = systemInfoService;
  }
}
