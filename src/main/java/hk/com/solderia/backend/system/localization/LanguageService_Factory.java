/*
 * Supplies LanguageService instances for Dagger from five providers, one for each constructor
 * argument. get() asks every provider for a value on each call and hands the values to
 * newInstance, so whether dependencies are shared depends on how those providers are bound. create
 * and the constructor only store the providers.
 */
package hk.com.solderia.backend.system.localization;

import dagger.internal.Factory;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

public final class LanguageService_Factory implements Factory<LanguageService> {
    /**
     * The providers are held in the same order as LanguageService's constructor parameters, and
     * newInstance passes the values through in that order.
     */
    private final Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider;
    private final Provider<TitleRepository> titleRepositoryProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<SystemInfoService<?>> systemInfoServiceProvider;
    private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

    public LanguageService_Factory(Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider, Provider<TitleRepository> titleRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<SystemInfoService<?>> systemInfoServiceProvider, Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
        this.getApplicationLocaleServiceProvider = getApplicationLocaleServiceProvider;
        this.titleRepositoryProvider = titleRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.systemInfoServiceProvider = systemInfoServiceProvider;
        this.communicationServiceProvider = communicationServiceProvider;
    }

    @Override
    public LanguageService get() {
        // Each call builds a new LanguageService with its own empty title map and its
        // change-language flag set to false.
        return newInstance(getApplicationLocaleServiceProvider.get(), titleRepositoryProvider.get(), settingRepositoryProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get());
    }

    /**
     * Static entry point that wraps the five providers in a new factory without resolving any of
     * them yet.
     */
    public static LanguageService_Factory create(Provider<GetApplicationLocaleService> getApplicationLocaleServiceProvider, Provider<TitleRepository> titleRepositoryProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<SystemInfoService<?>> systemInfoServiceProvider, Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
        return new LanguageService_Factory(getApplicationLocaleServiceProvider, titleRepositoryProvider, settingRepositoryProvider, systemInfoServiceProvider, communicationServiceProvider);
    }

    /**
     * Builds the service directly from ready values, without going through providers.
     */
    public static LanguageService newInstance(GetApplicationLocaleService getApplicationLocaleService, TitleRepository titleRepository, SettingRepository settingRepository, SystemInfoService<?> systemInfoService, BackendServerHttpCommunicationService communicationService) {
        return new LanguageService(getApplicationLocaleService, titleRepository, settingRepository, systemInfoService, communicationService);
    }
}
