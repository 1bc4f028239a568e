/*
 * Sets the four injected service fields of a ContactInformationFragment. The constructor, or the
 * create factory, keeps one Provider per dependency. injectMembers calls get() on each and passes
 * the value to a static setter that assigns the fragment's package-visible field. Nothing is
 * cached, so each injectMembers call asks every provider again.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

@SuppressWarnings("MissingPermission")
public final class ContactInformationFragment_MembersInjector implements MembersInjector<ContactInformationFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * Only stores the providers; none is called until injectMembers. All four types differ, so a
   * swapped argument fails to compile.
   */
  public ContactInformationFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<ContactInformationFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new ContactInformationFragment_MembersInjector(centerServiceProvider, languageServiceProvider, accountServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Order is center, language, account, then system info, which differs from the fragment's field
   * order. Order matters only if a get() throws, because the fields after it are then left unset.
   */
  @Override
  public void injectMembers(ContactInformationFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * Static setters let a caller put values, such as test doubles, into the fragment without an
   * injector; each one overwrites the current field.
   */
  public static void injectCenterService(ContactInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectLanguageService(ContactInformationFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectAccountService(ContactInformationFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectSystemInfoService(ContactInformationFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
