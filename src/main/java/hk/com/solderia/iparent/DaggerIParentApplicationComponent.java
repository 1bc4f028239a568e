package hk.com.solderia.iparent;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfiumCore;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.server.imageUpload.ImageUploadService;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.GetApplicationLocaleService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_BindPointAndRewardActivity;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point to the application-wide object graph. Instances are never made; callers obtain
 * everything through builder().
 */
public final class DaggerIParentApplicationComponent {

  /**
   * Private so that builder() stays the only way in and every graph is built with its Application
   * set.
   */
  private DaggerIParentApplicationComponent() {}

  /**
   * Each call returns a new Builder. The concrete class is hidden behind the interface type, so
   * callers can only use the methods that IParentApplicationComponent.Builder declares.
   */
  public static IParentApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single runtime input the graph needs. All modules are created inside build(), so
   * none can be passed in from outside.
   */
  private static final class Builder implements IParentApplicationComponent.Builder {
    /**
     * Stays null until application() is called. build() checks this field before creating
     * anything.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here, at the call that passed it, not later in
      // build(). A second call replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public IParentApplicationComponent build() {
      // Throws IllegalStateException if application() was never called, so a component cannot
      // exist without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every call creates fresh module instances. Two builds from the same Builder therefore give
      // two independent graphs that share only the Application object. The arguments are
      // positional and must follow the order of the constructor's parameters.
      return new IParentApplicationComponentImpl(new CustomBackendApplicationModule(), new IParentApplicationModule(), new BackendUpdateModule(), new NetworkModule(), new UpdateLocalModule(), new StorageModule(), new iParentDatabaseModule(), new DatabaseModule(), new CacheModule(), new iParentSystemInfoServiceModule(), new SystemModule(), application);
    }
  }

  /**
   * Holds one Provider per binding. Activity, fragment and service entries hold subcomponent
   * factories, while the rest hold application-level services, repositories and infrastructure.
   */
  private static final class IParentApplicationComponentImpl implements IParentApplicationComponent {
    /**
     * Typed as the framework Application. The app-specific type is held separately in
     * provideApplicationProvider.
     */
    private Provider<Application> applicationProvider;

    /**
     * Each field of this kind yields a factory that builds a subcomponent for one activity,
     * fragment or service class. The field type ties each factory to that one class.
     */
    private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

    private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory> enrollmentRecordsFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory> enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory> enrollmentRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory> fullScreenImageViewerActivitySubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory> photoParamEditorActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory> centerCalendarFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory> centerInformationFragmentSubcomponentFactoryProvider;

    /**
     * A service is bound here alongside the activities and fragments, so it gets its subcomponent
     * factory from this same graph.
     */
    private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory> iParentGCMServiceSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory> contactInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory> photoCornerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory> centerLocationFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory> classScheduleFilterFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory> messageContactDetailActivitySubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory> classScheduleFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory> messageContactDetailFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory> couponRecordsFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory> pointAndRewardActivitySubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory> paymentRecyclerViewFragmentSubcomponentFactoryProvider;

    /**
     * Exposes the application as IParentApplication for consumers that need that concrete type
     * rather than android.app.Application.
     */
    private Provider<IParentApplication> provideApplicationProvider;

    private Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory> photoViewerActivitySubcomponentFactoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PdfiumCore> providePdfiumCoreProvider;

    private Provider<DebugUtils> provideDebugUtilsProvider;

    /**
     * Despite its name, this yields a SQLiteOpenHelper. The SQLiteDatabase itself comes from
     * provideDatabaseProvider.
     */
    private Provider<SQLiteOpenHelper> provideSQLiteDatabaseProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Supplies an array of factories, not a single factory. Code reading it must handle every
     * element.
     */
    private Provider<RuntimeTypeAdapterFactory[]> provideGsonRuntimeTypeAdapterFactoriesProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

    private Provider<ILocalization> provideILocalizationProvider;

    /**
     * The field type is an RxJava Subject of account statuses. Holders of it can both emit and
     * subscribe to status changes.
     */
    private Provider<Subject<AccountService.Status>> provideAccountStatusSubjectProvider;

    /**
     * The type parameters fix this account service to CenterRecord and ParentStudentRecord. The
     * service providers below use the same record types.
     */
    private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

    private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

    private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

    /**
     * DbHelper is the app-specific helper. The plain SQLiteOpenHelper is held in a different
     * field.
     */
    private Provider<DbHelper> provideDbHelperProvider;

    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<iParentCenterRepository> provideCenterRepositoryProvider;

    private Provider<CenterSettingRepository> provideCenterSettingRepositoryProvider;

    private Provider<iParentParentStudentRecordRepository> provideParentStudentRecordParentStudentRecordRepositoryProvider;

