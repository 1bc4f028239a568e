/*
 * Fills the six @Inject fields of a MyAccountFragment from providers given at construction. Each
 * injectMembers call asks every provider for one instance and hands it to a static setter that
 * assigns the fragment's package-private field directly, so the fields must stay non-private and
 * in this package. Because the fragment's onCreate subscribes to the result helper, these writes
 * must all finish before onCreate. AndroidSupportInjection.inject in onAttach, called before
 * super.onAttach, ensures that.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  /**
   * Provider of the helper whose completion signal makes the fragment run init again, and its type
   * parameters must match the fragment's field exactly.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Stores the providers only and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public MyAccountFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.resultHelperProvider = resultHelperProvider;
    this.localizationProvider = localizationProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  /**
   * Static factory that passes the six providers, in the same order, to the constructor.
   */
  public static MembersInjector<MyAccountFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider,
      Provider<ILocalization> localizationProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new MyAccountFragment_MembersInjector(
        resultHelperProvider,
        localizationProvider,
        accountServiceProvider,
        languageServiceProvider,
        systemInfoServiceProvider,
        centerServiceProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // The result helper is set first, but each setter writes a separate field and none reads
    // another, so the order does not change the outcome.
    injectResultHelper(instance, resultHelperProvider.get());
    injectLocalization(instance, localizationProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  public static void injectResultHelper(MyAccountFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    // A direct field write with no null check, so a null from the provider is stored as is.
    instance.resultHelper = resultHelper;
  }

  public static void injectLocalization(MyAccountFragment instance, ILocalization localization) {
    // Sets the localization that init hands to the view and getTitle uses for titles.
    instance.localization = localization;
  }

  public static void injectAccountService(MyAccountFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    // Sets the account service behind getName and getCountryCodeRecord.
    instance.accountService = accountService;
  }

  public static void injectLanguageService(MyAccountFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectSystemInfoService(MyAccountFragment instance,
      SystemInfoService systemInfoService) {
    // Sets the service whose color scheme init reads for the background color.
    instance.systemInfoService = systemInfoService;
  }

  public static void injectCenterService(MyAccountFragment instance,
      CenterService<CenterRecord> centerService) {
    // Sets the service behind isMultipleCenter and getCenterRecord.
    instance.centerService = centerService;
  }
}
