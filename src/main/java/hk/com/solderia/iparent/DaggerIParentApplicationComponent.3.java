package hk.com.solderia.iparent;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplicationModule_ProvideContextFactory;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideGsonFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideOkHttpClientFactory;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CacheModule_ProvideStudentCacheServiceFactory;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.DatabaseModule_ProviceLastUpdateTimeRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCenterSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCountryCodeRecordRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideLeaveNatureRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideTitleRepositoryFactory;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CalendarRepository_Factory;
import hk.com.solderia.backend.database.repository.ProductRepository_Factory;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideCenterRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDbHelperFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideInstructorRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSQLiteDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_PrivideOutstandingPaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentModule_ProvideOnlinePaymentServiceFactory;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_BindPointAndRewardActivity;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideAttendanceNatureHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCalendarHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCenterHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideCenterSettingHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideColorSchemeHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideInstructorHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideProductHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideStudntHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideSubjectHandlerFactory;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule_ProvideTitleHandlerFactory;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.StorageModule_ProvideAttendanceNatureServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCalendarServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSelectSubjectFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSettingServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCountryCodeServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideFirebaseAnalyticsFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideGetApplicationLocaleServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideILocalizationFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideImageUploadServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInBoxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInstructorServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideLanguageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideProductServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentInfoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideSubjectServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideiParentStudentServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory;

import javax.inject.Provider;

/**
 * Entry holder for the application graph. All wiring lives in the nested implementation, and each
 * module instance is handed to initialize once.
 */
public final class DaggerIParentApplicationComponent {
  /**
   * Holds one Provider per binding. initialize fills every field once, and no code here reassigns
   * them, so each memoized provider stays the only source of its object for every activity,
   * fragment and service created from this component.
   */
  private static final class IParentApplicationComponentImpl implements IParentApplicationComponent {
    /**
     * Set from the Application passed in at build time. InstanceFactory returns that same object
     * on every get().
     */
    private Provider<Application> applicationProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new CalendarRepository. The repositories
     * share state only through the memoized database provider they are created from. This one
     * provider feeds both the calendar service and the database helper.
     */
    private Provider<CalendarRepository> calendarRepositoryProvider;

    /**
     * Activity, fragment and service subcomponent factory providers follow. Each is a plain
     * anonymous Provider with no caching, so every get() allocates a fresh factory bound to this
     * component. A screen's graph is only built when that screen is injected, not at startup.
     */
    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory> fullScreenImageViewerActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory> centerCalendarFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory> contactInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory> centerLocationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory> centerInformationFragmentSubcomponentFactoryProvider;

    private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory> iParentGCMServiceSubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory> classScheduleFragmentSubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory> classScheduleFilterFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory> enrollmentRecordsFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory> enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory> enrollmentRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory> couponRecordsFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory> messageContactCenterFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory> messageContactDetailFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory> messageContactDetailActivitySubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory> paymentRecyclerViewFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    /**
     * Memoized, so the outstanding-payment cache is one object. The online payment service
     * receives this same instance, and any other consumer gets it too, so cached responses are
     * shared rather than duplicated.
     */
    private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

