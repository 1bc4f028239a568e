/*
 * Provides a PhotoService typed on CenterRecord by passing an account service, a center service,
 * an ILocalization and a backend communication service to StorageModule.providePhotoService. The
 * ILocalization is the type that StorageModule_ProvideILocalizationFactory builds, so producing a
 * photo service also depends on the inputs of that factory. get resolves the four providers and
 * delegates, and the static proxy takes ready instances. A null return from the module becomes a
 * NullPointerException on both paths.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvidePhotoServiceFactory
    implements Factory<PhotoService<CenterRecord>> {
  private final StorageModule module;

  /**
   * The account service comes first here, while the inbox and outbox factories list the center
   * service first. Each factory follows its own module method's signature.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>>
      accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Supplies the type produced by StorageModule_ProvideILocalizationFactory.
   */
  private final Provider<ILocalization> localizationProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvidePhotoServiceFactory(
      StorageModule module,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.localizationProvider = localizationProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public PhotoService<CenterRecord> get() {
    // The providers are asked account, center, localization, then communication. If one throws,
    // the remaining providers are not asked and the module method is skipped.
    return Preconditions.checkNotNullFromProvides(
        module.providePhotoService(
            accountServiceProvider.get(),
            centerServiceProvider.get(),
            localizationProvider.get(),
            communicationServiceProvider.get()));
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static StorageModule_ProvidePhotoServiceFactory create(
      StorageModule module,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvidePhotoServiceFactory(
        module,
        accountServiceProvider,
        centerServiceProvider,
        localizationProvider,
        communicationServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#providePhotoService(AccountService, CenterService, ILocalization, BackendServerHttpCommunicationService)}.
   */
  public static PhotoService<CenterRecord> providePhotoService(
      StorageModule instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService,
      ILocalization localization,
      BackendServerHttpCommunicationService communicationService) {
    // Matches get for callers that already hold the four dependencies, with the same null check on
    // the module's result.
    return Preconditions.checkNotNullFromProvides(
        instance.providePhotoService(
            accountService, centerService, localization, communicationService));
  }
}
