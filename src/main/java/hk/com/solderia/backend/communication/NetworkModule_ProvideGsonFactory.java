/*
 * Produces a Gson by taking the runtime type adapter factory array from its provider and handing
 * it to the module's provideGson. The static provideGson lets code that already holds the array
 * skip the provider. Both paths reject a null result from the module with a NullPointerException.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  private final Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider;

  public NetworkModule_ProvideGsonFactory(
      NetworkModule module,
      Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider) {
    this.module = module;
    this.runtimeTypeAdapterFactoriesProvider = runtimeTypeAdapterFactoriesProvider;
  }

  @Override
  public Gson get() {
    // The provider is queried on every call, so nothing here caches the array or the Gson.
    return provideGson(module, runtimeTypeAdapterFactoriesProvider.get());
  }

  public static NetworkModule_ProvideGsonFactory create(
      NetworkModule module,
      Provider<RuntimeTypeAdapterFactory[]> runtimeTypeAdapterFactoriesProvider) {
    return new NetworkModule_ProvideGsonFactory(module, runtimeTypeAdapterFactoriesProvider);
  }

  public static Gson provideGson(NetworkModule instance,
      RuntimeTypeAdapterFactory[] runtimeTypeAdapterFactories) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(runtimeTypeAdapterFactories));
  }
}
