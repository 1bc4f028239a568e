package hk.com.solderia.iparent;

import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root of the object graph. Each nested class below injects one fragment or activity type, and
 * every fragment service is resolved through the application-level component.
 */
public final class DaggerIParentApplicationComponent {
  /**
   * Injector for CenterPrivacyPolicyFragment. It keeps only the application component, because
   * both of its dependencies come from there.
   */
  private static final class CenterPrivacyPolicyFragmentSubcomponentImpl implements MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * The activity subcomponent and the fragment are accepted but not stored. Injection needs
     * nothing from them.
     */
    private CenterPrivacyPolicyFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CenterPrivacyPolicyFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(CenterPrivacyPolicyFragment centerPrivacyPolicyFragment) {
      injectCenterPrivacyPolicyFragment(centerPrivacyPolicyFragment);
    }

    /**
     * Each get() runs at injection time, so a fragment injected twice receives whatever the
     * providers yield on each call. Returning the instance lets callers chain, but inject()
     * ignores the result.
     */
    private CenterPrivacyPolicyFragment injectCenterPrivacyPolicyFragment(CenterPrivacyPolicyFragment instance) {
      CenterPrivacyPolicyFragment_MembersInjector.injectPolicyService(instance, iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterPrivacyPolicyFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  /**
   * Injector for CenterPolicyFragment. It shares the policy/disclaimer provider with the
   * privacy-policy and disclaimer fragments.
   */
  private static final class CenterPolicyFragmentSubcomponentImpl implements MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CenterPolicyFragmentSubcomponentImpl centerPolicyFragmentSubcomponentImpl = this;

    private CenterPolicyFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CenterPolicyFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterPolicyFragment centerPolicyFragment) {
      injectCenterPolicyFragment(centerPolicyFragment);
    }

    /**
     * The policy service is set before the system-info service. Neither injector reads the other's
     * field, so this order is not relied on.
     */
    private CenterPolicyFragment injectCenterPolicyFragment(CenterPolicyFragment instance) {
      CenterPolicyFragment_MembersInjector.injectPolicyService(instance, iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterPolicyFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injector for NotificationsCenterFragment, the fragment with the widest set of dependencies. It
   * includes the shared OkHttpClient provider alongside the data services.
   */
  private static final class NotificationsCenterFragmentSubcomponentImpl implements MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationsCenterFragmentSubcomponentImpl notificationsCenterFragmentSubcomponentImpl = this;

    private NotificationsCenterFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NotificationsCenterFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NotificationsCenterFragment notificationsCenterFragment) {
      injectNotificationsCenterFragment(notificationsCenterFragment);
    }

    /**
     * All nine fields are set before the instance is returned. Adding a field to the fragment
     * means adding a matching injectX call here, or that field stays unset.
     */
    private NotificationsCenterFragment injectNotificationsCenterFragment(NotificationsCenterFragment instance) {
      NotificationsCenterFragment_MembersInjector.injectNotificationService(instance, iParentApplicationComponentImpl.provideNotificationServiceProvider.get());
      NotificationsCenterFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      NotificationsCenterFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      NotificationsCenterFragment_MembersInjector.injectImageSliderService(instance, iParentApplicationComponentImpl.provideImageSliderServiceProvider.get());
      NotificationsCenterFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      NotificationsCenterFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      NotificationsCenterFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      NotificationsCenterFragment_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      NotificationsCenterFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injector for CenterDeclaimerFragment as hosted by MainActivity. The splash-screen activity
   * uses its own factory for the same fragment type.
   */
  private static final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl implements MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl mAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl = this;

    private MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CenterDeclaimerFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterDeclaimerFragment centerDeclaimerFragment) {
      injectCenterDeclaimerFragment(centerDeclaimerFragment);
    }

    /**
     * The disclaimer service comes from the same provider that serves policyService in the policy
     * fragments. Which provider backs which field is decided here, not by the field name.
     */
    private CenterDeclaimerFragment injectCenterDeclaimerFragment(CenterDeclaimerFragment instance) {
      CenterDeclaimerFragment_MembersInjector.injectCenterBGImageService(instance, iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectDisclaimerService(instance, iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  /**
   * Injector for CenterSelectorFragment under MainActivity. It covers center, student and language
   * lookups.
   */
  private static final class MAM_BCSF_CenterSelectorFragmentSubcomponentImpl implements MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MAM_BCSF_CenterSelectorFragmentSubcomponentImpl mAM_BCSF_CenterSelectorFragmentSubcomponentImpl = this;

    private MAM_BCSF_CenterSelectorFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CenterSelectorFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterSelectorFragment centerSelectorFragment) {
      injectCenterSelectorFragment(centerSelectorFragment);
    }

    /**
     * The result helper is the same provider type that NotificationsCenterFragment uses. Whether
     * both fragments receive one instance depends on how that provider is scoped.
     */
    private CenterSelectorFragment injectCenterSelectorFragment(CenterSelectorFragment instance) {
      CenterSelectorFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      CenterSelectorFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterSelectorFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      CenterSelectorFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      CenterSelectorFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SplashScreenActivity. It holds its own factories for the center disclaimer
   * and center selector fragments, separate from the MainActivityModule bindings above, so a
   * fragment type can be injected under either activity.
   */
  private static final class SplashScreenActivitySubcomponentImpl implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * These factory providers are not final because they are assigned in initialize rather than in
     * a field initializer. They stay null until initialize has run.
     */
    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory> centerSplashScreenFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

    /**
     * The activity is passed to initialize and is not kept as a field.
     */
    private SplashScreenActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      // This must stay after the parent assignment, so that initialize sees a populated
      // iParentApplicationComponentImpl. Moving it above would leave that field null while the
      // factories are built.
      initialize(activity);
    }

  }

}
