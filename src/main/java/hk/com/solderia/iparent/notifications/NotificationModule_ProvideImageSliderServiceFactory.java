/*
 * Supplies an ImageSliderService to the injection graph. It keeps providers for the language and
 * center services and resolves both on every get(). It hands the results to
 * NotificationModule.provideImageSliderService. The static helper wraps that module call in a null
 * check, so a null return throws there instead of reaching the caller.
 */
package hk.com.solderia.iparent.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import javax.inject.Provider;

public final class NotificationModule_ProvideImageSliderServiceFactory implements Factory<ImageSliderService> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public NotificationModule_ProvideImageSliderServiceFactory(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public ImageSliderService get() {
    // Both providers are queried on each call; whether the same instances come back depends on how
    // they are scoped.
    return provideImageSliderService(languageServiceProvider.get(), centerServiceProvider.get());
  }

  public static NotificationModule_ProvideImageSliderServiceFactory create(
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    // Equivalent to the constructor; it only stores the two providers, so neither service is
    // created until get() runs.
    return new NotificationModule_ProvideImageSliderServiceFactory(languageServiceProvider, centerServiceProvider);
  }

  public static ImageSliderService provideImageSliderService(LanguageService languageService,
      CenterService<CenterRecord> centerService) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.provideImageSliderService(languageService, centerService));
  }
}
