/*
 * Supplies an ImageUploadService by passing a BackendServerHttpCommunicationService to
 * StorageModule.provideImageUploadService. That communication service type is also the one the
 * class schedule, message, language and photo factories in this package pass to the module. get
 * resolves it from its provider on each call. The static proxy takes an instance directly. A null
 * from the module is rejected with a NullPointerException on both paths.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;

import javax.inject.Provider;

public final class StorageModule_ProvideImageUploadServiceFactory
    implements Factory<ImageUploadService> {
  private final StorageModule module;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideImageUploadServiceFactory(
      StorageModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public ImageUploadService get() {
    // Each call asks the communication service provider again and runs the module method again.
    // Nothing from an earlier call is reused by this class.
    return Preconditions.checkNotNullFromProvides(
        module.provideImageUploadService(communicationServiceProvider.get()));
  }

  public static StorageModule_ProvideImageUploadServiceFactory create(
      StorageModule module,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideImageUploadServiceFactory(module, communicationServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#provideImageUploadService(BackendServerHttpCommunicationService)}.
   */
  public static ImageUploadService provideImageUploadService(
      StorageModule instance, BackendServerHttpCommunicationService communicationService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideImageUploadService(communicationService));
  }
}
