package hk.com.solderia.iparent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.LoginFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.SplashFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_BindPointAndRewardActivity;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

/**
 * Application-level wiring for the screens below. Each nested type either builds a per-screen
 * subcomponent or fills one screen's fields from the provider fields held by
 * IParentApplicationComponentImpl.
 */
public final class DaggerIParentApplicationComponent {

  /**
   * Subcomponent for CenterSplashScreenFragment, which is bound through the splash screen
   * activity's fragment module. Its constructor receives the activity subcomponent but keeps only
   * the application component, so every dependency it injects comes from application-level
   * providers.
   */
  private static final class CenterSplashScreenFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * The fragment argument is not kept. The instance to fill is passed again to inject.
     */
    private CenterSplashScreenFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, CenterSplashScreenFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(CenterSplashScreenFragment fragment) {
      injectCenterSplashScreenFragment(fragment);
    }

    /**
     * Assigns the three members in the listed order. If a provider's get() throws, the fields
     * already set stay set, the later ones stay unassigned, and the exception reaches the caller
     * of inject.
     */
    private CenterSplashScreenFragment injectCenterSplashScreenFragment(CenterSplashScreenFragment instance) {
      // Each cast relies on the provider yielding the named type. A mismatch throws
      // ClassCastException here, while the fragment is being injected, not when the component is
      // built.
      CenterSplashScreenFragment_MembersInjector.injectResultHandler(instance, (UpdateLocalDataResultHelper) iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      CenterSplashScreenFragment_MembersInjector.injectCenterService(instance, (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterSplashScreenFragment_MembersInjector.injectStudentService(instance, (StudentService) iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CenterDeclaimerFragment, bound under the splash screen activity. It keeps
   * both the application component and the activity subcomponent it was created from.
   */
  private static final class SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent {
    private final SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl sSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, CenterDeclaimerFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterDeclaimerFragment fragment) {
      injectCenterDeclaimerFragment(fragment);
    }

    /**
     * Sets five members from application-level providers: background image, center, disclaimer,
     * system info and localization. Whether two fragments share one instance depends on how each
     * provider is scoped, not on anything here.
     */
    private CenterDeclaimerFragment injectCenterDeclaimerFragment(CenterDeclaimerFragment instance) {
      CenterDeclaimerFragment_MembersInjector.injectCenterBGImageService(instance, (CenterBGImageService) iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectCenterService(instance, (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectDisclaimerService(instance, (CenterPolicyDisclaimerService) iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      CenterDeclaimerFragment_MembersInjector.injectLocalization(instance, (ILocalization) iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ResetPasswordFragment, bound under the splash screen activity alongside the
   * login, splash and disclaimer fragments.
   */
  private static final class ResetPasswordFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent {
    private final ResetPasswordFragmentSubcomponentImpl resetPasswordFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private ResetPasswordFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, ResetPasswordFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

    /**
     * Only the background image, system info and account services are set. Any other member of
     * ResetPasswordFragment is left for the fragment itself to fill.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectCenterBGImageService(instance, (CenterBGImageService) iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      ResetPasswordFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ResetPasswordFragment_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for LoginFragment under the splash screen activity. It carries the widest set of
   * dependencies among the splash screen fragments.
   */
  private static final class LoginFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private LoginFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, LoginFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Nine members are set in sequence, each with a fresh get() call. The order matters only for
     * which fields are already filled if a provider throws part way.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectCenterBGImageService(instance, (CenterBGImageService) iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      LoginFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      LoginFragment_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      LoginFragment_MembersInjector.injectCommunicationService(instance, (BackendServerHttpCommunicationService) iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      LoginFragment_MembersInjector.injectLanguageService(instance, (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      LoginFragment_MembersInjector.injectCountryCodeService(instance, (CountryCodeService) iParentApplicationComponentImpl.provideCountryCodeServiceProvider.get());
      LoginFragment_MembersInjector.injectLocalization(instance, (ILocalization) iParentApplicationComponentImpl.provideILocalizationProvider.get());
      // The analytics instance comes from the application component, so login and splash screens
      // use whatever that provider yields rather than creating their own.
      LoginFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) iParentApplicationComponentImpl.provideFirebaseAnalyticsProvider.get());
      LoginFragment_MembersInjector.injectGson(instance, (Gson) iParentApplicationComponentImpl.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SplashFragment, the plain splash screen fragment, as distinct from
   * CenterSplashScreenFragment above.
   */
  private static final class SplashFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent {
    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private SplashFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, SplashFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * Sets the account, system info, language, localization, analytics and Gson members. The
     * background image and center services are not injected here.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      SplashFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      SplashFragment_MembersInjector.injectLanguageService(instance, (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      SplashFragment_MembersInjector.injectLocalization(instance, (ILocalization) iParentApplicationComponentImpl.provideILocalizationProvider.get());
      SplashFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) iParentApplicationComponentImpl.provideFirebaseAnalyticsProvider.get());
      SplashFragment_MembersInjector.injectGson(instance, (Gson) iParentApplicationComponentImpl.provideGsonProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the points and rewards activity. It is created from the application component
   * alone, so this activity's subcomponent is a direct child of the application graph and not of
   * any other activity's subcomponent.
   */
  private static final class PointAndRewardActivitySubcomponentFactory implements PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PointAndRewardActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent create(PointAndRewardActivity activity) {
      // A null activity throws NullPointerException before any subcomponent is built, so a
      // subcomponent always has a non-null target.
      Preconditions.checkNotNull(activity);
      return new PointAndRewardActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  /**
   * Factory for the payment module's WebViewFragment. Like the other payment, message and account
   * factories below, it hangs directly off the application component.
   */
  private static final class WebViewFragmentSubcomponentFactory implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private WebViewFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for CheckoutFragment in the payment module. Each call to create returns a new
   * subcomponent.
   */
  private static final class CheckoutFragmentSubcomponentFactory implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CheckoutFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new CheckoutFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for PaymentRecyclerViewFragment in the payment module.
   */
  private static final class PaymentRecyclerViewFragmentSubcomponentFactory implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PaymentRecyclerViewFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent create(PaymentRecyclerViewFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new PaymentRecyclerViewFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for PaymentFragment in the payment module.
   */
  private static final class PaymentFragmentSubcomponentFactory implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PaymentFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new PaymentFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for MessageContactDetailActivity. It is an activity binding, so the null check and the
   * resulting subcomponent take the activity rather than a fragment.
   */
  private static final class MessageContactDetailActivitySubcomponentFactory implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent create(MessageContactDetailActivity activity) {
      // Rejects a null activity with NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new MessageContactDetailActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  /**
   * Factory for MessageContactDetailFragment. It is independent of the detail activity's
   * subcomponent and receives only the application component.
   */
  private static final class MessageContactDetailFragmentSubcomponentFactory implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent create(MessageContactDetailFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new MessageContactDetailFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for MessageContactCenterFragment. It implements the factory named after the
   * bind-message-center binding, so renaming either side means updating the other.
   */
  private static final class MessageContactCenterFragmentSubcomponentFactory implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactCenterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent create(MessageContactCenterFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new MessageContactCenterFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for MyAccountFragment in the account module.
   */
  private static final class MyAccountFragmentSubcomponentFactory implements MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MyAccountFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent create(MyAccountFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new MyAccountFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  /**
   * Factory for ChangePasswordFragment in the account module. It sits beside MyAccountFragment's
   * factory rather than under it, so neither subcomponent depends on the other.
   */
  private static final class ChangePasswordFragmentSubcomponentFactory implements MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ChangePasswordFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(ChangePasswordFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }
}
