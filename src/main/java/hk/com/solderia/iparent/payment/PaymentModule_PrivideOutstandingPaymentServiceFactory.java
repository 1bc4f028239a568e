/*
 * Adapts privideOutstandingPaymentService to Dagger's Factory interface. get() pulls the
 * communication service from its provider, calls the module method and rejects a null result. The
 * factory keeps no instance, so reuse of a single cache has to come from the component that wraps
 * it.
 */
package hk.com.solderia.iparent.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;

import javax.inject.Provider;

public final class PaymentModule_PrivideOutstandingPaymentServiceFactory implements Factory<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>>{
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public PaymentModule_PrivideOutstandingPaymentServiceFactory(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> get() {
    // The provider is resolved on every call, so the communication service is fetched when get()
    // runs rather than when the factory is created.
    return privideOutstandingPaymentService(communicationServiceProvider.get());
  }

  public static PaymentModule_PrivideOutstandingPaymentServiceFactory create(
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new PaymentModule_PrivideOutstandingPaymentServiceFactory(communicationServiceProvider);
  }

  public static CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> privideOutstandingPaymentService(
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. That
    // happens when the reflected method lookup fails.
    return Preconditions.checkNotNullFromProvides(PaymentModule.privideOutstandingPaymentService(communicationService));
  }
}
