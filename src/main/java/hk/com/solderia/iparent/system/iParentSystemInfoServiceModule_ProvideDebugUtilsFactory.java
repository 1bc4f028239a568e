/*
 * Provides DebugUtils through iParentSystemInfoServiceModule.provideDebugUtils, with a
 * SystemInfoService as its only input. get() reads the system info provider and passes the value
 * through the static helper. The helper calls the module and checks the result for null.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.util.DebugUtils;

import javax.inject.Provider;

public final class iParentSystemInfoServiceModule_ProvideDebugUtilsFactory implements Factory<DebugUtils> {
  private final iParentSystemInfoServiceModule module;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public iParentSystemInfoServiceModule_ProvideDebugUtilsFactory(
      iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.module = module;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public DebugUtils get() {
    // A fresh SystemInfoService lookup and module call happen on every get(). This class stores no
    // DebugUtils.
    return provideDebugUtils(module, systemInfoServiceProvider.get());
  }

  /**
   * Only stores the module and provider. Nothing is resolved until get() runs.
   */
  public static iParentSystemInfoServiceModule_ProvideDebugUtilsFactory create(
      iParentSystemInfoServiceModule module,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new iParentSystemInfoServiceModule_ProvideDebugUtilsFactory(module, systemInfoServiceProvider);
  }

  public static DebugUtils provideDebugUtils(iParentSystemInfoServiceModule module,
      SystemInfoService systemInfoService) {
    // A null DebugUtils from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDebugUtils(systemInfoService));
  }
}
