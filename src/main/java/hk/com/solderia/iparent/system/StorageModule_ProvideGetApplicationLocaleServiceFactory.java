/*
 * Adapts StorageModule.provideGetApplicationLocaleService into a GetApplicationLocaleService
 * provider that needs only the Android Application. Its product is one of the inputs that
 * StorageModule_ProvideLanguageServiceFactory passes on to the module. get resolves the
 * Application and delegates, and the static proxy takes the Application directly. Both paths
 * reject a null return with a NullPointerException.
 */
package hk.com.solderia.iparent.system;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;

import javax.inject.Provider;

public final class StorageModule_ProvideGetApplicationLocaleServiceFactory
    implements Factory<GetApplicationLocaleService> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  public StorageModule_ProvideGetApplicationLocaleServiceFactory(
      StorageModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetApplicationLocaleService get() {
    // A call runs the module method again and asks the Application provider again. Any sharing of
    // the locale service has to come from outside this factory.
    return Preconditions.checkNotNullFromProvides(
        module.provideGetApplicationLocaleService(applicationProvider.get()));
  }

  public static StorageModule_ProvideGetApplicationLocaleServiceFactory create(
      StorageModule module, Provider<Application> applicationProvider) {
    return new StorageModule_ProvideGetApplicationLocaleServiceFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link StorageModule#provideGetApplicationLocaleService(Application)}.
   */
  public static GetApplicationLocaleService provideGetApplicationLocaleService(
      StorageModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetApplicationLocaleService(application));
  }
}
