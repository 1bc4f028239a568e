/*
 * Creates DebugUtils for dependency injection: each get() call takes a SystemInfoService from the
 * provider and builds a new DebugUtils.
 */
package hk.com.solderia.backend.util;

import dagger.internal.Factory;

import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

public final class DebugUtils_Factory implements Factory<DebugUtils> {
  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public DebugUtils_Factory(Provider<SystemInfoService> systemInfoServiceProvider) {
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public DebugUtils get() {
    return newInstance(systemInfoServiceProvider.get());
  }

  public static DebugUtils_Factory create(
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new DebugUtils_Factory(systemInfoServiceProvider);
  }

  /**
   * Builds DebugUtils from a service already at hand, without the provider.
   */
  public static DebugUtils newInstance(SystemInfoService systemInfoService) {
    return new DebugUtils(systemInfoService);
  }
}