    private Provider<SettingRepository> provideSettingRepositoryProvider;

    private Provider<InstructorRepository> provideInstructorRepositoryProvider;

    private Provider<MessageContactRepository> provideMessageContactRepositoryProvider;

    private Provider<iParentSubjectRecordRepository> provideSubjectRecordRepositoryProvider;

    /**
     * Used under this exact name. Any assignment or lookup must spell it the same way.
     */
    private Provider<LastUpdateTimeRepository> proviceLastUpdateTimeRepositoryProvider;

    private Provider<LeaveNatureRepository> provideLeaveNatureRepositoryProvider;

    /**
     * The ten Provider<Handler> fields from here on share one type, so the compiler cannot tell
     * them apart. Only the field name says which data a handler serves, and assigning one to the
     * wrong field still compiles.
     */
    private Provider<Handler> provideCalendarHandlerProvider;

    private Provider<Handler> provideAttendanceNatureHandlerProvider;

    private Provider<Handler> provideColorSchemeHandlerProvider;

    private Provider<Handler> provideInstructorHandlerProvider;

    /**
     * Used under this exact name, like the other Handler providers.
     */
    private Provider<Handler> provideStudntHandlerProvider;

    private Provider<Handler> provideSubjectHandlerProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<Handler> provideProductHandlerProvider;

    private Provider<Handler> provideTitleHandlerProvider;

    private Provider<CalendarRepository> calendarRepositoryProvider;

    private Provider<Handler> provideCenterHandlerProvider;

    private Provider<Handler> provideCenterSettingHandlerProvider;

    private Provider<TitleRepository> provideTitleRepositoryProvider;

    /**
     * The service providers from here on are generic over CenterRecord and, where present,
     * ParentStudentRecord or iParentSubjectRecord. A different record type would not match these
     * fields.
     */
    private Provider<InstructorService<CenterRecord>> provideInstructorServiceProvider;

    private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

    private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

    private Provider<CountryCodeService<CenterRecord>> provideCountryCodeServiceProvider;

    private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

    private Provider<CountryCodeRecordRepository> provideCountryCodeRecordRepositoryProvider;

    /**
     * The field type is a Subject carrying whole lists of CenterRecord. Each emission is a
     * complete list, not a single center.
     */
    private Provider<Subject<List<CenterRecord>>> provideCenterSelectSubjectProvider;

    private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

    private Provider<ImageUploadService> provideImageUploadServiceProvider;

    /**
     * A list cache keyed to CacheCommunicationService and ParentStudentRecord. Only that service
     * and record pairing fits this field.
     */
    private Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> provideStudentCacheServiceProvider;

    private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

    private Provider<GetApplicationLocaleService> provideGetApplicationLocaleServiceProvider;

    /**
     * Listed among the services rather than with the other subcomponent factories. Position in the
     * field list has no effect on behaviour.
     */
    private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory> messageContactCenterFragmentSubcomponentFactoryProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<iParentStudentService> provideiParentStudentServiceProvider;

    private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

    private Provider<AttendanceNatureService<CenterRecord>> provideAttendanceNatureServiceProvider;

    private Provider<UserInfoService> provideUserInfoServiceProvider;

    private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

    /**
     * The type is a PublishSubject, which replays nothing. Subscribers see only the message events
     * emitted after they subscribe.
     */
    private Provider<PublishSubject<MessageEvent<CenterRecord>>> provideMessageEventSubjectProvider;

    /**
     * The type parameters tie this helper to SplashScreenActivity and
     * UpdateLocalDataRequestResponse. Using it from another activity type needs a separate
     * binding.
     */
    private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;

    private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;

    /**
     * Parameterised with IParentApplication, not android.app.Application.
     */
    private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

    private Provider<OutboxMessageService<CenterRecord>> provideOutboxMessageServiceProvider;

    private Provider<iParentMessageContactService> provideMessageContactServiceProvider;

    private Provider<iParentMessageService> provideiParentMessageServiceProvider;

    private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

    private Provider<CenterPolicyDisclaimerService<CenterRecord>> provideCenterPolicyDisclaimerServiceProvider;

    private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

    private Provider<ImageSliderService> provideImageSliderServiceProvider;

    private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

    private Provider<CouponRecordService> provideCouponRecordServiceProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

    /**
     * Used under this exact name. The cache pairs PaymentCommunicationService with
     * RetrieveParentOutstandingPaymentResponse.
     */
    private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

    private Provider<SalesRecordService> provideSalesRecordServiceProvider;

    private Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> provideStudentInfoServiceProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

    /**
     * Declared last among the fields, yet it is a subcomponent factory like the one in
     * attendanceActivitySubcomponentFactoryProvider.
     */
    private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;
  }
}
