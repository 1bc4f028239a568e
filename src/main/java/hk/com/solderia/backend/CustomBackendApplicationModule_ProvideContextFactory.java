/*
 * Dagger factory that makes a Context on each get call. It reads the Application from its
 * provider, hands it to the module's provideContext and rejects a null result. The static
 * provideContext lets a generated component call the module without creating a factory.
 */
package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Context by passing the bound Application to
 * CustomBackendApplicationModule.provideContext. Nothing is cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomBackendApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final CustomBackendApplicationModule module;

  private final Provider<Application> applicationProvider;

  public CustomBackendApplicationModule_ProvideContextFactory(CustomBackendApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The provider is read again on every call, so this factory holds no instance between calls.
    return provideContext(module, applicationProvider.get());
  }

  public static CustomBackendApplicationModule_ProvideContextFactory create(
      CustomBackendApplicationModule module, Provider<Application> applicationProvider) {
    return new CustomBackendApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(CustomBackendApplicationModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // this @Provides method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
