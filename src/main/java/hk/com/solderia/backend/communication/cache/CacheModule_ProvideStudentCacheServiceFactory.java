/*
 * Provider for the parent-student cache. Each get() call takes a backend service from its provider
 * and passes it, with the module, to the static helper. The helper calls CacheModule and throws if
 * the module returned null, so a failed method lookup surfaces as an exception rather than a null
 * cache.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;

import javax.inject.Provider;

public final class CacheModule_ProvideStudentCacheServiceFactory implements Factory<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> {
  private final CacheModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public CacheModule_ProvideStudentCacheServiceFactory(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> get() {
    return provideStudentCacheService(module, communicationServiceProvider.get());
  }

  public static CacheModule_ProvideStudentCacheServiceFactory create(CacheModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new CacheModule_ProvideStudentCacheServiceFactory(module, communicationServiceProvider);
  }

  public static CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> provideStudentCacheService(
      CacheModule instance, BackendServerHttpCommunicationService communicationService) {
    // A null from provideStudentCacheService makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideStudentCacheService(communicationService));
  }
}
