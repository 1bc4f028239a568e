/*
 * Supplies the array of Gson RuntimeTypeAdapterFactory objects by calling
 * provideGsonRuntimeTypeAdapterFactories on the held BackendUpdateModule. get and the static
 * helper share one path. Preconditions.checkNotNullFromProvides turns a null return from the
 * module into an exception rather than injecting null. Nothing is cached here, so each get call
 * asks the module again.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory implements Factory<RuntimeTypeAdapterFactory[]> {
  private final BackendUpdateModule module;

  public BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory(
      BackendUpdateModule module) {
    this.module = module;
  }

  @Override
  public RuntimeTypeAdapterFactory[] get() {
    return provideGsonRuntimeTypeAdapterFactories(module);
  }

  public static BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory create(
      BackendUpdateModule module) {
    return new BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory(module);
  }

  public static RuntimeTypeAdapterFactory[] provideGsonRuntimeTypeAdapterFactories(
      BackendUpdateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonRuntimeTypeAdapterFactories());
  }
}
