/*
 * Provider for the group-record cache. Each get() call takes a backend service from its provider
 * and hands it, with the module, to the static helper. The helper calls CacheModule and throws if
 * the module returned null, so a failed method lookup shows up as an exception here instead of a
 * null cache.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.istaff.GroupRecord;

import javax.inject.Provider;

public final class CacheModule_ProvideGroupCacheServiceFactory implements Factory<CommunicationCacheListService<CacheCommunicationService, GroupRecord>> {
  private final CacheModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public CacheModule_ProvideGroupCacheServiceFactory(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public CommunicationCacheListService<CacheCommunicationService, GroupRecord> get() {
    return provideGroupCacheService(module, communicationServiceProvider.get());
  }

  public static CacheModule_ProvideGroupCacheServiceFactory create(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new CacheModule_ProvideGroupCacheServiceFactory(module, communicationServiceProvider);
  }

  public static CommunicationCacheListService<CacheCommunicationService, GroupRecord> provideGroupCacheService(
      CacheModule instance, BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the failed reflection lookup surfaces at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupCacheService(communicationService));
  }
}
