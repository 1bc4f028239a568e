/*
 * Supplies the backend communication service by pulling a client and a Gson from their providers
 * and passing them to the module's provide method. Each get call asks both providers afresh and
 * calls the module again. The static helper checks the module's result and throws
 * NullPointerException if it is null.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory implements Factory<BackendServerHttpCommunicationService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BackendServerHttpCommunicationService get() {
    return provideBackendServerHttpCommunicationService(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get is called.
   */
  public static NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory(module, clientProvider, gsonProvider);
  }

  /**
   * Lets code that already holds a client and a Gson get the service without a factory instance,
   * with the same null check.
   */
  public static BackendServerHttpCommunicationService provideBackendServerHttpCommunicationService(
      NetworkModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackendServerHttpCommunicationService(client, gson));
  }
}
