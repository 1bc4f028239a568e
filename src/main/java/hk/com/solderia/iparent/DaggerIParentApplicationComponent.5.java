package hk.com.solderia.iparent;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment_MembersInjector;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;

/**
 * Holds one subcomponent implementation per screen bound in the payment, message, my-account and
 * sales modules. Each one only reads providers from the shared IParentApplicationComponentImpl, so
 * every screen gets the bindings that parent defines and none of its own.
 */
public final class DaggerIParentApplicationComponent {

  private static final class PaymentRecyclerViewFragmentSubcomponentImpl
      implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * The fragment passed in is not stored. The subcomponent keeps no per-instance state, only the
     * link to the parent whose providers supply every injected value.
     */
    private PaymentRecyclerViewFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PaymentRecyclerViewFragment instance) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    /**
     * The result of the helper is dropped, since the caller already holds the fragment.
     */
    @Override
    public void inject(PaymentRecyclerViewFragment fragment) {
      injectPaymentRecyclerViewFragment(fragment);
    }

    /**
     * Each get() runs at injection time. An unscoped provider in the parent would give this
     * fragment its own object, while a scoped one is shared with every other screen injected here.
     * The fields keep their default null until this method has run, so the fragment must not read
     * them earlier.
     */
    private PaymentRecyclerViewFragment injectPaymentRecyclerViewFragment(
        PaymentRecyclerViewFragment instance) {
      PaymentRecyclerViewFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectEnrollmentServices(instance, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectSalesRecordService(instance, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Takes the same online payment provider that PaymentRecyclerViewFragment receives. Here it is
   * named OnlinePaymentService, and there it is named PaymentService, so a change to that binding
   * affects both screens.
   */
  private static final class PaymentFragmentSubcomponentImpl
      implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent {
    private final PaymentFragmentSubcomponentImpl paymentFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PaymentFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PaymentFragment paymentFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(PaymentFragment fragment) {
      injectPaymentFragment(fragment);
    }

    /**
     * Four members, each from a separate parent provider. A value missing from the parent makes
     * the whole component fail to build, not just this screen.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectOnlinePaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      PaymentFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PaymentFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PaymentFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * The only activity in this group. Besides its own services it receives the parent's dispatching
   * injector, so the fragments it hosts can be injected through the same component.
   */
  private static final class MessageContactDetailActivitySubcomponentImpl
      implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent {
    private final MessageContactDetailActivitySubcomponentImpl messageContactDetailActivitySubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailActivitySubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MessageContactDetailActivity messageContactDetailActivityArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(MessageContactDetailActivity activity) {
      injectMessageContactDetailActivity(activity);
    }

    private MessageContactDetailActivity injectMessageContactDetailActivity(
        MessageContactDetailActivity instance) {
      // The member declared on AbstractBaseActivity is set before the members of
      // MessageContactDetailActivity. Anything the base class does with the dispatcher can rely on
      // it being present once inject returns.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      MessageContactDetailActivity_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectMessageContactService(instance, iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      // The HTTP client comes from the parent, so this screen shares its connection settings with
      // every other user of that provider, the detail fragment included.
      MessageContactDetailActivity_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      MessageContactDetailActivity_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Needs the student service on top of the message, contact, language and HTTP bindings the
   * activity gets. Adding a member to the fragment means adding a matching provider in the parent.
   */
  private static final class MessageContactDetailFragmentSubcomponentImpl
      implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent {
    private final MessageContactDetailFragmentSubcomponentImpl messageContactDetailFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MessageContactDetailFragment messageContactDetailFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(MessageContactDetailFragment fragment) {
      injectMessageContactDetailFragment(fragment);
    }

    /**
     * Seven independent setters. None reads another's value, so their order carries no meaning
     * beyond matching the fragment's declared members.
     */
    private MessageContactDetailFragment injectMessageContactDetailFragment(
        MessageContactDetailFragment instance) {
      MessageContactDetailFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectMessageContactService(instance, iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      MessageContactDetailFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      MessageContactDetailFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Besides the message services it takes the update-local-data result helper. MyAccountFragment
   * and CouponRecordsFragment use that same parent provider.
   */
  private static final class MessageContactCenterFragmentSubcomponentImpl
      implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent {
    private final MessageContactCenterFragmentSubcomponentImpl messageContactCenterFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactCenterFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MessageContactCenterFragment messageContactCenterFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(MessageContactCenterFragment fragment) {
      injectMessageContactCenterFragment(fragment);
    }

    /**
     * The result helper is set last here. Since the setters are independent, moving it does not
     * change the fragment's state after inject.
     */
    private MessageContactCenterFragment injectMessageContactCenterFragment(
        MessageContactCenterFragment instance) {
      MessageContactCenterFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageContactService(instance, iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  /**
   * Uses the account service and the result helper from the parent. ChangePasswordFragment shares
   * the same account service provider, so both screens see whatever scope the parent gives it.
   */
  private static final class MyAccountFragmentSubcomponentImpl
      implements MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent {
    private final MyAccountFragmentSubcomponentImpl myAccountFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MyAccountFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MyAccountFragment myAccountFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      injectMyAccountFragment(fragment);
    }

    /**
     * All six values are fetched anew through get() on every inject. A fragment recreated after a
     * configuration change is wired again from the parent rather than keeping old references.
     */
    private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
      MyAccountFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      MyAccountFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      MyAccountFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      MyAccountFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      MyAccountFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      MyAccountFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      return instance;
    }
  }

  /**
   * Needs only the account, language, center and system info services. Unlike MyAccountFragment it
   * gets no localization or result helper.
   */
  private static final class ChangePasswordFragmentSubcomponentImpl
      implements MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private final ChangePasswordFragmentSubcomponentImpl changePasswordFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ChangePasswordFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        ChangePasswordFragment changePasswordFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * The sales screens draw on the sales record service. This one also takes the coupon record
   * service and the result helper.
   */
  private static final class CouponRecordsFragmentSubcomponentImpl
      implements SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent {
    private final CouponRecordsFragmentSubcomponentImpl couponRecordsFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CouponRecordsFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        CouponRecordsFragment couponRecordsFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(CouponRecordsFragment fragment) {
      injectCouponRecordsFragment(fragment);
    }

    /**
     * Both the sales record service and the coupon record service come from the parent. A change
     * in either binding shows up here as well as in the other sales screens.
     */
    private CouponRecordsFragment injectCouponRecordsFragment(CouponRecordsFragment instance) {
      CouponRecordsFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CouponRecordsFragment_MembersInjector.injectSalesRecordService(instance, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectCouponRecordService(instance, iParentApplicationComponentImpl.provideCouponRecordServiceProvider.get());
      CouponRecordsFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      CouponRecordsFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * The smallest set in this group: sales records, language and system info.
   */
  private static final class SalesRecordFilterFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent {
    private final SalesRecordFilterFragmentSubcomponentImpl salesRecordFilterFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SalesRecordFilterFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SalesRecordFilterFragment salesRecordFilterFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(SalesRecordFilterFragment fragment) {
      injectSalesRecordFilterFragment(fragment);
    }

    /**
     * No center service is set here. Code in this fragment that expects one would see null.
     */
    private SalesRecordFilterFragment injectSalesRecordFilterFragment(
        SalesRecordFilterFragment instance) {
      SalesRecordFilterFragment_MembersInjector.injectSalesRecordService(instance, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      SalesRecordFilterFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      SalesRecordFilterFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  private static final class SalesRecordsFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent {
    private final SalesRecordsFragmentSubcomponentImpl salesRecordsFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SalesRecordsFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SalesRecordsFragment salesRecordsFragmentArg) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }
  }
}