    /**
     * Builds the whole graph in dependency order. A factory's create call keeps the Provider
     * reference it is given at that moment. Every field passed as an argument must therefore be
     * assigned on an earlier line. If a dependent is moved above its dependency, it captures a
     * null Provider, and the first get() on that path throws NullPointerException. Example: the
     * Gson provider needs the type adapter factory provider assigned just before it. Module
     * parameters are used only to create factories here, and a module that is not passed in cannot
     * be reached by any binding below.
     */
    private void initialize(final CustomBackendApplicationModule customBackendApplicationModuleParam,
        final IParentApplicationModule iParentApplicationModuleParam,
        final BackendUpdateModule backendUpdateModuleParam, final NetworkModule networkModuleParam,
        final UpdateLocalModule updateLocalModuleParam, final StorageModule storageModuleParam,
        final iParentDatabaseModule iParentDatabaseModuleParam,
        final DatabaseModule databaseModuleParam, final CacheModule cacheModuleParam,
        final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
        final SystemModule systemModuleParam, final Application applicationParam) {
      // The subcomponent factories below all follow this pattern. get() does nothing but construct
      // a small factory object, so calling it repeatedly is cheap. No two calls ever return the
      // same instance.
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
          return new SplashScreenActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.mapViewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory get() {
          return new MapViewActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.attendanceActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory get() {
          return new AttendanceActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.fullScreenImageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory get() {
          return new FullScreenImageViewerActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.photoViewerActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory get() {
          return new PhotoViewerActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.photoParamEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory get() {
          return new PhotoParamEditorActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      // Fragment subcomponent factories use the same uncached pattern as the activity ones above.
      // A fragment gets its own subcomponent each time it is injected.
      this.studentListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory get() {
          return new StudentListFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.studentInformationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory get() {
          return new StudentInformationFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.studentInformationUpdateFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory get() {
          return new StudentInformationUpdateFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.applicationSettingFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory get() {
          return new ApplicationSettingFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.centerCalendarFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory get() {
          return new CenterCalendarFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.navigationDrawerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory get() {
          return new NavigationDrawerFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.photoCornerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory get() {
          return new PhotoCornerFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.contactInformationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory get() {
          return new ContactInformationFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.centerLocationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory get() {
          return new CenterLocationFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.centerInformationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory get() {
          return new CenterInformationFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      // The messaging service gets its subcomponent factory the same way as the screens. Nothing
      // here is shared between two service instances unless it comes from a memoized provider of
      // this component.
      this.iParentGCMServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory>() {
        @Override
        public ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory get() {
          return new iParentGCMServiceSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.classScheduleFragmentSubcomponentFactoryProvider = new Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory>() {
        @Override
        public ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory get() {
          return new ClassScheduleFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.classScheduleFilterFragmentSubcomponentFactoryProvider = new Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory>() {
        @Override
        public ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory get() {
          return new ClassScheduleFilterFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.enrollmentRecordsFragmentSubcomponentFactoryProvider = new Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory>() {
        @Override
        public EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory get() {
          return new EnrollmentRecordsFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider = new Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory>() {
        @Override
        public EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory get() {
          return new EnrollmentRecordDetailViewFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.enrollmentRecordFilterFragmentSubcomponentFactoryProvider = new Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory>() {
        @Override
        public EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory get() {
          return new EnrollmentRecordFilterFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.salesRecordsFragmentSubcomponentFactoryProvider = new Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory>() {
        @Override
        public SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory get() {
          return new SalesRecordsFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.salesRecordFilterFragmentSubcomponentFactoryProvider = new Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory>() {
        @Override
        public SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory get() {
          return new SalesRecordFilterFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.couponRecordsFragmentSubcomponentFactoryProvider = new Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory>() {
        @Override
        public SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory get() {
          return new CouponRecordsFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.changePasswordFragmentSubcomponentFactoryProvider = new Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory get() {
          return new ChangePasswordFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.myAccountFragmentSubcomponentFactoryProvider = new Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory>() {
        @Override
        public MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory get() {
          return new MyAccountFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.messageContactCenterFragmentSubcomponentFactoryProvider = new Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory>() {
        @Override
        public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory get() {
          return new MessageContactCenterFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.messageContactDetailFragmentSubcomponentFactoryProvider = new Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory>() {
        @Override
        public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory get() {
          return new MessageContactDetailFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.messageContactDetailActivitySubcomponentFactoryProvider = new Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory>() {
        @Override
        public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory get() {
          return new MessageContactDetailActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.paymentFragmentSubcomponentFactoryProvider = new Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.paymentRecyclerViewFragmentSubcomponentFactoryProvider = new Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory>() {
        @Override
        public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory get() {
          return new PaymentRecyclerViewFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.checkoutFragmentSubcomponentFactoryProvider = new Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory>() {
        @Override
        public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory get() {
          return new CheckoutFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
        @Override
        public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      this.pointAndRewardActivitySubcomponentFactoryProvider = new Provider<PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory>() {
        @Override
        public PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory get() {
          return new PointAndRewardActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      // Adapter factories first, then Gson. Both are memoized, so every consumer parses with one
      // Gson carrying the same runtime type adapters. That includes the HTTP client, the backend
      // communication service and the online payment service. If Gson were unscoped, each consumer
      // would get whatever a fresh module call returns.
      this.provideGsonRuntimeTypeAdapterFactoriesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory.create(backendUpdateModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, provideGsonRuntimeTypeAdapterFactoriesProvider));
      // InstanceFactory.create rejects a null instance with NullPointerException. Passing a null
      // Application therefore fails here, before any dependent provider exists. Context, locale,
      // analytics and the database chain all derive from this provider.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Left unscoped, so each get() asks the module for the context again. Only the memoized
      // database provider built on top of it guarantees a single open database.
      this.provideContextProvider = CustomBackendApplicationModule_ProvideContextFactory.create(customBackendApplicationModuleParam, applicationProvider);
      // One memoized SQLiteDatabase handle, and the database wrapper is memoized over it. Every
      // repository below wraps this same pair. Without DoubleCheck on either step, each repository
      // could open its own handle.
      this.provideSQLiteDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideSQLiteDatabaseFactory.create(iParentDatabaseModuleParam, provideContextProvider));
      this.provideDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDatabaseFactory.create(iParentDatabaseModuleParam, provideSQLiteDatabaseProvider));
      // Repository providers are left unscoped and each get() yields a new repository. This is
      // acceptable because their state sits in the single database instance above.
      this.provideSettingRepositoryProvider = DatabaseModule_ProvideSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // A second memoized Application provider, distinct from applicationProvider. Bindings below
      // pick one or the other. Both ultimately derive from the same applicationParam.
      this.provideApplicationProvider = DoubleCheck.provider(IParentApplicationModule_ProvideApplicationFactory.create(iParentApplicationModuleParam, applicationProvider));
      this.provideParentSystemInfoServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory.create(iParentSystemInfoServiceModuleParam, provideApplicationProvider, provideSettingRepositoryProvider));
      this.provideCountryCodeRecordRepositoryProvider = DatabaseModule_ProvideCountryCodeRecordRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideCountryCodeServiceProvider = DoubleCheck.provider(StorageModule_ProvideCountryCodeServiceFactory.create(storageModuleParam, provideCountryCodeRecordRepositoryProvider));
      // The user info service needs settings, system info and country codes, and all three are
      // assigned above. Its memoized instance also feeds the HTTP client and the account service.
      this.provideUserInfoServiceProvider = DoubleCheck.provider(SystemModule_ProvideUserInfoServiceFactory.create(systemModuleParam, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideCountryCodeServiceProvider));
      this.provideGetApplicationLocaleServiceProvider = DoubleCheck.provider(StorageModule_ProvideGetApplicationLocaleServiceFactory.create(storageModuleParam, applicationProvider));
      // One memoized HTTP client combines Gson, user info, locale and system info. The backend
      // communication service and the image loading service both receive this same instance. They
      // therefore share its connection pool and whatever request setup the module applies.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideGsonProvider, provideUserInfoServiceProvider, provideGetApplicationLocaleServiceProvider, provideParentSystemInfoServiceProvider));
      // The backend communication service is memoized over the shared client and Gson. Almost
      // every network-facing service below takes this one instance.
      this.provideBackendServerHttpCommunicationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
      this.provideCenterRepositoryProvider = iParentDatabaseModule_ProvideCenterRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      this.provideTitleRepositoryProvider = DatabaseModule_ProvideTitleRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // The language service needs locale, titles, settings, system info and backend
      // communication. Centers, products, instructors, titles, localization and the disclaimer
      // service all take this instance, so it must stay assigned before them.
      this.provideLanguageServiceProvider = DoubleCheck.provider(StorageModule_ProvideLanguageServiceFactory.create(storageModuleParam, provideGetApplicationLocaleServiceProvider, provideTitleRepositoryProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
      // The account status subject takes no dependencies but must be memoized. Centers, students,
      // attendance natures, calendar, center settings, products, subjects, accounts and the last
      // update time repository all receive this one object. A change published on it therefore
      // reaches all of them.
      this.provideAccountStatusSubjectProvider = DoubleCheck.provider(SystemModule_ProvideAccountStatusSubjectFactory.create(systemModuleParam));
      this.provideCenterServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterServiceFactory.create(storageModuleParam, provideCenterRepositoryProvider, provideLanguageServiceProvider, provideAccountStatusSubjectProvider));
      // The account service pulls in nine providers, each assigned on an earlier line. It is
      // memoized, and the update, disclaimer, result helper, payment and inbox bindings below all
      // share it.
      this.provideAccountServiceProvider = DoubleCheck.provider(SystemModule_ProvideAccountServiceFactory.create(systemModuleParam, provideUserInfoServiceProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider, provideAccountStatusSubjectProvider, provideApplicationProvider));
      // The only repository here created with the account status subject as well as the database.
      // Like the other repositories it is unscoped. It is passed to both the update services and
      // the database helper.
      this.proviceLastUpdateTimeRepositoryProvider = DatabaseModule_ProviceLastUpdateTimeRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider, provideAccountStatusSubjectProvider);
      this.provideParentStudentRecordParentStudentRecordRepositoryProvider = iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      // Image upload is built before student info because student info takes it as a dependency.
      this.provideImageUploadServiceProvider = DoubleCheck.provider(StorageModule_ProvideImageUploadServiceFactory.create(storageModuleParam, provideBackendServerHttpCommunicationServiceProvider));
      this.provideStudentInfoServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentInfoServiceFactory.create(storageModuleParam, provideImageUploadServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
      this.provideStudentCacheServiceProvider = DoubleCheck.provider(CacheModule_ProvideStudentCacheServiceFactory.create(cacheModuleParam, provideBackendServerHttpCommunicationServiceProvider));
      // The parent student service combines its record repository, student info, backend
      // communication, the student cache and the account status subject. The plain student service
      // at the student service binding is built from this memoized instance, so both names resolve
      // to related objects rather than two separate graphs.
      this.provideiParentStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideiParentStudentServiceFactory.create(storageModuleParam, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideStudentInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideStudentCacheServiceProvider, provideAccountStatusSubjectProvider));
      this.provideLeaveNatureRepositoryProvider = DatabaseModule_ProvideLeaveNatureRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideAttendanceNatureServiceProvider = DoubleCheck.provider(StorageModule_ProvideAttendanceNatureServiceFactory.create(storageModuleParam, provideLeaveNatureRepositoryProvider, provideParentSystemInfoServiceProvider, provideAccountStatusSubjectProvider));
      // Update handler providers are unscoped, so each get() creates a new handler. Every handler
      // except the colour scheme one takes the memoized center service plus the service it
      // updates. They are gathered into the handler set further down.
      this.provideAttendanceNatureHandlerProvider = UpdateLocalModule_ProvideAttendanceNatureHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideAttendanceNatureServiceProvider);
      // CalendarRepository has an injectable constructor, so it is created without a module
      // parameter. It still receives the shared database provider.
      this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideDatabaseProvider);
      this.provideCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideCalendarServiceFactory.create(storageModuleParam, calendarRepositoryProvider, provideAccountStatusSubjectProvider));
      this.provideCalendarHandlerProvider = UpdateLocalModule_ProvideCalendarHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider);
      this.provideCenterHandlerProvider = UpdateLocalModule_ProvideCenterHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider);
      this.provideCenterSettingRepositoryProvider = DatabaseModule_ProvideCenterSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideCenterSettingServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterSettingServiceFactory.create(storageModuleParam, provideCenterSettingRepositoryProvider, provideAccountStatusSubjectProvider));
      this.provideCenterSettingHandlerProvider = UpdateLocalModule_ProvideCenterSettingHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCenterSettingServiceProvider);
      // The product repository is also built without a module but needs the language service,
      // which must already be assigned.
      this.productRepositoryProvider = ProductRepository_Factory.create(provideDatabaseProvider, provideLanguageServiceProvider);
      this.provideProductServiceProvider = DoubleCheck.provider(StorageModule_ProvideProductServiceFactory.create(storageModuleParam, productRepositoryProvider, provideAccountStatusSubjectProvider));
      this.provideProductHandlerProvider = UpdateLocalModule_ProvideProductHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideProductServiceProvider);
      this.provideSubjectRecordRepositoryProvider = iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      this.provideSubjectServiceProvider = DoubleCheck.provider(StorageModule_ProvideSubjectServiceFactory.create(storageModuleParam, provideSubjectRecordRepositoryProvider, provideAccountStatusSubjectProvider));
      this.provideSubjectHandlerProvider = UpdateLocalModule_ProvideSubjectHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideSubjectServiceProvider);
      this.provideTitleHandlerProvider = UpdateLocalModule_ProvideTitleHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider);
      // The student service is derived from the memoized parent student service. The student
      // handler and the online payment service both see data produced through that one instance.
      this.provideStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentServiceFactory.create(storageModuleParam, provideiParentStudentServiceProvider));
      this.provideStudntHandlerProvider = UpdateLocalModule_ProvideStudntHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideStudentServiceProvider, provideApplicationProvider);
      this.provideInstructorRepositoryProvider = iParentDatabaseModule_ProvideInstructorRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      this.provideInstructorServiceProvider = DoubleCheck.provider(StorageModule_ProvideInstructorServiceFactory.create(storageModuleParam, provideInstructorRepositoryProvider, provideLanguageServiceProvider));
      this.provideInstructorHandlerProvider = UpdateLocalModule_ProvideInstructorHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideInstructorServiceProvider);
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(StorageModule_ProvideFirebaseAnalyticsFactory.create(storageModuleParam, applicationProvider));
      // The colour scheme handler is the one handler that does not depend on the center service.
      // It uses analytics, user info and system info instead.
      this.provideColorSchemeHandlerProvider = UpdateLocalModule_ProvideColorSchemeHandlerFactory.create(updateLocalModuleParam, provideFirebaseAnalyticsProvider, provideUserInfoServiceProvider, provideParentSystemInfoServiceProvider);
      // Builder counts are 10 individual providers and 0 collection providers, matching the ten
      // addProvider calls. The handler provider goes on to the set builder, so when adding or
      // removing a handler the counts must be kept consistent with the calls. The result is a Set,
      // so the call order here fixes no iteration order that consumers may rely on. Two handlers
      // that compare equal would collapse into one element.
      this.setOfHandlerProvider = SetFactory.builder(10, 0).addProvider(provideAttendanceNatureHandlerProvider).addProvider(provideCalendarHandlerProvider).addProvider(provideCenterHandlerProvider).addProvider(provideCenterSettingHandlerProvider).addProvider(provideProductHandlerProvider).addProvider(provideSubjectHandlerProvider).addProvider(provideTitleHandlerProvider).addProvider(provideStudntHandlerProvider).addProvider(provideInstructorHandlerProvider).addProvider(provideColorSchemeHandlerProvider).build();
      // The update services are memoized over backend communication, system info, centers,
      // accounts, the last update time repository, parent students, settings and the handler set.
      // The set must already be assigned, and the result helper needs this provider to be assigned
      // before it.
      this.provideIParentUpdateLocalDataServicesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory.create(backendUpdateModuleParam, provideBackendServerHttpCommunicationServiceProvider, provideParentSystemInfoServiceProvider, provideCenterServiceProvider, provideAccountServiceProvider, proviceLastUpdateTimeRepositoryProvider, provideiParentStudentServiceProvider, provideSettingRepositoryProvider, setOfHandlerProvider));
      // The PDF renderer is memoized and assigned before the image loading service, which takes it
      // along with the shared HTTP client.
      this.providePdfiumCoreProvider = DoubleCheck.provider(SystemModule_ProvidePdfiumCoreFactory.create(systemModuleParam, provideApplicationProvider));
      this.provideGlideServiceProvider = DoubleCheck.provider(SystemModule_ProvideGlideServiceFactory.create(systemModuleParam, provideApplicationProvider, providePdfiumCoreProvider, provideOkHttpClientProvider));
      // The database helper takes the same unscoped repository providers that the services use.
      // The repository objects it gets are separate instances, but they all operate on the one
      // memoized database.
      this.provideDbHelperProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDbHelperFactory.create(iParentDatabaseModuleParam, provideSettingRepositoryProvider, provideCenterSettingRepositoryProvider, calendarRepositoryProvider, provideCenterRepositoryProvider, provideTitleRepositoryProvider, productRepositoryProvider, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideSubjectRecordRepositoryProvider, proviceLastUpdateTimeRepositoryProvider, provideLeaveNatureRepositoryProvider));
      // The disclaimer service depends on centers, language, accounts, backend communication and
      // settings, all memoized or assigned earlier.
      this.provideCenterPolicyDisclaimerServiceProvider = DoubleCheck.provider(SystemModule_ProvideCenterPolicyDisclaimerServiceFactory.create(systemModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideSettingRepositoryProvider));
      this.provideILocalizationProvider = DoubleCheck.provider(StorageModule_ProvideILocalizationFactory.create(storageModuleParam, provideLanguageServiceProvider, provideCenterServiceProvider));
      this.provideCenterBGImageServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider));
      // The result helper needs the update services, so it must stay after that assignment. It is
      // memoized, so all its consumers share one instance.
      this.provideUpdateLocalDataResultHelperProvider = DoubleCheck.provider(BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory.create(backendUpdateModuleParam, provideLanguageServiceProvider, provideIParentUpdateLocalDataServicesProvider, provideAccountServiceProvider, provideCenterServiceProvider, provideApplicationProvider));
      // One memoized center selection subject, derived from the center service. The online payment
      // service receives this same instance.
      this.provideCenterSelectSubjectProvider = DoubleCheck.provider(StorageModule_ProvideCenterSelectSubjectFactory.create(storageModuleParam, provideCenterServiceProvider));
      // PaymentModule factories are created without a module instance, unlike StorageModule ones.
      // No PaymentModule parameter is needed in initialize.
      this.privideOutstandingPaymentServiceProvider = DoubleCheck.provider(PaymentModule_PrivideOutstandingPaymentServiceFactory.create(provideBackendServerHttpCommunicationServiceProvider));
      // Online payment takes eleven providers, including the selection subject, the outstanding
      // payment cache and Gson. All must be assigned above this line.
      this.provideOnlinePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvideOnlinePaymentServiceFactory.create(provideCenterServiceProvider, provideCenterSelectSubjectProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideSubjectServiceProvider, provideProductServiceProvider, provideILocalizationProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, privideOutstandingPaymentServiceProvider, provideGsonProvider));
      // The inbox service is the last binding. Nothing in initialize depends on it, so it can move
      // freely as long as centers, accounts and backend communication stay above it.
      this.provideInBoxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideInBoxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    }
  }
}
