/*
 * Produces an OkHttpClient from four dependencies: Gson, the user info service, the locale service
 * and the system info service. get resolves each from its provider in that order and passes them
 * to the module's provideOkHttpClient, and the static helper does the same with values already in
 * hand. Either path throws NullPointerException if the module returns null, so a client obtained
 * here is never null.
 */
package hk.com.solderia.backend.communication;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.getApplicationLocaleServiceProvider = getApplicationLocaleServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call fetches from all four providers and invokes the module
    // again, so any sharing depends on how those providers and the module behave.
    return provideOkHttpClient(module, gsonProvider.get(), userInfoServiceProvider.get(), getApplicationLocaleServiceProvider.get(), systemInfoServiceProvider.get());
  }

  /**
   * Only stores the module and the providers; no dependency is resolved until get is called.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, gsonProvider, userInfoServiceProvider, getApplicationLocaleServiceProvider, systemInfoServiceProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Gson gson,
      UserInfoService userInfoService, GetApplicationLocaleService getApplicationLocaleService,
      SystemInfoService systemInfoService) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(gson, userInfoService, getApplicationLocaleService, systemInfoService));
  }
}
