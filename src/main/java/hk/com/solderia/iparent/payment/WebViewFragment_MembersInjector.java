/*
 * Sets WebViewFragment's two @Inject fields, the payment service and Gson, each from its own
 * provider. Every injectMembers call takes fresh values with get(). The static setters write the
 * package-private fields directly, so they can also be used one at a time.
 */
package hk.com.solderia.iparent.payment;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<OnlinePaymentService> paymentServiceProvider;

  private final Provider<Gson> gsonProvider;

  public WebViewFragment_MembersInjector(Provider<OnlinePaymentService> paymentServiceProvider,
      Provider<Gson> gsonProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<OnlinePaymentService> paymentServiceProvider, Provider<Gson> gsonProvider) {
    return new WebViewFragment_MembersInjector(paymentServiceProvider, gsonProvider);
  }

  /**
   * Injects the payment service first, then Gson, taking one get() from each provider.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.WebViewFragment.paymentService")
  public static void injectPaymentService(WebViewFragment instance,
      OnlinePaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.payment.WebViewFragment.gson")
  public static void injectGson(WebViewFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
