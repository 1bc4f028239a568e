/*
 * Supplies a UserInfoService by fetching a setting repository, a system info service and a country
 * code service from their providers and passing them to the module's provideUserInfoService
 * method. get() does this on every call and keeps nothing between calls. The static create method
 * builds the factory, and the static provideUserInfoService lets a caller invoke the module
 * directly without a factory instance.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CountryCodeService;

import javax.inject.Provider;

public final class SystemModule_ProvideUserInfoServiceFactory implements Factory<UserInfoService> {
  /**
   * Module instance whose provideUserInfoService builds the result. It is fixed at construction
   * and reused by every get().
   */
  private final SystemModule module;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider;

  public SystemModule_ProvideUserInfoServiceFactory(SystemModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    this.module = module;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.countryCodeServiceProvider = countryCodeServiceProvider;
  }

  @Override
  public UserInfoService get() {
    // Each call asks all three providers again. Whether callers share one UserInfoService
    // therefore depends on how those providers and the binding are scoped; this factory does no
    // caching.
    return provideUserInfoService(module, settingRepositoryProvider.get(), systemInfoServiceProvider.get(), countryCodeServiceProvider.get());
  }

  public static SystemModule_ProvideUserInfoServiceFactory create(SystemModule module,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider) {
    return new SystemModule_ProvideUserInfoServiceFactory(module, settingRepositoryProvider, systemInfoServiceProvider, countryCodeServiceProvider);
  }

  public static UserInfoService provideUserInfoService(SystemModule instance,
      SettingRepository settingRepository, SystemInfoService systemInfoService,
      CountryCodeService<CenterRecord> countryCodeService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this binding never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoService(settingRepository, systemInfoService, countryCodeService));
  }
}
