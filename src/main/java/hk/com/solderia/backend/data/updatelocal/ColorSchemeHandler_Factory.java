/*
 * Builds ColorSchemeHandler instances for Dagger from three Providers. create stores the providers
 * in a new factory. get then takes a value from each provider on every call and passes them to
 * newInstance, which calls the constructor directly. Whether handlers or their dependencies are
 * shared therefore depends on how those providers are scoped, not on this class.
 */
package hk.com.solderia.backend.data.updatelocal;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

public final class ColorSchemeHandler_Factory implements Factory<ColorSchemeHandler> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public ColorSchemeHandler_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public ColorSchemeHandler get() {
    // The arguments must follow the constructor's order: analytics, then user info, then system
    // info.
    return newInstance(firebaseAnalyticsProvider.get(), userInfoServiceProvider.get(), systemInfoServiceProvider.get());
  }

  public static ColorSchemeHandler_Factory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new ColorSchemeHandler_Factory(firebaseAnalyticsProvider, userInfoServiceProvider, systemInfoServiceProvider);
  }

  /**
   * newInstance uses no providers, so a caller that already holds the three dependencies can build
   * a handler directly.
   */
  public static ColorSchemeHandler newInstance(FirebaseAnalytics firebaseAnalytics,
      UserInfoService userInfoService, SystemInfoService systemInfoService) {
    return new ColorSchemeHandler(firebaseAnalytics, userInfoService, systemInfoService);
  }
}
