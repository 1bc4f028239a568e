package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.MainActivity_MembersInjector;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root holder for the application's injection graph. Each activity subcomponent keeps a reference
 * to the application component, and each fragment subcomponent keeps references to both its
 * activity and the application component, so inner scopes can read bindings from outer ones.
 */
public final class DaggerIParentApplicationComponent {
  /**
   * Per-fragment subcomponent created under a MainActivity subcomponent. It keeps both parent
   * references so injection can reach bindings held by the activity scope as well as the
   * application scope.
   */
  private static final class CenterPrivacyPolicyFragmentSubcomponentImpl
      implements MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent {
    /**
     * Self reference kept as a field so nested code can pass this exact instance on. It is the
     * same object as this.
     */
    private final CenterPrivacyPolicyFragmentSubcomponentImpl centerPrivacyPolicyFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CenterPrivacyPolicyFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CenterPrivacyPolicyFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterPrivacyPolicyFragment fragment) {
      injectCenterPrivacyPolicyFragment(fragment);
    }
  }

  /**
   * Subcomponent for one MainActivity instance. It adds five fragment factories that exist only in
   * this scope, on top of the application-wide ones.
   */
  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Self reference passed to each fragment factory created in initialize, so every fragment
     * subcomponent points back to this activity scope.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private Provider<MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory> notificationsCenterFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory> centerPolicyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory> centerPrivacyPolicyFragmentSubcomponentFactoryProvider;

    /**
     * The application component must be assigned before initialize runs, because the providers
     * created there capture it.
     */
    private MainActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivity mainActivity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

      initialize(mainActivity);
    }

    /**
     * The raw Provider casts below make this an unchecked conversion, which is why the warning is
     * suppressed. A wrong value type would only show up later, as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory lookup that decides which injector handles each activity,
      // fragment or service. It has 41 entries: 36 come from the application component and 5 from
      // this activity scope (CenterSelector, CenterDeclaimer, NotificationsCenter, CenterPolicy,
      // CenterPrivacyPolicy). The expected size of 41 is only a capacity hint, so a wrong count
      // still works. Guava's build() throws on a duplicate key, so a class must appear once. The
      // five local fields are read when the map is built, so it must not be built before
      // initialize has assigned them.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41).put(SplashScreenActivity.class, (Provider) iParentApplicationComponentImpl.splashScreenActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) iParentApplicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) iParentApplicationComponentImpl.mapViewActivitySubcomponentFactoryProvider).put(AttendanceActivity.class, (Provider) iParentApplicationComponentImpl.attendanceActivitySubcomponentFactoryProvider).put(FullScreenImageViewerActivity.class, (Provider) iParentApplicationComponentImpl.fullScreenImageViewerActivitySubcomponentFactoryProvider).put(PhotoViewerActivity.class, (Provider) iParentApplicationComponentImpl.photoViewerActivitySubcomponentFactoryProvider).put(PhotoParamEditorActivity.class, (Provider) iParentApplicationComponentImpl.photoParamEditorActivitySubcomponentFactoryProvider).put(StudentListFragment.class, (Provider) iParentApplicationComponentImpl.studentListFragmentSubcomponentFactoryProvider).put(StudentInformationFragment.class, (Provider) iParentApplicationComponentImpl.studentInformationFragmentSubcomponentFactoryProvider).put(StudentInformationUpdateFragment.class, (Provider) iParentApplicationComponentImpl.studentInformationUpdateFragmentSubcomponentFactoryProvider).put(ApplicationSettingFragment.class, (Provider) iParentApplicationComponentImpl.applicationSettingFragmentSubcomponentFactoryProvider).put(CenterCalendarFragment.class, (Provider) iParentApplicationComponentImpl.centerCalendarFragmentSubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) iParentApplicationComponentImpl.navigationDrawerFragmentSubcomponentFactoryProvider).put(PhotoCornerFragment.class, (Provider) iParentApplicationComponentImpl.photoCornerFragmentSubcomponentFactoryProvider).put(ContactInformationFragment.class, (Provider) iParentApplicationComponentImpl.contactInformationFragmentSubcomponentFactoryProvider).put(CenterLocationFragment.class, (Provider) iParentApplicationComponentImpl.centerLocationFragmentSubcomponentFactoryProvider).put(CenterInformationFragment.class, (Provider) iParentApplicationComponentImpl.centerInformationFragmentSubcomponentFactoryProvider).put(iParentGCMService.class, (Provider) iParentApplicationComponentImpl.iParentGCMServiceSubcomponentFactoryProvider).put(ClassScheduleFragment.class, (Provider) iParentApplicationComponentImpl.classScheduleFragmentSubcomponentFactoryProvider).put(ClassScheduleFilterFragment.class, (Provider) iParentApplicationComponentImpl.classScheduleFilterFragmentSubcomponentFactoryProvider).put(EnrollmentRecordsFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordsFragmentSubcomponentFactoryProvider).put(EnrollmentRecordDetailViewFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider).put(EnrollmentRecordFilterFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordFilterFragmentSubcomponentFactoryProvider).put(SalesRecordsFragment.class, (Provider) iParentApplicationComponentImpl.salesRecordsFragmentSubcomponentFactoryProvider).put(SalesRecordFilterFragment.class, (Provider) iParentApplicationComponentImpl.salesRecordFilterFragmentSubcomponentFactoryProvider).put(CouponRecordsFragment.class, (Provider) iParentApplicationComponentImpl.couponRecordsFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) iParentApplicationComponentImpl.changePasswordFragmentSubcomponentFactoryProvider).put(MyAccountFragment.class, (Provider) iParentApplicationComponentImpl.myAccountFragmentSubcomponentFactoryProvider).put(MessageContactCenterFragment.class, (Provider) iParentApplicationComponentImpl.messageContactCenterFragmentSubcomponentFactoryProvider).put(MessageContactDetailFragment.class, (Provider) iParentApplicationComponentImpl.messageContactDetailFragmentSubcomponentFactoryProvider).put(MessageContactDetailActivity.class, (Provider) iParentApplicationComponentImpl.messageContactDetailActivitySubcomponentFactoryProvider).put(PaymentFragment.class, (Provider) iParentApplicationComponentImpl.paymentFragmentSubcomponentFactoryProvider).put(PaymentRecyclerViewFragment.class, (Provider) iParentApplicationComponentImpl.paymentRecyclerViewFragmentSubcomponentFactoryProvider).put(CheckoutFragment.class, (Provider) iParentApplicationComponentImpl.checkoutFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) iParentApplicationComponentImpl.webViewFragmentSubcomponentFactoryProvider).put(PointAndRewardActivity.class, (Provider) iParentApplicationComponentImpl.pointAndRewardActivitySubcomponentFactoryProvider).put(CenterSelectorFragment.class, (Provider) centerSelectorFragmentSubcomponentFactoryProvider).put(CenterDeclaimerFragment.class, (Provider) centerDeclaimerFragmentSubcomponentFactoryProvider).put(NotificationsCenterFragment.class, (Provider) notificationsCenterFragmentSubcomponentFactoryProvider).put(CenterPolicyFragment.class, (Provider) centerPolicyFragmentSubcomponentFactoryProvider).put(CenterPrivacyPolicyFragment.class, (Provider) centerPrivacyPolicyFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and a new injector are created on every call, not cached. The second argument is
     * an empty string-keyed map, so every lookup goes by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assigns the five activity-scoped factory providers. The constructor calls this before any
     * injection can happen, so the map built later never sees these fields unset.
     */
    private void initialize(final MainActivity mainActivity) {
      // Each get() returns a new factory that holds both the application and activity references.
      // Factories are not shared between calls.
      this.centerSelectorFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory get() {
          return new MAM_BCSF_CenterSelectorFragmentSubcomponentFactory(iParentApplicationComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.centerDeclaimerFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory get() {
          return new MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory(iParentApplicationComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.notificationsCenterFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory get() {
          return new NotificationsCenterFragmentSubcomponentFactory(iParentApplicationComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.centerPolicyFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory get() {
          return new CenterPolicyFragmentSubcomponentFactory(iParentApplicationComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.centerPrivacyPolicyFragmentSubcomponentFactoryProvider = new Provider<MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory get() {
          return new CenterPrivacyPolicyFragmentSubcomponentFactory(iParentApplicationComponentImpl, mainActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The base-class injector is set first, then the MainActivity fields. Each service comes from
     * its application-level provider at the moment of injection. Whether a provider returns a
     * shared or a fresh instance depends on how that provider was set up in the application
     * component.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The injector given to the activity is built from this activity scope's map. Only through
      // it can fragments attached to this MainActivity resolve the five factories defined here.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectLanguageService(instance, (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      MainActivity_MembersInjector.injectLocalization(instance, (ILocalization) iParentApplicationComponentImpl.provideILocalizationProvider.get());
      MainActivity_MembersInjector.injectOnlinePaymentService(instance, (OnlinePaymentService) iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      MainActivity_MembersInjector.injectMessageService(instance, (iParentMessageService) iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MainActivity_MembersInjector.injectMessageContactService(instance, (iParentMessageContactService) iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MainActivity_MembersInjector.injectResultHandler(instance, (UpdateLocalDataResultHelper) iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      MainActivity_MembersInjector.injectProductService(instance, (ProductService) iParentApplicationComponentImpl.provideProductServiceProvider.get());
      MainActivity_MembersInjector.injectStudentService(instance, (StudentService) iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      MainActivity_MembersInjector.injectCenterService(instance, (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      MainActivity_MembersInjector.injectClassScheduleService(instance, (ClassScheduleService) iParentApplicationComponentImpl.provideClassScheduleServiceProvider.get());
      MainActivity_MembersInjector.injectEnrollmentServices(instance, (EnrollmentServices) iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      MainActivity_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      MainActivity_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      // Unlike its neighbours, this value comes from a method call on the application component
      // rather than from a provider field.
      MainActivity_MembersInjector.injectSettingRepository(instance, iParentApplicationComponentImpl.settingRepository());
      MainActivity_MembersInjector.injectCommunicationService(instance, (BackendServerHttpCommunicationService) iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      MainActivity_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      return instance;
    }
  }
}
