/*
 * Fills the nine injected fields of a LoginFragment from providers. The providers are given once,
 * through the constructor or create, and kept in final fields. injectMembers calls get() on each
 * provider and passes the result to a static inject method that assigns the fragment's
 * package-visible field directly. LoginFragment requests injection in onAttach before calling
 * super.onAttach, so every field is set before onCreateView reads them. Values are fetched from
 * the providers again on each injection, so sharing of instances is decided by the providers.
 */
package hk.com.solderia.iparent.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    /**
     * Each provider matches one LoginFragment field by type, generic arguments included, so
     * CenterRecord and ParentStudentRecord must agree with the fragment's declarations.
     */
    private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

    private final Provider<SystemInfoService> systemInfoServiceProvider;

    private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

    private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

    private final Provider<LanguageService> languageServiceProvider;

    private final Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider;

    private final Provider<ILocalization> localizationProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the providers and never calls them, so nothing is obtained until injectMembers
     * runs.
     */
    public LoginFragment_MembersInjector(
            Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
            Provider<SystemInfoService> systemInfoServiceProvider,
            Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
            Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
            Provider<LanguageService> languageServiceProvider,
            Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider,
            Provider<ILocalization> localizationProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Gson> gsonProvider) {
        this.centerBGImageServiceProvider = centerBGImageServiceProvider;
        this.systemInfoServiceProvider = systemInfoServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.communicationServiceProvider = communicationServiceProvider;
        this.languageServiceProvider = languageServiceProvider;
        this.countryCodeServiceProvider = countryCodeServiceProvider;
        this.localizationProvider = localizationProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the injector as the
     * MembersInjector interface.
     */
    public static MembersInjector<LoginFragment> create(
        Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
        Provider<SystemInfoService> systemInfoServiceProvider,
        Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
        Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
        Provider<LanguageService> languageServiceProvider,
        Provider<CountryCodeService<CenterRecord>> countryCodeServiceProvider,
        Provider<ILocalization> localizationProvider,
        Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Gson> gsonProvider) {
        return new LoginFragment_MembersInjector(centerBGImageServiceProvider,
                systemInfoServiceProvider, accountServiceProvider, communicationServiceProvider,
                languageServiceProvider, countryCodeServiceProvider, localizationProvider,
                firebaseAnalyticsProvider, gsonProvider);
    }

    /**
     * Calls get() on each of the nine providers once per injection, in the fragment's field
     * declaration order. No step depends on a field set by an earlier one.
     */
    @Override
    public void injectMembers(LoginFragment instance) {
        injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
        injectSystemInfoService(instance, systemInfoServiceProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
        injectCommunicationService(instance, communicationServiceProvider.get());
        injectLanguageService(instance, languageServiceProvider.get());
        injectCountryCodeService(instance, countryCodeServiceProvider.get());
        injectLocalization(instance, localizationProvider.get());
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        injectGson(instance, gsonProvider.get());
    }

    /**
     * Direct assignment works because LoginFragment declares these fields without a private
     * modifier, in the same package. A null value is stored as it is.
     */
    public static void injectCenterBGImageService(LoginFragment instance,
            CenterBGImageService<CenterRecord> centerBGImageService) {
        instance.centerBGImageService = centerBGImageService;
    }

    public static void injectSystemInfoService(LoginFragment instance,
            SystemInfoService systemInfoService) {
        instance.systemInfoService = systemInfoService;
    }

    public static void injectAccountService(LoginFragment instance,
            AccountService<CenterRecord, ParentStudentRecord> accountService) {
        instance.accountService = accountService;
    }

    public static void injectCommunicationService(LoginFragment instance,
            BackendServerHttpCommunicationService communicationService) {
        // LoginFragment uses this service to check for the Dev server and to switch back to
        // PRIMARY_SERVER.
        instance.communicationService = communicationService;
    }

    public static void injectLanguageService(LoginFragment instance,
            LanguageService languageService) {
        instance.languageService = languageService;
    }

    public static void injectCountryCodeService(LoginFragment instance,
            CountryCodeService<CenterRecord> countryCodeService) {
        instance.countryCodeService = countryCodeService;
    }

    public static void injectLocalization(LoginFragment instance,
            ILocalization localization) {
        // This injected ILocalization is used for the push-registration error texts. The view
        // instead gets a Localization that LoginFragment builds itself.
        instance.localization = localization;
    }

    public static void injectFirebaseAnalytics(LoginFragment instance,
            FirebaseAnalytics firebaseAnalytics) {
        // LoginFragment uses this only to log the no_color_scheme event after a login response
        // without a color scheme.
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectGson(LoginFragment instance, Gson gson) {
        // LoginFragment uses Gson only to serialize the login response into that analytics event.
        instance.gson = gson;
    }
}
