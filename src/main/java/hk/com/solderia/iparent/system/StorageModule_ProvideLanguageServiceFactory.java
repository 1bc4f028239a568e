/*
 * Builds the LanguageService from five inputs: an application locale service, title and setting
 * repositories, a system info service and a backend communication service. These are passed to
 * StorageModule.provideLanguageService. The ILocalization, instructor and outbox message factories
 * in this package all take this same LanguageService type as input. get resolves the five
 * providers in argument order and delegates, and the static proxy takes ready instances. Both
 * paths turn a null return into a NullPointerException.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class StorageModule_ProvideLanguageServiceFactory
    implements Factory<LanguageService> {
  private final StorageModule module;

  /**
   * Provides the type that StorageModule_ProvideGetApplicationLocaleServiceFactory builds from the
   * Android Application.
   */
  private final Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider;

  private final Provider<TitleRepository> titleRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideLanguageServiceFactory(
      StorageModule module,
      Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.getApplicationLocaleServiceProvider = getApplicationLocaleServiceProvider;
    this.titleRepositoryProvider = titleRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public LanguageService get() {
    // The providers are asked in the module method's parameter order: locale service, title
    // repository, setting repository, system info, then communication. Java evaluates arguments
    // left to right, so an exception from an earlier provider stops the later ones from being
    // asked. The module method does not run in that case.
    return Preconditions.checkNotNullFromProvides(
        module.provideLanguageService(
            getApplicationLocaleServiceProvider.get(),
            titleRepositoryProvider.get(),
            settingRepositoryProvider.get(),
            systemInfoServiceProvider.get(),
            communicationServiceProvider.get()));
  }

  /**
   * The parameter order must match the constructor's. TitleRepository and SettingRepository
   * providers have different types, so a swap between them is caught by the compiler rather than
   * at run time.
   */
  public static StorageModule_ProvideLanguageServiceFactory create(
      StorageModule module,
      Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider,
      Provider<TitleRepository> titleRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideLanguageServiceFactory(
        module,
        getApplicationLocaleServiceProvider,
        titleRepositoryProvider,
        settingRepositoryProvider,
        systemInfoServiceProvider,
        communicationServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#provideLanguageService(GetApplicationLocaleService, TitleRepository, SettingRepository, SystemInfoService, BackendServerHttpCommunicationService)}.
   */
  public static LanguageService provideLanguageService(
      StorageModule instance,
      GetApplicationLocaleService getApplicationLocaleService,
      TitleRepository titleRepository,
      SettingRepository settingRepository,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService) {
    // Used when the caller already has all five dependencies. The module is called with the same
    // argument order and the same null check as in get.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLanguageService(
            getApplicationLocaleService,
            titleRepository,
            settingRepository,
            systemInfoService,
            communicationService));
  }
}
