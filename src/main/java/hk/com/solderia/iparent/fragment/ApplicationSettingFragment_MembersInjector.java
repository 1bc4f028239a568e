/*
 * Fills the four @Inject fields of an ApplicationSettingFragment from providers it holds. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs. injectMembers calls get() on each provider once per call and passes the result to the
 * matching static setter. Each setter writes straight into a fragment field, so those fields
 * cannot be private. A setter can also be called alone to set one dependency by hand, for example
 * in a test.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

/**
 * One injector instance can serve many fragments; it keeps no state beyond the four final provider
 * references.
 */
public final class ApplicationSettingFragment_MembersInjector implements MembersInjector<ApplicationSettingFragment> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  /**
   * Only stores the providers and never calls them here, so building the injector creates no
   * service.
   */
  public ApplicationSettingFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the interface type so callers depend
   * only on MembersInjector.
   */
  public static MembersInjector<ApplicationSettingFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new ApplicationSettingFragment_MembersInjector(languageServiceProvider, localizationProvider, systemInfoServiceProvider, accountServiceProvider);
  }

  /**
   * Resolves providers in a fixed order: language service, localization, system info, then account
   * service. If a provider throws, the exception propagates and the fields after it stay unset.
   */
  @Override
  public void injectMembers(ApplicationSettingFragment instance) {
    injectLanguageService(instance, languageServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the fragment's field.
   */
  public static void injectLanguageService(ApplicationSettingFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectLocalization(ApplicationSettingFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectSystemInfoService(ApplicationSettingFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  /**
   * The account service type is fixed to CenterRecord and ParentStudentRecord, so the provider
   * must supply exactly that parameterization.
   */
  public static void injectAccountService(ApplicationSettingFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }
}
