/*
 * Produces the center Handler for dependency injection, needing only a center service, which it
 * passes to the module's provideCenterHandler. get reads the provider afresh on each call and
 * forwards the result through the static provideCenterHandler. That method refuses a null handler.
 * create is a static form of the constructor.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideCenterHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public UpdateLocalModule_ProvideCenterHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public Handler get() {
    return provideCenterHandler(module, centerServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideCenterHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new UpdateLocalModule_ProvideCenterHandlerFactory(module, centerServiceProvider);
  }

  public static Handler provideCenterHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService) {
    // checkNotNullFromProvides throws if the module hands back null, so a null handler never gets
    // past this method.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterHandler(centerService));
  }
}
