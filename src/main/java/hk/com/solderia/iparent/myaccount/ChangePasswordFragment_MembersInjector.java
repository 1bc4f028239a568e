/*
 * Fills the four @Inject fields of a ChangePasswordFragment from providers handed in at
 * construction. injectMembers asks each provider for one instance per call and passes it to a
 * static setter, which writes the fragment's field directly. That works only because the fragment
 * and this class share a package and the fields are not private. The static setters can also be
 * called one at a time with a value already at hand, without going through the providers.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Providers are kept instead of instances, so each injectMembers call receives whatever the
   * provider returns at that moment.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory that passes the same four providers, in the same order, to the constructor.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new ChangePasswordFragment_MembersInjector(
        accountServiceProvider,
        languageServiceProvider,
        centerServiceProvider,
        systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Assignment order has no effect on the result, because each setter writes a different field
    // and none reads another.
    injectAccountService(instance, accountServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectAccountService(ChangePasswordFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.accountService = accountService;
  }

  public static void injectLanguageService(ChangePasswordFragment instance,
      LanguageService languageService) {
    // Same direct write as the other setters, here for the language service used by getTitle.
    instance.languageService = languageService;
  }

  public static void injectCenterService(ChangePasswordFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectSystemInfoService(ChangePasswordFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
