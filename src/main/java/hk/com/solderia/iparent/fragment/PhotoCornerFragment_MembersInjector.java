/*
 * Fills the seven injected fields of PhotoCornerFragment. The constructor, or the static create
 * factory, keeps one Provider per dependency. injectMembers then asks each provider for a value
 * and writes it through a matching static inject method. Those methods can also be called one at a
 * time to set a single field. They assign the fragment's fields directly, which works because the
 * fields are not private and both classes share a package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PhotoCornerFragment_MembersInjector implements MembersInjector<PhotoCornerFragment> {
  /**
   * One provider is held per injected field, and none is read before injectMembers runs.
   */
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<PhotoService<CenterRecord>> photoServiceProvider;

  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public PhotoCornerFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<PhotoService<CenterRecord>> photoServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.photoServiceProvider = photoServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
    this.localizationProvider = localizationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Behaves the same as calling the constructor; the providers must be passed in the same order.
   */
  public static MembersInjector<PhotoCornerFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<PhotoService<CenterRecord>> photoServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new PhotoCornerFragment_MembersInjector(languageServiceProvider, centerServiceProvider, photoServiceProvider, resultHelperProvider, localizationProvider, okHttpClientProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(PhotoCornerFragment instance) {
    // Each injection calls get() on every provider, so the binding behind each provider decides
    // whether the fragment gets a shared or a new instance.
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    // The fragment uses this service both to load the feed and to apply like and favourite
    // changes.
    injectPhotoService(instance, photoServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
    // The fragment reads its locale from this value in onAttach, right after injection.
    injectLocalization(instance, localizationProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectLanguageService(PhotoCornerFragment instance,
      LanguageService languageService) {
    // A direct field write with no null check: whatever the provider returns is stored.
    instance.languageService = languageService;
  }

  public static void injectCenterService(PhotoCornerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectPhotoService(PhotoCornerFragment instance,
      PhotoService<CenterRecord> photoService) {
    instance.photoService = photoService;
  }

  public static void injectResultHelper(PhotoCornerFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }

  public static void injectLocalization(PhotoCornerFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectOkHttpClient(PhotoCornerFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectSystemInfoService(PhotoCornerFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
