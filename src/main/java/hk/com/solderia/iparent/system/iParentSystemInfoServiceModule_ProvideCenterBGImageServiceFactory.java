/*
 * Supplies a CenterBGImageService for CenterRecord through
 * iParentSystemInfoServiceModule.provideCenterBGImageService. The dependencies are a
 * SystemInfoService, the backend HTTP communication service and a CenterService. The constructor
 * stores the module and the three providers. Each get() resolves them and forwards the values to
 * the static helper. The helper asks the module for the service and throws if it returns null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory implements Factory<CenterBGImageService<CenterRecord>> {
  private final iParentSystemInfoServiceModule module;

  /**
   * The raw SystemInfoService type matches what the ProvideParentSystemInfoService factory
   * supplies, so that factory's module method runs when this provider is resolved, unless the
   * binding is scoped.
   */
  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory(
      iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public CenterBGImageService<CenterRecord> get() {
    // Providers are read in the order system info, communication, center. Every call repeats the
    // reads and the module call, and no instance is kept here.
    return provideCenterBGImageService(module, systemInfoServiceProvider.get(), communicationServiceProvider.get(), centerServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the arguments without validation.
   */
  public static iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory create(
      iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory(module, systemInfoServiceProvider, communicationServiceProvider, centerServiceProvider);
  }

  /**
   * Callable directly with already-built dependencies. It still applies the same null check on the
   * module's result.
   */
  public static CenterBGImageService<CenterRecord> provideCenterBGImageService(
      iParentSystemInfoServiceModule module, SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<CenterRecord> centerService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never get a null service from here.
    return Preconditions.checkNotNullFromProvides(module.provideCenterBGImageService(systemInfoService, communicationService, centerService));
  }
}
