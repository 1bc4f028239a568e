package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the top-level holder for the application component and its nested activity and fragment
 * subcomponents. Each nested subcomponent keeps references to its parent components instead of
 * copying bindings from them.
 */
public final class DaggerIParentApplicationComponent {

    /**
     * This is the activity-scoped injector for SplashScreenActivity. It owns the factory providers
     * for the six fragments that can be hosted only under this activity, and it reads every other
     * binding from the application component it was created with.
     */
    private static final class SplashScreenActivitySubcomponentImpl
            implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
        /**
         * Each of these six fields is assigned once, in initialize, and is read by the
         * class-to-factory map. They are not final because they are set outside the declaration.
         */
        private Provider<SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

        private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

        private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory> centerSplashScreenFragmentSubcomponentFactoryProvider;

        private Provider<SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

        private Provider<SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;

        private Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

        /**
         * This self-reference is the value handed to child fragment factories as their parent
         * activity subcomponent. It is equivalent to this, and is assigned before the constructor
         * body runs.
         */
        private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

        /**
         * This is the parent component. All service providers used by this subcomponent and by its
         * fragment subcomponents are taken from it.
         */
        private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

        /**
         * The activity instance is passed only to initialize and is not stored in any field.
         * Injection into the activity happens later, through inject.
         */
        private SplashScreenActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
                SplashScreenActivity splashScreenActivityParam) {
            this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
            initialize(splashScreenActivityParam);
        }

        /**
         * Returns the class-to-factory map seen by fragments hosted in this activity. It merges
         * the application-wide bindings with the six fragments bound only under this activity, so
         * those six resolve to factories that carry this subcomponent as their parent.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map holds exactly 42 entries: 36 providers owned by the application component
            // and 6 fragment factories owned by this activity subcomponent. Dagger's
            // DispatchingAndroidInjector looks up the injector factory by the exact runtime class
            // of the object being injected, so a class missing from this map cannot be injected
            // while this activity's injector is in use. ImmutableMap.Builder rejects duplicate
            // keys with an IllegalArgumentException at build(), so each class may appear only
            // once. The expected size of 42 only pre-sizes the builder; a different count still
            // builds, but it should be kept equal to the number of put calls.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                            42)
                    .put(
                            SplashScreenActivity.class,
                            (Provider) iParentApplicationComponentImpl.splashScreenActivitySubcomponentFactoryProvider)
                    .put(
                            MainActivity.class,
                            (Provider) iParentApplicationComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(
                            MapViewActivity.class,
                            (Provider) iParentApplicationComponentImpl.mapViewActivitySubcomponentFactoryProvider)
                    .put(
                            AttendanceActivity.class,
                            (Provider) iParentApplicationComponentImpl.attendanceActivitySubcomponentFactoryProvider)
                    .put(
                            FullScreenImageViewerActivity.class,
                            (Provider) iParentApplicationComponentImpl.fullScreenImageViewerActivitySubcomponentFactoryProvider)
                    .put(
                            PhotoViewerActivity.class,
                            (Provider) iParentApplicationComponentImpl.photoViewerActivitySubcomponentFactoryProvider)
                    .put(
                            PhotoParamEditorActivity.class,
                            (Provider) iParentApplicationComponentImpl.photoParamEditorActivitySubcomponentFactoryProvider)
                    .put(
                            StudentListFragment.class,
                            (Provider) iParentApplicationComponentImpl.studentListFragmentSubcomponentFactoryProvider)
                    .put(
                            StudentInformationFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.studentInformationFragmentSubcomponentFactoryProvider)
                    .put(
                            StudentInformationUpdateFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .studentInformationUpdateFragmentSubcomponentFactoryProvider)
                    .put(
                            ApplicationSettingFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .applicationSettingFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterCalendarFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .centerCalendarFragmentSubcomponentFactoryProvider)
                    .put(
                            NavigationDrawerFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .navigationDrawerFragmentSubcomponentFactoryProvider)
                    .put(
                            PhotoCornerFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.photoCornerFragmentSubcomponentFactoryProvider)
                    .put(
                            ContactInformationFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .contactInformationFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterLocationFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .centerLocationFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterInformationFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.centerInformationFragmentSubcomponentFactoryProvider)
                    .put(
                            iParentGCMService.class,
                            (Provider) iParentApplicationComponentImpl.iParentGCMServiceSubcomponentFactoryProvider)
                    .put(
                            ClassScheduleFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.classScheduleFragmentSubcomponentFactoryProvider)
                    .put(
                            ClassScheduleFilterFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .classScheduleFilterFragmentSubcomponentFactoryProvider)
                    .put(
                            EnrollmentRecordsFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .enrollmentRecordsFragmentSubcomponentFactoryProvider)
                    .put(
                            EnrollmentRecordDetailViewFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider)
                    .put(
                            EnrollmentRecordFilterFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .enrollmentRecordFilterFragmentSubcomponentFactoryProvider)
                    .put(
                            SalesRecordsFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .salesRecordsFragmentSubcomponentFactoryProvider)
                    .put(
                            SalesRecordFilterFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .salesRecordFilterFragmentSubcomponentFactoryProvider)
                    .put(
                            CouponRecordsFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .couponRecordsFragmentSubcomponentFactoryProvider)
                    .put(
                            ChangePasswordFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .changePasswordFragmentSubcomponentFactoryProvider)
                    .put(
                            MyAccountFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.myAccountFragmentSubcomponentFactoryProvider)
                    .put(
                            MessageContactCenterFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .messageContactCenterFragmentSubcomponentFactoryProvider)
                    .put(
                            MessageContactDetailFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .messageContactDetailFragmentSubcomponentFactoryProvider)
                    .put(
                            MessageContactDetailActivity.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .messageContactDetailActivitySubcomponentFactoryProvider)
                    .put(
                            PaymentFragment.class,
                            (Provider) iParentApplicationComponentImpl.paymentFragmentSubcomponentFactoryProvider)
                    .put(
                            PaymentRecyclerViewFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.paymentRecyclerViewFragmentSubcomponentFactoryProvider)
                    .put(
                            CheckoutFragment.class,
                            (Provider)
                                    iParentApplicationComponentImpl.checkoutFragmentSubcomponentFactoryProvider)
                    .put(
                            WebViewFragment.class,
                            (Provider) iParentApplicationComponentImpl.webViewFragmentSubcomponentFactoryProvider)
                    .put(
                            PointAndRewardActivity.class,
                            (Provider)
                                    iParentApplicationComponentImpl
                                            .pointAndRewardActivitySubcomponentFactoryProvider)
                    .put(
                            SplashFragment.class,
                            (Provider) splashFragmentSubcomponentFactoryProvider)
                    .put(
                            LoginFragment.class,
                            (Provider) loginFragmentSubcomponentFactoryProvider)
                    .put(
                            ResetPasswordFragment.class,
                            (Provider) resetPasswordFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterDeclaimerFragment.class,
                            (Provider) centerDeclaimerFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterSplashScreenFragment.class,
                            (Provider) centerSplashScreenFragmentSubcomponentFactoryProvider)
                    .put(
                            CenterSelectorFragment.class,
                            (Provider) centerSelectorFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * A new map and a new DispatchingAndroidInjector are built on every call, and nothing is
         * cached. The second argument is the string-keyed factory map, which is always empty here,
         * so lookup depends only on the class-keyed map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * The six factory-provider fields are non-final because they are assigned here rather than
         * at declaration. They must be set before
         * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs, because that method reads them
         * and would otherwise put null values, which ImmutableMap rejects. Running this from the
         * constructor ensures the order.
         */
        private void initialize(SplashScreenActivity splashScreenActivityParam) {
            // Each get() returns a new factory object and caches nothing. Each factory receives
            // both the application component and this activity subcomponent, so a fragment created
            // under this activity can reach both scopes.
            this.splashFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
                            return new SplashFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
            this.loginFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
                            return new LoginFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
            this.resetPasswordFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory get() {
                            return new ResetPasswordFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
            this.centerDeclaimerFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory get() {
                            return new SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
            this.centerSplashScreenFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory get() {
                            return new CenterSplashScreenFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
            this.centerSelectorFragmentSubcomponentFactoryProvider =
                    new Provider<SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory>() {
                        @Override
                        public SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory get() {
                            return new SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory(
                                    SplashScreenActivitySubcomponentImpl.this.iParentApplicationComponentImpl,
                                    SplashScreenActivitySubcomponentImpl.this.splashScreenActivitySubcomponentImpl);
                        }
                    };
        }

        /**
         * This is the entry point used when the splash activity is injected. It fills the
         * activity's fields in place, and the returned instance is discarded.
         */
        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        /**
         * The dispatching injector is set first, followed by the five services. The services come
         * from providers on the application component, so whether an instance is shared between
         * the activity and its fragments depends on how those providers are scoped there, not on
         * anything in this class. The casts narrow each provider's result to the field type that
         * the members injector expects.
         */
        private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
            // The activity receives its own per-call DispatchingAndroidInjector, which its
            // fragments use later to find their factories in the map above.
            AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            SplashScreenActivity_MembersInjector.injectLanguageService(
                    instance,
                    (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
            SplashScreenActivity_MembersInjector.injectAccountService(
                    instance,
                    (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
            SplashScreenActivity_MembersInjector.injectDisclaimerService(
                    instance,
                    (CenterPolicyDisclaimerService)
                            iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider
                                    .get());
            SplashScreenActivity_MembersInjector.injectCenterService(
                    instance,
                    (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
            SplashScreenActivity_MembersInjector.injectCommunicationService(
                    instance,
                    (BackendServerHttpCommunicationService)
                            iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider
                                    .get());
            return instance;
        }
    }

    /**
     * This is the injector for CenterSelectorFragment when it is attached under the splash
     * activity. It keeps references to both parent components, but injection reads only
     * application-level providers. The fragment passed to the constructor is not stored; fields
     * are filled only when inject is called.
     */
    private static final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl
            implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment
                    .CenterSelectorFragmentSubcomponent {
        private final SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl
                sSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl = this;

        private final IParentApplicationComponentImpl iParentApplicationComponentImpl;
        private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

        private SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(
                IParentApplicationComponentImpl iParentApplicationComponentImpl,
                SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl,
                CenterSelectorFragment instance) {
            this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
            this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
        }

        /**
         * Delegates field injection for the fragment. The fragment is modified in place.
         */
        @Override
        public void inject(CenterSelectorFragment fragment) {
            injectCenterSelectorFragment(fragment);
        }

        /**
         * Fills five fields on the fragment, each taken from a provider on the application
         * component. All of these calls must complete before the fragment uses any of the
         * services.
         */
        private CenterSelectorFragment injectCenterSelectorFragment(CenterSelectorFragment instance) {
            CenterSelectorFragment_MembersInjector.injectResultHelper(
                    instance,
                    (UpdateLocalDataResultHelper)
                            iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
            CenterSelectorFragment_MembersInjector.injectCenterService(
                    instance,
                    (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
            CenterSelectorFragment_MembersInjector.injectStudentService(
                    instance,
                    (StudentService) iParentApplicationComponentImpl.provideStudentServiceProvider.get());
            CenterSelectorFragment_MembersInjector.injectLanguageService(
                    instance,
                    (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
            // The SystemInfoService field is supplied by the application component's
            // provideParentSystemInfoServiceProvider. Changing that provider changes what this
            // fragment receives.
            CenterSelectorFragment_MembersInjector.injectSystemInfoService(
                    instance,
                    (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
            return instance;
        }
    }

    /**
     * This is the injector for CenterSplashScreenFragment when it is attached under the splash
     * activity. Like the center selector injector, it keeps both parent components and does not
     * store the fragment passed at construction.
     */
    private static final class CenterSplashScreenFragmentSubcomponentImpl
            implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment
                    .CenterSplashScreenFragmentSubcomponent {
        private final CenterSplashScreenFragmentSubcomponentImpl centerSplashScreenFragmentSubcomponentImpl = this;

        private final IParentApplicationComponentImpl iParentApplicationComponentImpl;
        private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

        private CenterSplashScreenFragmentSubcomponentImpl(
                IParentApplicationComponentImpl iParentApplicationComponentImpl,
                SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl,
                CenterSplashScreenFragment instance) {
            this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
            this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
        }

        /**
         * Delegates field injection for the fragment. The fragment is modified in place.
         */
        @Override
        public void inject(CenterSplashScreenFragment fragment) {
            injectCenterSplashScreenFragment(fragment);
        }
    }
}
