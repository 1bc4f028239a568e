/*
 * Supplies the product Handler for dependency injection by passing a center service and a product
 * service to the module's provideProductHandler. Each get call pulls both services from their
 * providers and routes them through the static provideProductHandler. That method calls the module
 * and throws if it returns null. create is a static alternative to the constructor.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;

import javax.inject.Provider;

/**
 * Unchecked and rawtypes warnings are silenced because Handler appears without a type argument.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideProductHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  public UpdateLocalModule_ProvideProductHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public Handler get() {
    return provideProductHandler(module, centerServiceProvider.get(), productServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideProductHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider) {
    return new UpdateLocalModule_ProvideProductHandlerFactory(module, centerServiceProvider, productServiceProvider);
  }

  public static Handler provideProductHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService, ProductService<CenterRecord> productService) {
    // A null return from the module method causes a NullPointerException here, so no null product
    // handler is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProductHandler(centerService, productService));
  }
}
