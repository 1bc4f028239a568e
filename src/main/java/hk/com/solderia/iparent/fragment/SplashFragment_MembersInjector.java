/*
 * Fills the six injected fields of SplashFragment from Dagger providers. The constructor, or the
 * static create factory, stores one provider for each service. Each injectMembers call asks every
 * provider for a value and passes it to a matching static setter, which writes the fragment's
 * field directly. Because those fields are package-private, this class has to stay in the
 * fragment's package.
 */
package hk.com.solderia.iparent.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  /**
   * Each provider is called again on every injectMembers call, so the provider's binding scope
   * decides whether fragments share one instance or get a new one.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Gson> gsonProvider;

  public SplashFragment_MembersInjector(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Gson> gsonProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Gives the same result as the constructor and takes the providers in the same order, which is
   * also the order of the fragment's fields.
   */
  public static MembersInjector<SplashFragment> create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Gson> gsonProvider) {
    return new SplashFragment_MembersInjector(accountServiceProvider, systemInfoServiceProvider, languageServiceProvider, localizationProvider, firebaseAnalyticsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The fields are set one after another in the order they are declared; an exception from any
    // provider leaves the fields after it unset.
    injectAccountService(instance, accountServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Each static setter can also be called by itself to set a single field, for example to put a
   * replacement service into a fragment.
   */
  public static void injectAccountService(SplashFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectSystemInfoService(SplashFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLanguageService(SplashFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(SplashFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectFirebaseAnalytics(SplashFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectGson(SplashFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
