/*
 * Provider for the user-record cache. Each get() call takes a backend service from its provider
 * and passes it, with the module, to the static helper. The helper calls CacheModule and throws if
 * the module returned null, so a failed method lookup becomes an exception rather than a null
 * cache.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.istaff.UserRecord;

import javax.inject.Provider;

public final class CacheModule_ProvideUserCacheServiceFactory implements Factory<CommunicationCacheListService<CacheCommunicationService, UserRecord>> {
  private final CacheModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public CacheModule_ProvideUserCacheServiceFactory(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public CommunicationCacheListService<CacheCommunicationService, UserRecord> get() {
    return provideUserCacheService(module, communicationServiceProvider.get());
  }

  public static CacheModule_ProvideUserCacheServiceFactory create(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new CacheModule_ProvideUserCacheServiceFactory(module, communicationServiceProvider);
  }

  public static CommunicationCacheListService<CacheCommunicationService, UserRecord> provideUserCacheService(
      CacheModule instance, BackendServerHttpCommunicationService communicationService) {
    // A null from provideUserCacheService makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCacheService(communicationService));
  }
}
