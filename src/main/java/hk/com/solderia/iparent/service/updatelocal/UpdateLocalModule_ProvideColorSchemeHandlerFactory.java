/*
 * Supplies the color scheme Handler for dependency injection from a FirebaseAnalytics instance, a
 * user info service and a system info service; it takes no center service. get fetches all three
 * from their providers on each call and passes them in that order, with the module, to the static
 * provideColorSchemeHandler. That method calls the module and rejects a null handler. create is a
 * static constructor shortcut.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

/**
 * Because the factory works with raw Handler, unchecked and rawtypes warnings are turned off for
 * it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideColorSchemeHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public UpdateLocalModule_ProvideColorSchemeHandlerFactory(UpdateLocalModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public Handler get() {
    return provideColorSchemeHandler(module, firebaseAnalyticsProvider.get(), userInfoServiceProvider.get(), systemInfoServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideColorSchemeHandlerFactory create(UpdateLocalModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new UpdateLocalModule_ProvideColorSchemeHandlerFactory(module, firebaseAnalyticsProvider, userInfoServiceProvider, systemInfoServiceProvider);
  }

  public static Handler provideColorSchemeHandler(UpdateLocalModule instance,
      FirebaseAnalytics firebaseAnalytics, UserInfoService userInfoService,
      SystemInfoService systemInfoService) {
    // The module's handler passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null so no injected handler is null.
    return Preconditions.checkNotNullFromProvides(instance.provideColorSchemeHandler(firebaseAnalytics, userInfoService, systemInfoService));
  }
}
