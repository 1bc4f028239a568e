/*
 * Assigns NavigationDrawerFragment's five injected fields from providers supplied at construction.
 * create and the constructor only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get on each provider once per fragment and hands the value to the
 * matching static setter. The setters write the fragment's package-private fields directly, which
 * works because this class is in the same package. Each setter can also be called alone to set a
 * single field.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * Sets the drawer's injected fields. Its messageService is the inbox message service.
 */
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  /**
   * One provider per injected field, in the same order that injectMembers uses them.
   */
  private final Provider<InboxMessageService<CenterRecord>> messageServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<InboxMessageService<CenterRecord>> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<InboxMessageService<CenterRecord>> messageServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    // Static factory that builds the same injector as the constructor, taking the providers in the
    // same order.
    return new NavigationDrawerFragment_MembersInjector(messageServiceProvider, languageServiceProvider, localizationProvider, centerServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // Every call asks each provider again, so whether two fragments share a service instance is up
    // to that provider.
    injectMessageService(instance, messageServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * The value is stored exactly as passed, with no check, so passing null leaves the field null.
   */
  public static void injectMessageService(NavigationDrawerFragment instance,
      InboxMessageService<CenterRecord> messageService) {
    instance.messageService = messageService;
  }

  public static void injectLanguageService(NavigationDrawerFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(NavigationDrawerFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(NavigationDrawerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectSystemInfoService(NavigationDrawerFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
