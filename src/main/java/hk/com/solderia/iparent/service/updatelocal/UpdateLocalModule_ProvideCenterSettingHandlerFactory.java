/*
 * Supplies the center setting Handler for dependency injection by calling the module's
 * provideCenterSettingHandler with a center service and a center setting service. Every get call
 * takes the current value from each of the two providers and hands them, together with the stored
 * module, to the static provideCenterSettingHandler. That method turns a null module result into
 * an exception. create is a static way to build the factory.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;

import javax.inject.Provider;

/**
 * Raw use of Handler triggers the unchecked and rawtypes warnings that are suppressed here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideCenterSettingHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider;

  public UpdateLocalModule_ProvideCenterSettingHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingServiceProvider = centerSettingServiceProvider;
  }

  @Override
  public Handler get() {
    return provideCenterSettingHandler(module, centerServiceProvider.get(), centerSettingServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideCenterSettingHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider) {
    return new UpdateLocalModule_ProvideCenterSettingHandlerFactory(module, centerServiceProvider, centerSettingServiceProvider);
  }

  public static Handler provideCenterSettingHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      CenterSettingService<CenterRecord> centerSettingService) {
    // A NullPointerException is thrown here if the module returns null, so injection fails at this
    // point rather than handing out a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingHandler(centerService, centerSettingService));
  }
}
