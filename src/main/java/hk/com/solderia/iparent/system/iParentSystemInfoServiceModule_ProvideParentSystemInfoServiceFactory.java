/*
 * Provides the SystemInfoService binding through
 * iParentSystemInfoServiceModule.provideParentSystemInfoService. Its inputs are the
 * IParentApplication and the SettingRepository, the same two types the iParentSystemInfoService
 * constructor takes. get() reads both providers and passes them through the static helper, which
 * calls the module and refuses a null return. Other factories in this package, such as the
 * DebugUtils and center background image factories, take their SystemInfoService from this
 * binding.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory implements Factory<SystemInfoService> {
  private final iParentSystemInfoServiceModule module;

  private final Provider<IParentApplication> applicationProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory(
      iParentSystemInfoServiceModule module, Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public SystemInfoService get() {
    // Application first, then repository. Every call resolves both again and calls the module
    // again.
    return provideParentSystemInfoService(module, applicationProvider.get(), settingRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the arguments as given, without checks.
   */
  public static iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory create(
      iParentSystemInfoServiceModule module, Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory(module, applicationProvider, settingRepositoryProvider);
  }

  public static SystemInfoService provideParentSystemInfoService(
      iParentSystemInfoServiceModule module, IParentApplication application,
      SettingRepository repository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null. That
    // stops a null SystemInfoService from reaching the services that depend on it.
    return Preconditions.checkNotNullFromProvides(module.provideParentSystemInfoService(application, repository));
  }
}
