/*
 * Builds an ILocalization by passing a LanguageService and a CenterService typed on CenterRecord
 * to StorageModule.provideILocalization. LanguageService is the type that
 * StorageModule_ProvideLanguageServiceFactory produces. The ILocalization built here is the type
 * that StorageModule_ProvidePhotoServiceFactory takes as input. get resolves both dependencies and
 * delegates, and the static proxy accepts ready instances. Both paths throw a NullPointerException
 * if the module returns null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideILocalizationFactory implements Factory<ILocalization> {
  private final StorageModule module;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public StorageModule_ProvideILocalizationFactory(
      StorageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.module = module;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public ILocalization get() {
    // The language service is resolved before the center service, following the argument order. A
    // failure in the first provider means the second is never asked.
    return Preconditions.checkNotNullFromProvides(
        module.provideILocalization(
            languageServiceProvider.get(), centerServiceProvider.get()));
  }

  public static StorageModule_ProvideILocalizationFactory create(
      StorageModule module,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new StorageModule_ProvideILocalizationFactory(
        module, languageServiceProvider, centerServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#provideILocalization(LanguageService, CenterService)}.
   */
  public static ILocalization provideILocalization(
      StorageModule instance,
      LanguageService languageService,
      CenterService<CenterRecord> centerService) {
    // Gives the same result as get for callers that already hold both services, with the same null
    // check on the module's return value.
    return Preconditions.checkNotNullFromProvides(
        instance.provideILocalization(languageService, centerService));
  }
}
