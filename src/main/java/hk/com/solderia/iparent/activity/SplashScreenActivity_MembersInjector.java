/*
 * Dagger members injector that fills SplashScreenActivity's @Inject fields. create and the
 * constructor only store the six providers; nothing is resolved until injectMembers runs, which
 * calls get() on each provider. The base-class Android injector is set first through
 * AbstractBaseActivity_MembersInjector, then the five service fields. Whether each injection
 * receives a new or shared instance depends on each provider's binding.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * The generic provider and service types need these suppressions for the unchecked assignments.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  // Providers are stored instead of instances, so each injectMembers call resolves its
  // dependencies at that moment.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  // Argument order must match create and injectMembers; a mismatched provider of the same type
  // would be assigned to the wrong field without any error.
  public SplashScreenActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.disclaimerServiceProvider = disclaimerServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new SplashScreenActivity_MembersInjector(dispatchingAndroidInjectorProvider, languageServiceProvider, accountServiceProvider, disclaimerServiceProvider, centerServiceProvider, communicationServiceProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Superclass members are injected before the subclass's own services.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectDisclaimerService(instance, disclaimerServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
  }

  // Public static setters let other code set one field without building the whole injector; they
  // assign the package-private fields directly, which works because this class shares the
  // activity's package.
  public static void injectLanguageService(SplashScreenActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectAccountService(SplashScreenActivity instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }

  public static void injectDisclaimerService(SplashScreenActivity instance,
      CenterPolicyDisclaimerService<CenterRecord> disclaimerService) {
    instance.disclaimerService = disclaimerService;
  }

  public static void injectCenterService(SplashScreenActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCommunicationService(SplashScreenActivity instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }
}
