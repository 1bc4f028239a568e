/*
 * Builds the app's object graph with Dagger. builder() collects the Application, and build()
 * creates one IParentApplicationComponentImpl that turns eleven module objects into Provider
 * fields. Many of those fields are memoized with DoubleCheck, so each such service, subject, HTTP
 * client and database object exists once per component. inject fills the application's own fields
 * and hands it a DispatchingAndroidInjector. That injector's class-keyed map sends each activity,
 * fragment or service class to a factory, which builds a small subcomponent for one instance;
 * every subcomponent reads the application's provider fields directly. The attendance, main and
 * splash activity subcomponents also own fragment factories and build larger maps, so fragments
 * registered only there are resolved through that activity's injector; initialize and then
 * initialize2 must fill the provider fields in dependency order before any get() runs.
 */
package hk.com.solderia.iparent;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfiumCore;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplicationModule_ProvideContextFactory;
import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideGsonFactory;
import hk.com.solderia.backend.communication.NetworkModule_ProvideOkHttpClientFactory;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.communication.cache.CacheModule_ProvideStudentCacheServiceFactory;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.DatabaseModule_ProviceLastUpdateTimeRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCenterSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideCountryCodeRecordRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideLeaveNatureRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.DatabaseModule_ProvideTitleRepositoryFactory;
import hk.com.solderia.backend.database.repository.CalendarRepository;
import hk.com.solderia.backend.database.repository.CalendarRepository_Factory;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.LeaveNatureRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.database.repository.ProductRepository_Factory;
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
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterDeclaimerFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindCenterSelectorFragment;
import hk.com.solderia.iparent.activity.MainActivityModule_BindNotificationsCenterFragment;
import hk.com.solderia.iparent.activity.MainActivity_MembersInjector;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.MapViewActivity_MembersInjector;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_ProvideSelfMakeupServiceFactory;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideCenterRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideDbHelperFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideInstructorRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideMessageContactRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSQLiteDatabaseFactory;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory;
import hk.com.solderia.iparent.database.repository.iParentCenterRepository;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;
import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_ProvideEnrollmentServicesFactory;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.LoginFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.fragment.SplashFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment_MembersInjector;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity_MembersInjector;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment_MembersInjector;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_ProvideMessageContactServiceFactory;
import hk.com.solderia.iparent.messages.MessageModule_ProvideMessageEventSubjectFactory;
import hk.com.solderia.iparent.messages.MessageModule_ProvideiParentMessageServiceFactory;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.ChangePasswordFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountFragment;
import hk.com.solderia.iparent.myaccount.MyAccountFragment_MembersInjector;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindChangePasswordFragment;
import hk.com.solderia.iparent.myaccount.MyAccountModule_BindMyAccountFragment;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideImageSliderServiceFactory;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideNotificationServiceFactory;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentFragment;
import hk.com.solderia.iparent.payment.PaymentFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_PrivideOutstandingPaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentModule_ProvideOnlinePaymentServiceFactory;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentRecyclerViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment_MembersInjector;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity_MembersInjector;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_BindPointAndRewardActivity;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_ProvideNotificationServiceFactory;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_ProvideCouponRecordServiceFactory;
import hk.com.solderia.iparent.sales.SalesModule_ProvideSalesRecordServiceFactory;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory;
import hk.com.solderia.iparent.service.BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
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
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.StorageModule_ProvideAttendanceNatureServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCalendarServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSelectSubjectFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCenterSettingServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideClassScheduleServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideCountryCodeServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideFirebaseAnalyticsFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideGetApplicationLocaleServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideILocalizationFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideImageUploadServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInBoxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideInstructorServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideLanguageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideOutboxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvidePhotoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideProductServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentCalendarServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentInfoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideSubjectServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideiParentStudentServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideDebugUtilsFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity_MembersInjector;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point to the application-wide object graph. Instances are never made; callers obtain
 * everything through builder().
 *
 * Holds the implementation of IParentApplicationComponent that wires the app's activities,
 * fragments and the GCM service to their injectors.
 *
 * Entry holder for the application graph. All wiring lives in the nested implementation, and each
 * module instance is handed to initialize once.
 *
 * This holds the application dependency graph and the per-screen subcomponents for the
 * points-and-rewards activity and the payment fragments.
 *
 * Root holder for the application's injection graph. Each activity subcomponent keeps a reference
 * to the application component, and each fragment subcomponent keeps references to both its
 * activity and the application component, so inner scopes can read bindings from outer ones.
 *
 * Root of the object graph. Each nested class below injects one fragment or activity type, and
 * every fragment service is resolved through the application-level component.
 *
 * This is the top-level holder for the application component and its nested activity and fragment
 * subcomponents. Each nested subcomponent keeps references to its parent components instead of
 * copying bindings from them.
 *
 * Application-level wiring for the screens below. Each nested type either builds a per-screen
 * subcomponent or fills one screen's fields from the provider fields held by
 * IParentApplicationComponentImpl.
 *
 * The suppression applies to every nested class as well, so raw or unchecked provider types
 * anywhere in this file compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIParentApplicationComponent {

  private DaggerIParentApplicationComponent() {}

  // Each call returns a new Builder with no Application set, so build() on it fails until
  // application(...) has been called. Two builders produce two independent components, each with
  // its own memoized database, HTTP client and services; nothing is shared between them.
  public static IParentApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Collects the one input the caller must supply, the Application. Every module object is created
  // inside build() with its no-argument constructor rather than being passed in, so a caller
  // cannot substitute a module through this builder.
  private static final class Builder implements IParentApplicationComponent.Builder {
    /**
     * Stays null until application(...) is called. build() checks it rather than falling back to a
     * default, so a component is never built without an Application behind its context, locale,
     * Firebase and database bindings.
     */
    private Application application;

    /**
     * Returns the same builder instance, so the call can be chained straight into build(). Calling
     * it a second time replaces the earlier Application, because only the latest value is kept in
     * the field.
     */
    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException here, at the caller's line, instead of
      // surfacing later as a null deep inside one of the database or context factories.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Can be called more than once on the same builder. Each call makes new module objects and a
     * new component around the same Application, so the two results share no memoized objects and
     * would, for example, each open their own SQLiteOpenHelper.
     */
    @Override
    public IParentApplicationComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called, so
      // an incomplete builder fails at build time instead of yielding a component whose
      // application provider would wrap null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The arguments must follow the constructor's parameter order exactly: eleven modules, from
      // CustomBackendApplicationModule through SystemModule, then the Application. Passing two
      // modules of different types in swapped positions would not compile, which keeps this list
      // honest.
      return new IParentApplicationComponentImpl(new CustomBackendApplicationModule(), new IParentApplicationModule(), new BackendUpdateModule(), new NetworkModule(), new UpdateLocalModule(), new StorageModule(), new iParentDatabaseModule(), new DatabaseModule(), new CacheModule(), new iParentSystemInfoServiceModule(), new SystemModule(), application);
    }
  }

  /**
   * Holds one Provider per binding. Activity, fragment and service entries hold subcomponent
   * factories, while the rest hold application-level services, repositories and infrastructure.
   *
   * Holds one Provider per binding. initialize fills every field once, and no code here reassigns
   * them, so each memoized provider stays the only source of its object for every activity,
   * fragment and service created from this component.
   *
   * Every Provider field below is null until initialize or initialize2 assigns it. Nothing that
   * reads a provider may run before the constructor returns.
   *
   * This is the application-wide dependency graph. Each provider field is set once during
   * initialization, and after that the subcomponents below read these fields directly rather than
   * holding their own providers.
   */
  private static final class IParentApplicationComponentImpl implements IParentApplicationComponent {
    /**
     * The only module kept as a field after construction. settingRepository() calls the
     * SettingRepository provide method on it each time it runs, so it must outlive the
     * constructor; the other modules stay reachable only through the factories that were built
     * from them.
     */
    private final DatabaseModule databaseModule;

    /**
     * Gives the anonymous Provider classes in initialize a way to pass the component along,
     * because inside those classes a plain this would mean the Provider itself. The initializer
     * runs before the constructor body, so it is already set when initialize builds those classes.
     */
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl = this;

    /**
     * Typed as the framework Application. The app-specific type is held separately in
     * provideApplicationProvider.
     *
     * Set from the Application passed in at build time. InstanceFactory returns that same object
     * on every get().
     */
    private Provider<Application> applicationProvider;

    /**
     * Each field of this kind yields a factory that builds a subcomponent for one activity,
     * fragment or service class. The field type ties each factory to that one class.
     *
     * These subcomponent factory providers are the values of the injector map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf. A field declared here but left out of
     * that map is never reachable through the dispatching injector.
     *
     * Activity, fragment and service subcomponent factory providers follow. Each is a plain
     * anonymous Provider with no caching, so every get() allocates a fresh factory bound to this
     * component. A screen's graph is only built when that screen is injected, not at startup.
     */
    private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

    /**
     * Like every subcomponent factory provider here, it is assigned at the top of initialize and
     * read again each time one of the four injector maps is built, so the maps always wrap these
     * exact provider objects.
     */
    private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory> enrollmentRecordsFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory> enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory> enrollmentRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory> fullScreenImageViewerActivitySubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory> photoParamEditorActivitySubcomponentFactoryProvider;

    /**
     * The student list, student information, student update, settings, calendar, drawer, photo
     * corner, contact, location and center information fragment factories all come from
     * FragmentBindingModule and are reachable from the application map and from every activity
     * map.
     */
    private Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory> studentListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory> studentInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory> studentInformationUpdateFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory> centerCalendarFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory> centerInformationFragmentSubcomponentFactoryProvider;

    /**
     * The only service-type entry among these providers. The GCM service is injected through the
     * same class-keyed maps as the activities and fragments, so its subcomponent comes from
     * whichever injector the service asks.
     */
    private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory> iParentGCMServiceSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory> contactInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory> photoCornerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory> centerLocationFragmentSubcomponentFactoryProvider;

    /**
     * The splash screen activity's factory builds a subcomponent that owns six fragment factory
     * providers of its own, so injecting that activity prepares the splash-only fragments as well.
     */
    private Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    /**
     * The main activity's factory builds a subcomponent that owns five fragment factory providers,
     * including its own center selector and center declaimer factories.
     */
    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory> classScheduleFilterFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory> messageContactDetailActivitySubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory> classScheduleFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory> messageContactDetailFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory> couponRecordsFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory> salesRecordsFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory> salesRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory> pointAndRewardActivitySubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory> paymentRecyclerViewFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    /**
     * Memoized, built in initialize from applicationProvider through IParentApplicationModule. It
     * feeds system info, account service, the student handler, PdfiumCore, Glide, the result
     * helper, the message contact service and the class schedule service with the app-typed
     * application.
     */
    private Provider<IParentApplication> provideApplicationProvider;

    private Provider<ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory> photoViewerActivitySubcomponentFactoryProvider;

    /**
     * Not memoized: each get() calls the module's context method again with the same Application.
     * Its only reader here is the memoized SQLiteOpenHelper binding, so in practice it is asked
     * once, when that helper is first created.
     */
    private Provider<Context> provideContextProvider;

    /**
     * One PdfiumCore per component, shared by the Glide service and the outbox message service.
     * The outbox binding is assigned in initialize2 and captures this field, so it depends on
     * initialize having set it first.
     */
    private Provider<PdfiumCore> providePdfiumCoreProvider;

    /**
     * Assigned in initialize2 from the system info service. The camera scan code fragment is its
     * only injection site, so it is first created when that fragment is injected.
     */
    private Provider<DebugUtils> provideDebugUtilsProvider;

    /**
     * Declared as SQLiteOpenHelper despite its name. It is the memoized helper from which
     * provideDatabaseProvider obtains its SQLiteDatabase, and it is built from the unscoped
     * context provider.
     */
    private Provider<SQLiteOpenHelper> provideSQLiteDatabaseProvider;

    /**
     * One OkHttpClient per component, built from Gson, user info, locale and system info. The
     * communication service, the Glide service, main activity, message detail screens, photo
     * corner, notifications and the full-screen viewer all receive this same client object.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Holds an array of Gson runtime type adapter factories. It is memoized, so the Gson binding
     * reads one array object for the life of the component, and that single array configures the
     * only Gson instance.
     */
    private Provider<RuntimeTypeAdapterFactory[]> provideGsonRuntimeTypeAdapterFactoriesProvider;

    /**
     * One Gson per component, configured from the adapter factory array. It is shared by the HTTP
     * client, the communication service, online payments and the login, splash and web view
     * fragments, so they all parse with the same adapters.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * The most widely shared binding. It is built once from the HTTP client and Gson, then passed
     * into nearly every service and into several screens directly, so all server calls made
     * through this graph go through one object.
     */
    private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

    /**
     * Memoized and built from the language and center services, so it must be assigned after both.
     * The notification, payment, photo, message contact and coupon bindings capture this field
     * when they are created.
     */
    private Provider<ILocalization> provideILocalizationProvider;

    /**
     * One subject per component. The center, account, student, calendar, product, subject, center
     * setting and attendance nature services and every last-update-time repository receive this
     * same object, so a status pushed on it reaches each of them that subscribes.
     */
    private Provider<Subject<AccountService.Status>> provideAccountStatusSubjectProvider;

    /**
     * Memoized. Its factory needs user info, settings, system info, language, communication, the
     * center service, the status subject and the app-typed application, so it is assigned only
     * after all eight exist in initialize.
     */
    private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

    /**
     * Built from the app-typed application and the setting repository provider, and memoized.
     * Almost every screen receives this one object as its SystemInfoService, so state it holds is
     * seen everywhere in the app.
     */
    private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

    /**
     * Memoized in initialize2 from the center and communication services. The class schedule
     * fragment is the only screen that receives it.
     */
    private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

    /**
     * Memoized. It receives ten repository providers, all unscoped, so the repositories it obtains
     * are separate objects from those held inside the services, though every one of them wraps the
     * single shared SQLiteDatabase.
     */
    private Provider<DbHelper> provideDbHelperProvider;

    /**
     * Memoized, so every repository built anywhere in the graph, including the one
     * settingRepository() makes, wraps this single database object taken from the single helper.
     */
    private Provider<SQLiteDatabase> provideDatabaseProvider;

    /**
     * Repository providers like this one are not memoized. Each get() builds a new repository
     * around the shared SQLiteDatabase, and each memoized service keeps the one repository it got
     * when it was first created.
     */
    private Provider<iParentCenterRepository> provideCenterRepositoryProvider;

    private Provider<CenterSettingRepository> provideCenterSettingRepositoryProvider;

    private Provider<iParentParentStudentRecordRepository> provideParentStudentRecordParentStudentRecordRepositoryProvider;

    /**
     * Unscoped and read by many bindings: system info, user info, language, account, update-local
     * services, DbHelper and the policy service each obtain their own SettingRepository, all
     * backed by the same database.
     */
    private Provider<SettingRepository> provideSettingRepositoryProvider;

    private Provider<InstructorRepository> provideInstructorRepositoryProvider;

    private Provider<MessageContactRepository> provideMessageContactRepositoryProvider;

    private Provider<iParentSubjectRecordRepository> provideSubjectRecordRepositoryProvider;

    /**
     * Unlike the other repositories, this one also receives the account status subject, so every
     * instance it builds is handed that one shared subject along with the database.
     */
    private Provider<LastUpdateTimeRepository> proviceLastUpdateTimeRepositoryProvider;

    private Provider<LeaveNatureRepository> provideLeaveNatureRepositoryProvider;

    /**
     * The Handler providers are unscoped and feed only setOfHandlerProvider. Each get() runs the
     * update-local module method again, so a new handler object is made on every call.
     */
    private Provider<Handler> provideCalendarHandlerProvider;

    private Provider<Handler> provideAttendanceNatureHandlerProvider;

    private Provider<Handler> provideColorSchemeHandlerProvider;

    private Provider<Handler> provideInstructorHandlerProvider;

    private Provider<Handler> provideStudntHandlerProvider;

    private Provider<Handler> provideSubjectHandlerProvider;

    /**
     * Built through ProductRepository's own factory rather than a module method. It needs the
     * language service as well as the database, so the language service must be assigned before
     * it.
     */
    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

    private Provider<Handler> provideProductHandlerProvider;

    private Provider<Handler> provideTitleHandlerProvider;

    /**
     * Uses CalendarRepository's own factory with only the database. The calendar service and
     * DbHelper each obtain a separate instance from it.
     */
    private Provider<CalendarRepository> calendarRepositoryProvider;

    private Provider<Handler> provideCenterHandlerProvider;

    private Provider<Handler> provideCenterSettingHandlerProvider;

    /**
     * Collects the ten Handler providers. Each get() asks all ten again and returns a new set, so
     * it is the memoized update-local services binding, its only consumer, that makes the set
     * effectively built once. Two handlers equal by equals would collapse into one element.
     */
    private Provider<Set<Handler>> setOfHandlerProvider;

    private Provider<TitleRepository> provideTitleRepositoryProvider;

    private Provider<InstructorService<CenterRecord>> provideInstructorServiceProvider;

    private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

    private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

    private Provider<CountryCodeService<CenterRecord>> provideCountryCodeServiceProvider;

    private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

    private Provider<CountryCodeRecordRepository> provideCountryCodeRecordRepositoryProvider;

    /**
     * One subject per component, created from the center service. The online payment service is
     * its only consumer in this graph.
     */
    private Provider<Subject<List<CenterRecord>>> provideCenterSelectSubjectProvider;

    /**
     * Memoized in initialize2. The student calendar service captures it, so
     * provideStudentCalendarServiceProvider must be assigned after it.
     */
    private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

    private Provider<ImageUploadService> provideImageUploadServiceProvider;

    /**
     * Built by CacheModule from the communication service alone. Only the iParent student service
     * consumes it, so one student cache list exists per component.
     */
    private Provider<CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord>> provideStudentCacheServiceProvider;

    private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

    private Provider<GetApplicationLocaleService> provideGetApplicationLocaleServiceProvider;

    /**
     * Declared among the service providers but assigned together with the other subcomponent
     * factory providers at the start of initialize.
     */
    private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory> messageContactCenterFragmentSubcomponentFactoryProvider;

    /**
     * Memoized from the framework-typed Application, not the app-typed one. The color scheme
     * handler and the login and splash fragments share this instance.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    /**
     * Memoized. StudentService is built by wrapping this one, and the student list, student
     * information and student update fragments receive this provider's object directly instead of
     * the wrapper.
     */
    private Provider<iParentStudentService> provideiParentStudentServiceProvider;

    private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

    private Provider<AttendanceNatureService<CenterRecord>> provideAttendanceNatureServiceProvider;

    /**
     * Memoized from SystemModule with settings, system info and the country code service. It feeds
     * both the HTTP client and the color scheme handler, so both see the same user information.
     */
    private Provider<UserInfoService> provideUserInfoServiceProvider;

    /**
     * Memoized. Its first get() makes the handler set, so the ten handlers are created once for
     * this object; the application and the result helper both receive this one instance.
     */
    private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

    /**
     * One PublishSubject per component, shared by the message contact service and the iParent
     * message service, so an event one of them pushes reaches subscribers of the other.
     */
    private Provider<PublishSubject<MessageEvent<CenterRecord>>> provideMessageEventSubjectProvider;

    /**
     * Memoized and passed to many screens. Its type arguments fix it to CenterRecord,
     * iParentUpdateLocalDataEvent, SplashScreenActivity and UpdateLocalDataRequestResponse; main
     * activity and the splash fragments inject it through a raw cast.
     */
    private Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> provideUpdateLocalDataResultHelperProvider;

    /**
     * Assigned at the very end of initialize because initialize2's iParent message service binding
     * reads it. The navigation drawer receives this inbox service directly rather than the
     * combined message service.
     */
    private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;

    /**
     * Memoized from the app-typed application, PdfiumCore and the HTTP client. Only the
     * application is injected with it here.
     */
    private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

    /**
     * The first binding set in initialize2. It needs PdfiumCore and the account, center, language
     * and communication services, all assigned in initialize.
     */
    private Provider<OutboxMessageService<CenterRecord>> provideOutboxMessageServiceProvider;

    /**
     * Takes eleven providers, among them the message contact repository, the last-update-time
     * repository and the shared message event subject. The iParent message service binding
     * captures this field, so it must be assigned first.
     */
    private Provider<iParentMessageContactService> provideMessageContactServiceProvider;

    /**
     * Built after the contact service in initialize2 because it takes that provider. It also takes
     * both the inbox and outbox services and the shared event subject.
     */
    private Provider<iParentMessageService> provideiParentMessageServiceProvider;

    /**
     * Comes from EnrollmentModule without a module instance. Main activity, the payment list and
     * all three enrollment record fragments share it.
     */
    private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

    /**
     * Shared by the splash screen activity, both center declaimer fragment variants and the center
     * policy and privacy policy fragments.
     */
    private Provider<CenterPolicyDisclaimerService<CenterRecord>> provideCenterPolicyDisclaimerServiceProvider;

    /**
     * Combines the center, calendar, class schedule and communication services. It is injected
     * into the class schedule and center calendar fragments.
     */
    private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

    /**
     * Created from the language and center services. The notification service binding takes it,
     * and the notifications center fragment also receives it directly.
     */
    private Provider<ImageSliderService> provideImageSliderServiceProvider;

    /**
     * Built from system info, communication and center services. Both center declaimer fragments
     * and the login and reset password fragments share it.
     */
    private Provider<CenterBGImageService<CenterRecord>> provideCenterBGImageServiceProvider;

    /**
     * Memoized at the end of initialize2. The checkout and coupon records fragments share this
     * instance.
     */
    private Provider<CouponRecordService> provideCouponRecordServiceProvider;

    /**
     * Depends on the image slider service, so it is assigned after it in initialize2. Only the
     * notifications center fragment uses it.
     */
    private Provider<NotificationService> provideNotificationServiceProvider;

    /**
     * Depends on eleven providers, including the outstanding-payment cache and the center
     * selection subject, so it is among the last bindings assigned in initialize. Web view,
     * checkout, payment list, payment fragment, main activity and the GCM service share it.
     */
    private Provider<OnlinePaymentService> provideOnlinePaymentServiceProvider;

    /**
     * Used under this exact name. The cache pairs PaymentCommunicationService with
     * RetrieveParentOutstandingPaymentResponse.
     *
     * Memoized, so the outstanding-payment cache is one object. The online payment service
     * receives this same instance, and any other consumer gets it too, so cached responses are
     * shared rather than duplicated.
     */
    private Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> privideOutstandingPaymentServiceProvider;

    /**
     * Memoized in initialize2. The payment list, coupon records, sales records and sales filter
     * fragments share it.
     */
    private Provider<SalesRecordService> provideSalesRecordServiceProvider;

    /**
     * Built from the image upload and communication services. Only the iParent student service
     * binding consumes it.
     */
    private Provider<StudentInfoService<CenterRecord, ParentStudentRecord>> provideStudentInfoServiceProvider;

    /**
     * Memoized and built from the locale service, title repository, setting repository, system
     * info and communication service. The center service, product repository, instructor service
     * and many screens consume it, so it is assigned early in initialize.
     */
    private Provider<LanguageService> provideLanguageServiceProvider;

    /**
     * Assigned in initialize2. Only the photo corner fragment receives it.
     */
    private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

    /**
     * Declared last but assigned with the other subcomponent factory providers at the top of
     * initialize.
     */
    private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

    /**
     * Order matters here: the database module is stored, then initialize fills the factories and
     * most bindings, then initialize2 fills bindings that read fields initialize set. Swapping the
     * two calls would make the outbox, message and notification bindings capture null providers.
     */
    private IParentApplicationComponentImpl(CustomBackendApplicationModule customBackendApplicationModuleParam,
        IParentApplicationModule iParentApplicationModuleParam,
        BackendUpdateModule backendUpdateModuleParam, NetworkModule networkModuleParam,
        UpdateLocalModule updateLocalModuleParam, StorageModule storageModuleParam,
        iParentDatabaseModule iParentDatabaseModuleParam, DatabaseModule databaseModuleParam,
        CacheModule cacheModuleParam, iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
        SystemModule systemModuleParam, Application applicationParam) {
      // Stored before either initialize method runs. Those methods use their own parameter;
      // settingRepository() is the later reader of this field.
      this.databaseModule = databaseModuleParam;
      // Assigns the thirty-six subcomponent factory providers and the bindings up to the inbox
      // message service.
      initialize(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
      // Runs only after initialize returns, so every field it reads, such as PdfiumCore,
      // ILocalization and the inbox service, is already set.
      this.initialize2(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
    }

    /**
     * Builds a new immutable map on each call, keyed by class; 36 entries match the expected size.
     * Guava's builder throws at build() when a key repeats and rejects null values, so each class
     * appears once and every provider field must already be assigned.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The center selector, center declaimer, notifications, policy, splash-screen and attendance
      // fragments are absent, so this injector cannot inject them; only their host activity's
      // injector holds those keys. The raw Provider casts let each typed provider sit under the
      // shared value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(AttendanceActivity.class, (Provider) attendanceActivitySubcomponentFactoryProvider).put(FullScreenImageViewerActivity.class, (Provider) fullScreenImageViewerActivitySubcomponentFactoryProvider).put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentFactoryProvider).put(PhotoParamEditorActivity.class, (Provider) photoParamEditorActivitySubcomponentFactoryProvider).put(StudentListFragment.class, (Provider) studentListFragmentSubcomponentFactoryProvider).put(StudentInformationFragment.class, (Provider) studentInformationFragmentSubcomponentFactoryProvider).put(StudentInformationUpdateFragment.class, (Provider) studentInformationUpdateFragmentSubcomponentFactoryProvider).put(ApplicationSettingFragment.class, (Provider) applicationSettingFragmentSubcomponentFactoryProvider).put(CenterCalendarFragment.class, (Provider) centerCalendarFragmentSubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider).put(PhotoCornerFragment.class, (Provider) photoCornerFragmentSubcomponentFactoryProvider).put(ContactInformationFragment.class, (Provider) contactInformationFragmentSubcomponentFactoryProvider).put(CenterLocationFragment.class, (Provider) centerLocationFragmentSubcomponentFactoryProvider).put(CenterInformationFragment.class, (Provider) centerInformationFragmentSubcomponentFactoryProvider).put(iParentGCMService.class, (Provider) iParentGCMServiceSubcomponentFactoryProvider).put(ClassScheduleFragment.class, (Provider) classScheduleFragmentSubcomponentFactoryProvider).put(ClassScheduleFilterFragment.class, (Provider) classScheduleFilterFragmentSubcomponentFactoryProvider).put(EnrollmentRecordsFragment.class, (Provider) enrollmentRecordsFragmentSubcomponentFactoryProvider).put(EnrollmentRecordDetailViewFragment.class, (Provider) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider).put(EnrollmentRecordFilterFragment.class, (Provider) enrollmentRecordFilterFragmentSubcomponentFactoryProvider).put(SalesRecordsFragment.class, (Provider) salesRecordsFragmentSubcomponentFactoryProvider).put(SalesRecordFilterFragment.class, (Provider) salesRecordFilterFragmentSubcomponentFactoryProvider).put(CouponRecordsFragment.class, (Provider) couponRecordsFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider).put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider).put(MessageContactCenterFragment.class, (Provider) messageContactCenterFragmentSubcomponentFactoryProvider).put(MessageContactDetailFragment.class, (Provider) messageContactDetailFragmentSubcomponentFactoryProvider).put(MessageContactDetailActivity.class, (Provider) messageContactDetailActivitySubcomponentFactoryProvider).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider).put(PaymentRecyclerViewFragment.class, (Provider) paymentRecyclerViewFragmentSubcomponentFactoryProvider).put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PointAndRewardActivity.class, (Provider) pointAndRewardActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Not cached: the application and each activity using it get a separate
     * DispatchingAndroidInjector over a separate map. The second, string-keyed map is empty, so
     * lookups rely on the class-keyed map alone.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Unlike provideSettingRepositoryProvider, this calls the provide method directly with the
     * stored module. Each call yields a new repository over the shared database, and main activity
     * injection is its only caller.
     */
    private SettingRepository settingRepository() {
      return DatabaseModule_ProvideSettingRepositoryFactory.provideSettingRepository(databaseModule, provideDatabaseProvider.get());
    }

    /**
     * Not memoized: each point and reward activity injection gets a new PointAndRewardService. It
     * is built from the current memoized account, center, student, localization and communication
     * services.
     */
    private PointAndRewardService pointAndRewardService() {
      return PointAndRewardModule_ProvideNotificationServiceFactory.provideNotificationService(provideAccountServiceProvider.get(), provideCenterServiceProvider.get(), provideStudentServiceProvider.get(), provideILocalizationProvider.get(), provideBackendServerHttpCommunicationServiceProvider.get());
    }

    /**
     * The subcomponent factory providers come first because they capture only the component
     * reference. The binding providers after them are ordered so each provider passed into a
     * create call is already assigned, since create keeps the field's current value and a later
     * assignment would not reach it.
     */
    private void initialize(final CustomBackendApplicationModule customBackendApplicationModuleParam,
        final IParentApplicationModule iParentApplicationModuleParam,
        final BackendUpdateModule backendUpdateModuleParam, final NetworkModule networkModuleParam,
        final UpdateLocalModule updateLocalModuleParam, final StorageModule storageModuleParam,
        final iParentDatabaseModule iParentDatabaseModuleParam,
        final DatabaseModule databaseModuleParam, final CacheModule cacheModuleParam,
        final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
        final SystemModule systemModuleParam, final Application applicationParam) {
      // These anonymous classes read iParentApplicationComponentImpl when get() runs, not when
      // they are built, so placing them ahead of the binding providers cannot leave them holding a
      // null binding.
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
          return new SplashScreenActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      // Each main activity gets its own MainActivitySubcomponentImpl. That subcomponent creates
      // five fragment factory providers bound to that one activity instance.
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
      // Each attendance activity injected through this factory gets its own subcomponent. With it
      // come its own memoized check-in service and its own pair of fragment factory providers.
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
      // The factory for the GCM service takes the service instance rather than an activity or
      // fragment, but it follows the same pattern of one subcomponent per instance.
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
      // The message contact center factory is built here with the other factories, though its
      // field is declared further down among the service providers.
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
      // This entry makes the point and reward activity injectable. Its subcomponent calls
      // pointAndRewardService(), so that service is built per activity rather than once per
      // component.
      this.pointAndRewardActivitySubcomponentFactoryProvider = new Provider<PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory>() {
        @Override
        public PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory get() {
          return new PointAndRewardActivitySubcomponentFactory(iParentApplicationComponentImpl);
        }
      };
      // The first binding assigned because Gson's factory, created next, captures it. Moving it
      // lower would give that factory a null provider.
      this.provideGsonRuntimeTypeAdapterFactoriesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideGsonRuntimeTypeAdapterFactoriesFactory.create(backendUpdateModuleParam));
      // Memoized Gson. It must precede the HTTP client and the communication service, which both
      // capture this field.
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam, provideGsonRuntimeTypeAdapterFactoriesProvider));
      // The base for every binding that needs the Application: the context, locale service,
      // Firebase and the app-typed application all derive from it.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Unscoped context built from the application provider. It must exist before the
      // SQLiteOpenHelper factory that captures it.
      this.provideContextProvider = CustomBackendApplicationModule_ProvideContextFactory.create(customBackendApplicationModuleParam, applicationProvider);
      // One SQLiteOpenHelper per component. Memoizing it matters because the database binding that
      // follows must always draw from the same helper.
      this.provideSQLiteDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideSQLiteDatabaseFactory.create(iParentDatabaseModuleParam, provideContextProvider));
      // SQLiteDatabase taken from the single helper and memoized, so every repository shares it.
      // Every repository factory must be created after this assignment.
      this.provideDatabaseProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDatabaseFactory.create(iParentDatabaseModuleParam, provideSQLiteDatabaseProvider));
      // Unscoped setting repository. It is assigned before the system info service, which captures
      // it two assignments later.
      this.provideSettingRepositoryProvider = DatabaseModule_ProvideSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // App-typed application, memoized. The system info service needs it next, so it sits just
      // above that assignment.
      this.provideApplicationProvider = DoubleCheck.provider(IParentApplicationModule_ProvideApplicationFactory.create(iParentApplicationModuleParam, applicationProvider));
      // System info depends only on the app-typed application and the setting repository. User
      // info, the HTTP client, language, account and many later bindings capture this provider.
      this.provideParentSystemInfoServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideParentSystemInfoServiceFactory.create(iParentSystemInfoServiceModuleParam, provideApplicationProvider, provideSettingRepositoryProvider));
      // Unscoped country code repository over the shared database. Only the country code service
      // consumes it.
      this.provideCountryCodeRecordRepositoryProvider = DatabaseModule_ProvideCountryCodeRecordRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // Memoized country code service. The user info service captures it, and the login fragment
      // receives it directly.
      this.provideCountryCodeServiceProvider = DoubleCheck.provider(StorageModule_ProvideCountryCodeServiceFactory.create(storageModuleParam, provideCountryCodeRecordRepositoryProvider));
      // User info needs the setting repository, system info and country code service, all assigned
      // above it.
      this.provideUserInfoServiceProvider = DoubleCheck.provider(SystemModule_ProvideUserInfoServiceFactory.create(systemModuleParam, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideCountryCodeServiceProvider));
      // Memoized locale service from the framework Application. The HTTP client and the language
      // service both capture it.
      this.provideGetApplicationLocaleServiceProvider = DoubleCheck.provider(StorageModule_ProvideGetApplicationLocaleServiceFactory.create(storageModuleParam, applicationProvider));
      // The HTTP client needs four providers assigned above: Gson, user info, locale and system
      // info. Its first get() obtains them through those captured providers, so Gson and the
      // adapter array exist before the client is built.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideGsonProvider, provideUserInfoServiceProvider, provideGetApplicationLocaleServiceProvider, provideParentSystemInfoServiceProvider));
      // The communication service wraps the one HTTP client and the one Gson. Nearly every binding
      // after this captures it, so it has to come this early.
      this.provideBackendServerHttpCommunicationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideBackendServerHttpCommunicationServiceFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
      // Unscoped center repository. The center service captures it, as does DbHelper.
      this.provideCenterRepositoryProvider = iParentDatabaseModule_ProvideCenterRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      // Unscoped title repository, needed by the language service on the next assignment and later
      // by DbHelper.
      this.provideTitleRepositoryProvider = DatabaseModule_ProvideTitleRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // Language depends on the communication service, so it follows the HTTP chain. The center
      // service, the account service and the product repository that come later capture it.
      this.provideLanguageServiceProvider = DoubleCheck.provider(StorageModule_ProvideLanguageServiceFactory.create(storageModuleParam, provideGetApplicationLocaleServiceProvider, provideTitleRepositoryProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
      // SystemModule's factory here takes only the module, because the subject depends on nothing
      // else. It only has to precede its first consumer, the center service.
      this.provideAccountStatusSubjectProvider = DoubleCheck.provider(SystemModule_ProvideAccountStatusSubjectFactory.create(systemModuleParam));
      // The center service takes its repository, the language service and the status subject. It
      // is one of the most shared bindings, so every handler and many services that come later
      // capture it.
      this.provideCenterServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterServiceFactory.create(storageModuleParam, provideCenterRepositoryProvider, provideLanguageServiceProvider, provideAccountStatusSubjectProvider));
      // The account service captures eight providers, and every one of them has been assigned by
      // this point.
      this.provideAccountServiceProvider = DoubleCheck.provider(SystemModule_ProvideAccountServiceFactory.create(systemModuleParam, provideUserInfoServiceProvider, provideSettingRepositoryProvider, provideParentSystemInfoServiceProvider, provideLanguageServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider, provideAccountStatusSubjectProvider, provideApplicationProvider));
      // Unscoped, and each repository it builds receives the same status subject along with the
      // database.
      this.proviceLastUpdateTimeRepositoryProvider = DatabaseModule_ProviceLastUpdateTimeRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider, provideAccountStatusSubjectProvider);
      // Unscoped parent student record repository. It is captured by the iParent student service
      // and DbHelper.
      this.provideParentStudentRecordParentStudentRecordRepositoryProvider = iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      // Memoized image upload service over the communication service. The student info service is
      // its consumer here.
      this.provideImageUploadServiceProvider = DoubleCheck.provider(StorageModule_ProvideImageUploadServiceFactory.create(storageModuleParam, provideBackendServerHttpCommunicationServiceProvider));
      // The student info service combines image upload and communication. It must come before the
      // iParent student service that captures it.
      this.provideStudentInfoServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentInfoServiceFactory.create(storageModuleParam, provideImageUploadServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
      // The student cache service from CacheModule. It also must come before the iParent student
      // service.
      this.provideStudentCacheServiceProvider = DoubleCheck.provider(CacheModule_ProvideStudentCacheServiceFactory.create(cacheModuleParam, provideBackendServerHttpCommunicationServiceProvider));
      // The iParent student service takes five providers: repository, student info, communication,
      // student cache and status subject. All five are assigned above.
      this.provideiParentStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideiParentStudentServiceFactory.create(storageModuleParam, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideStudentInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideStudentCacheServiceProvider, provideAccountStatusSubjectProvider));
      // Unscoped leave nature repository. It feeds the attendance nature service and DbHelper.
      this.provideLeaveNatureRepositoryProvider = DatabaseModule_ProvideLeaveNatureRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // Memoized attendance nature service. Its handler, created next, captures it, and the class
      // schedule fragment receives it.
      this.provideAttendanceNatureServiceProvider = DoubleCheck.provider(StorageModule_ProvideAttendanceNatureServiceFactory.create(storageModuleParam, provideLeaveNatureRepositoryProvider, provideParentSystemInfoServiceProvider, provideAccountStatusSubjectProvider));
      // Handler pairing the center service with attendance nature data. It is unscoped and read
      // only by the handler set.
      this.provideAttendanceNatureHandlerProvider = UpdateLocalModule_ProvideAttendanceNatureHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideAttendanceNatureServiceProvider);
      // Unscoped calendar repository from its own factory, captured by the calendar service and
      // DbHelper.
      this.calendarRepositoryProvider = CalendarRepository_Factory.create(provideDatabaseProvider);
      // Memoized calendar service with the status subject. The handler that follows and the
      // student calendar service in initialize2 capture it.
      this.provideCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideCalendarServiceFactory.create(storageModuleParam, calendarRepositoryProvider, provideAccountStatusSubjectProvider));
      // Calendar handler, unscoped, combining center and calendar services.
      this.provideCalendarHandlerProvider = UpdateLocalModule_ProvideCalendarHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCalendarServiceProvider);
      // Center handler, unscoped. It needs only the center service.
      this.provideCenterHandlerProvider = UpdateLocalModule_ProvideCenterHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider);
      // Unscoped center setting repository, captured by its service and by DbHelper.
      this.provideCenterSettingRepositoryProvider = DatabaseModule_ProvideCenterSettingRepositoryFactory.create(databaseModuleParam, provideDatabaseProvider);
      // Memoized center setting service. Its handler, the application and the student information
      // update fragment use it.
      this.provideCenterSettingServiceProvider = DoubleCheck.provider(StorageModule_ProvideCenterSettingServiceFactory.create(storageModuleParam, provideCenterSettingRepositoryProvider, provideAccountStatusSubjectProvider));
      // Center setting handler, unscoped.
      this.provideCenterSettingHandlerProvider = UpdateLocalModule_ProvideCenterSettingHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideCenterSettingServiceProvider);
      // The product repository needs the language service as well as the database, so it sits well
      // below the language assignment.
      this.productRepositoryProvider = ProductRepository_Factory.create(provideDatabaseProvider, provideLanguageServiceProvider);
      // Memoized product service over that repository and the status subject.
      this.provideProductServiceProvider = DoubleCheck.provider(StorageModule_ProvideProductServiceFactory.create(storageModuleParam, productRepositoryProvider, provideAccountStatusSubjectProvider));
      // Product handler, unscoped.
      this.provideProductHandlerProvider = UpdateLocalModule_ProvideProductHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideProductServiceProvider);
      // Unscoped subject record repository, captured by the subject service and by DbHelper.
      this.provideSubjectRecordRepositoryProvider = iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      // Memoized subject service. Online payment, enrollment, notification and several fragments
      // share it.
      this.provideSubjectServiceProvider = DoubleCheck.provider(StorageModule_ProvideSubjectServiceFactory.create(storageModuleParam, provideSubjectRecordRepositoryProvider, provideAccountStatusSubjectProvider));
      // Subject handler, unscoped.
      this.provideSubjectHandlerProvider = UpdateLocalModule_ProvideSubjectHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideSubjectServiceProvider);
      // The title handler takes the language service rather than a title service, so it needs no
      // separate title binding.
      this.provideTitleHandlerProvider = UpdateLocalModule_ProvideTitleHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider);
      // Both StudentService and iParentStudentService are memoized, so each exists once. This
      // wrapper's factory only reads the iParent provider.
      this.provideStudentServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentServiceFactory.create(storageModuleParam, provideiParentStudentServiceProvider));
      // The student handler also takes the app-typed application in addition to the center and
      // student services.
      this.provideStudntHandlerProvider = UpdateLocalModule_ProvideStudntHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideStudentServiceProvider, provideApplicationProvider);
      // Unscoped instructor repository. The instructor service captures it; DbHelper does not
      // receive it.
      this.provideInstructorRepositoryProvider = iParentDatabaseModule_ProvideInstructorRepositoryFactory.create(iParentDatabaseModuleParam, provideDatabaseProvider);
      // Memoized instructor service over its repository and the language service.
      this.provideInstructorServiceProvider = DoubleCheck.provider(StorageModule_ProvideInstructorServiceFactory.create(storageModuleParam, provideInstructorRepositoryProvider, provideLanguageServiceProvider));
      // Instructor handler, unscoped.
      this.provideInstructorHandlerProvider = UpdateLocalModule_ProvideInstructorHandlerFactory.create(updateLocalModuleParam, provideCenterServiceProvider, provideInstructorServiceProvider);
      // Memoized Firebase analytics from the framework Application. The color scheme handler,
      // created next, needs it.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(StorageModule_ProvideFirebaseAnalyticsFactory.create(storageModuleParam, applicationProvider));
      // The color scheme handler uses Firebase, user info and system info instead of the center
      // service that the other handlers take.
      this.provideColorSchemeHandlerProvider = UpdateLocalModule_ProvideColorSchemeHandlerFactory.create(updateLocalModuleParam, provideFirebaseAnalyticsProvider, provideUserInfoServiceProvider, provideParentSystemInfoServiceProvider);
      // builder(10, 0) sizes the set for ten single providers and no collection providers,
      // matching the ten addProvider calls that follow. Adding a handler means adding a call and
      // raising the first number.
      this.setOfHandlerProvider = SetFactory.<Handler>builder(10, 0).addProvider(provideAttendanceNatureHandlerProvider).addProvider(provideCalendarHandlerProvider).addProvider(provideCenterHandlerProvider).addProvider(provideCenterSettingHandlerProvider).addProvider(provideProductHandlerProvider).addProvider(provideSubjectHandlerProvider).addProvider(provideTitleHandlerProvider).addProvider(provideStudntHandlerProvider).addProvider(provideInstructorHandlerProvider).addProvider(provideColorSchemeHandlerProvider).build();
      // Takes the handler set plus seven other providers. Because it is memoized, the set's get()
      // runs once, when this object is first created.
      this.provideIParentUpdateLocalDataServicesProvider = DoubleCheck.provider(BackendUpdateModule_ProvideIParentUpdateLocalDataServicesFactory.create(backendUpdateModuleParam, provideBackendServerHttpCommunicationServiceProvider, provideParentSystemInfoServiceProvider, provideCenterServiceProvider, provideAccountServiceProvider, proviceLastUpdateTimeRepositoryProvider, provideiParentStudentServiceProvider, provideSettingRepositoryProvider, setOfHandlerProvider));
      // Memoized PdfiumCore from the app-typed application. Glide next and the outbox service in
      // initialize2 capture it.
      this.providePdfiumCoreProvider = DoubleCheck.provider(SystemModule_ProvidePdfiumCoreFactory.create(systemModuleParam, provideApplicationProvider));
      // Glide service built from the application, PdfiumCore and the one HTTP client.
      this.provideGlideServiceProvider = DoubleCheck.provider(SystemModule_ProvideGlideServiceFactory.create(systemModuleParam, provideApplicationProvider, providePdfiumCoreProvider, provideOkHttpClientProvider));
      // DbHelper takes ten repository providers, all assigned earlier in this method.
      this.provideDbHelperProvider = DoubleCheck.provider(iParentDatabaseModule_ProvideDbHelperFactory.create(iParentDatabaseModuleParam, provideSettingRepositoryProvider, provideCenterSettingRepositoryProvider, calendarRepositoryProvider, provideCenterRepositoryProvider, provideTitleRepositoryProvider, productRepositoryProvider, provideParentStudentRecordParentStudentRecordRepositoryProvider, provideSubjectRecordRepositoryProvider, proviceLastUpdateTimeRepositoryProvider, provideLeaveNatureRepositoryProvider));
      // The policy and disclaimer service takes center, language, account, communication and
      // settings.
      this.provideCenterPolicyDisclaimerServiceProvider = DoubleCheck.provider(SystemModule_ProvideCenterPolicyDisclaimerServiceFactory.create(systemModuleParam, provideCenterServiceProvider, provideLanguageServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideSettingRepositoryProvider));
      // ILocalization comes from the language and center services. Online payment, which comes
      // later, and the message and notification bindings in initialize2 capture it.
      this.provideILocalizationProvider = DoubleCheck.provider(StorageModule_ProvideILocalizationFactory.create(storageModuleParam, provideLanguageServiceProvider, provideCenterServiceProvider));
      // Center background image service from system info, communication and the center service.
      this.provideCenterBGImageServiceProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideCenterBGImageServiceFactory.create(iParentSystemInfoServiceModuleParam, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, provideCenterServiceProvider));
      // The result helper captures the update-local services, so it must come after them. It also
      // takes language, account, center and the app-typed application.
      this.provideUpdateLocalDataResultHelperProvider = DoubleCheck.provider(BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory.create(backendUpdateModuleParam, provideLanguageServiceProvider, provideIParentUpdateLocalDataServicesProvider, provideAccountServiceProvider, provideCenterServiceProvider, provideApplicationProvider));
      // Center selection subject derived from the center service. Online payment captures it.
      this.provideCenterSelectSubjectProvider = DoubleCheck.provider(StorageModule_ProvideCenterSelectSubjectFactory.create(storageModuleParam, provideCenterServiceProvider));
      // PaymentModule's factory takes no module instance. The outstanding-payment cache is built
      // from the communication service only.
      this.privideOutstandingPaymentServiceProvider = DoubleCheck.provider(PaymentModule_PrivideOutstandingPaymentServiceFactory.create(provideBackendServerHttpCommunicationServiceProvider));
      // Online payment captures eleven providers, the last two being the outstanding-payment cache
      // and Gson. Every one of them is assigned above.
      this.provideOnlinePaymentServiceProvider = DoubleCheck.provider(PaymentModule_ProvideOnlinePaymentServiceFactory.create(provideCenterServiceProvider, provideCenterSelectSubjectProvider, provideAccountServiceProvider, provideStudentServiceProvider, provideSubjectServiceProvider, provideProductServiceProvider, provideILocalizationProvider, provideParentSystemInfoServiceProvider, provideBackendServerHttpCommunicationServiceProvider, privideOutstandingPaymentServiceProvider, provideGsonProvider));
      // Inbox message service, assigned last here. initialize2's iParent message service reads it.
      this.provideInBoxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideInBoxMessageServiceFactory.create(storageModuleParam, provideCenterServiceProvider, provideAccountServiceProvider, provideBackendServerHttpCommunicationServiceProvider));
    }

    /**
     * Continues the assignments of initialize and relies on every field set there. It only adds
     * new fields, and none of them is read by initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final CustomBackendApplicationModule customBackendApplicationModuleParam,
        final IParentApplicationModule iParentApplicationModuleParam,
        final BackendUpdateModule backendUpdateModuleParam,
        final NetworkModule networkModuleParam, final UpdateLocalModule updateLocalModuleParam,
        final StorageModule storageModuleParam,
        final iParentDatabaseModule iParentDatabaseModuleParam,
        final DatabaseModule databaseModuleParam, final CacheModule cacheModuleParam,
        final iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
        final SystemModule systemModuleParam, final Application applicationParam) {
      // Outbox service captures PdfiumCore from initialize alongside the center, account, language
      // and communication services.
      this.provideOutboxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideOutboxMessageServiceFactory.create(storageModuleParam, this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideLanguageServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.providePdfiumCoreProvider));
      // Unscoped message contact repository over the shared database. The contact service assigned
      // two steps later captures it.
      this.provideMessageContactRepositoryProvider = iParentDatabaseModule_ProvideMessageContactRepositoryFactory.create(iParentDatabaseModuleParam, this.provideDatabaseProvider);
      // MessageModule's factory takes no module instance. It gives one PublishSubject for the
      // whole component.
      this.provideMessageEventSubjectProvider = DoubleCheck.provider(MessageModule_ProvideMessageEventSubjectFactory.create());
      // The contact service captures eleven providers, among them the repository and the event
      // subject assigned just above.
      this.provideMessageContactServiceProvider = DoubleCheck.provider(MessageModule_ProvideMessageContactServiceFactory.create(this.provideApplicationProvider, this.provideCenterServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideAccountServiceProvider, this.provideILocalizationProvider, this.provideParentSystemInfoServiceProvider, this.provideInstructorServiceProvider, this.provideStudentServiceProvider, this.provideMessageContactRepositoryProvider, this.proviceLastUpdateTimeRepositoryProvider, this.provideMessageEventSubjectProvider));
      // The iParent message service needs the contact service, so it follows it. It also takes
      // both inbox and outbox services and the same event subject.
      this.provideiParentMessageServiceProvider = DoubleCheck.provider(MessageModule_ProvideiParentMessageServiceFactory.create(this.provideCenterServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideInBoxMessageServiceProvider, this.provideOutboxMessageServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideAccountServiceProvider, this.provideInstructorServiceProvider, this.provideStudentServiceProvider, this.provideLanguageServiceProvider, this.provideMessageContactServiceProvider, this.provideMessageEventSubjectProvider));
      // Class schedule service built from the app-typed application and the center, student and
      // communication services.
      this.provideClassScheduleServiceProvider = DoubleCheck.provider(StorageModule_ProvideClassScheduleServiceFactory.create(storageModuleParam, this.provideApplicationProvider, this.provideCenterServiceProvider, this.provideStudentServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Enrollment services built from the center, subject, student, language, system info and
      // communication services.
      this.provideEnrollmentServicesProvider = DoubleCheck.provider(EnrollmentModule_ProvideEnrollmentServicesFactory.create(this.provideCenterServiceProvider, this.provideSubjectServiceProvider, this.provideStudentServiceProvider, this.provideLanguageServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Image slider service from language and center. The notification service captures it next.
      this.provideImageSliderServiceProvider = DoubleCheck.provider(NotificationModule_ProvideImageSliderServiceFactory.create(this.provideLanguageServiceProvider, this.provideCenterServiceProvider));
      // The notification service takes eight providers, including the image slider service
      // assigned just above.
      this.provideNotificationServiceProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationServiceFactory.create(this.provideAccountServiceProvider, this.provideCenterServiceProvider, this.provideStudentServiceProvider, this.provideILocalizationProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideSubjectServiceProvider, this.provideImageSliderServiceProvider, this.provideParentSystemInfoServiceProvider));
      // DebugUtils derived from system info.
      this.provideDebugUtilsProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideDebugUtilsFactory.create(iParentSystemInfoServiceModuleParam, this.provideParentSystemInfoServiceProvider));
      // The student calendar service needs the class schedule service assigned above, plus
      // calendar, center and communication.
      this.provideStudentCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentCalendarServiceFactory.create(storageModuleParam, this.provideCenterServiceProvider, this.provideCalendarServiceProvider, this.provideClassScheduleServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Photo service from account, center, localization and communication.
      this.providePhotoServiceProvider = DoubleCheck.provider(StorageModule_ProvidePhotoServiceFactory.create(storageModuleParam, this.provideAccountServiceProvider, this.provideCenterServiceProvider, this.provideILocalizationProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Self makeup service from center and communication, with no module instance.
      this.provideSelfMakeupServiceProvider = DoubleCheck.provider(ClassScheduleModule_ProvideSelfMakeupServiceFactory.create(this.provideCenterServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Sales record service from the center, account, student, product and communication
      // services.
      this.provideSalesRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideSalesRecordServiceFactory.create(this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideStudentServiceProvider, this.provideProductServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // Coupon record service from the center, account, student, system info, communication and
      // localization services.
      this.provideCouponRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideCouponRecordServiceFactory.create(this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideStudentServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideILocalizationProvider));
    }

    /**
     * The only method this class overrides. Activities, fragments and the GCM service are reached
     * through the injector handed to the application here, not through methods on this class.
     */
    @Override
    public void inject(IParentApplication iParentApplication) {
      injectIParentApplication(iParentApplication);
    }

    /**
     * Sets the application's fields one by one, and each get() on a memoized provider creates its
     * object on first use. Example: the update-local services get() builds the communication
     * service, language service and ten handlers, so the language service get() that follows finds
     * one already made.
     */
    private IParentApplication injectIParentApplication(IParentApplication instance) {
      // The application receives a fresh injector over the 36-entry application map. This injector
      // resolves activity, fragment and service classes that ask the application for injection.
      CustomBackendApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      IParentApplication_MembersInjector.injectUpdateLocalDataServices(instance, provideIParentUpdateLocalDataServicesProvider.get());
      IParentApplication_MembersInjector.injectLanguageService(instance, provideLanguageServiceProvider.get());
      IParentApplication_MembersInjector.injectCalendarService(instance, provideCalendarServiceProvider.get());
      IParentApplication_MembersInjector.injectCenterService(instance, provideCenterServiceProvider.get());
      IParentApplication_MembersInjector.injectCenterSettingService(instance, provideCenterSettingServiceProvider.get());
      IParentApplication_MembersInjector.injectProductService(instance, provideProductServiceProvider.get());
      IParentApplication_MembersInjector.injectSubjectService(instance, provideSubjectServiceProvider.get());
      IParentApplication_MembersInjector.injectStudentService(instance, provideStudentServiceProvider.get());
      IParentApplication_MembersInjector.injectSystemInfoService(instance, provideParentSystemInfoServiceProvider.get());
      IParentApplication_MembersInjector.injectGlideService(instance, provideGlideServiceProvider.get());
      // DbHelper's first get() here builds it with ten new repository objects over the shared
      // database.
      IParentApplication_MembersInjector.injectDbHelper(instance, provideDbHelperProvider.get());
      IParentApplication_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent factories. Each create() rejects a null instance and builds a new subcomponent
  // for that one activity, fragment or service.
  private static final class SplashScreenActivitySubcomponentFactory implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    /**
     * Kept so that every subcomponent this factory creates reads the same application-level
     * providers. The field is never reassigned.
     */
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SplashScreenActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity activity) {
      // Rejects a null activity before any subcomponent is built. The subcomponent is then used to
      // inject that one activity instance.
      Preconditions.checkNotNull(activity);
      // The splash subcomponent's constructor runs its own initialize, so its six fragment factory
      // providers exist before inject is called on it.
      return new SplashScreenActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  // Each create builds a MainActivitySubcomponentImpl, whose constructor assigns its five fragment
  // factory providers at once.
  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MainActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class MapViewActivitySubcomponentFactory implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MapViewActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent create(MapViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapViewActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  // create builds an AttendanceActivitySubcomponentImpl, whose constructor also creates a memoized
  // check-in service bound to that one subcomponent.
  private static final class AttendanceActivitySubcomponentFactory implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private AttendanceActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent create(AttendanceActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new subcomponent per call, so two attendance activities never share a check-in service.
      return new AttendanceActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class FullScreenImageViewerActivitySubcomponentFactory implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private FullScreenImageViewerActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent create(FullScreenImageViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenImageViewerActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class PhotoViewerActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoViewerActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent create(PhotoViewerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoViewerActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class PhotoParamEditorActivitySubcomponentFactory implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoParamEditorActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent create(PhotoParamEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PhotoParamEditorActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  // Fragment factories like this one keep only the application component, so the fragment
  // subcomponent has no link to whichever activity hosted the fragment.
  private static final class StudentListFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentListFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent create(StudentListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentListFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class StudentInformationFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentInformationFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent create(StudentInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class StudentInformationUpdateFragmentSubcomponentFactory implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentInformationUpdateFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent create(StudentInformationUpdateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StudentInformationUpdateFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class ApplicationSettingFragmentSubcomponentFactory implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ApplicationSettingFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent create(ApplicationSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ApplicationSettingFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class CenterCalendarFragmentSubcomponentFactory implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterCalendarFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent create(CenterCalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterCalendarFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class NavigationDrawerFragmentSubcomponentFactory implements FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private NavigationDrawerFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent create(NavigationDrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NavigationDrawerFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class PhotoCornerFragmentSubcomponentFactory implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoCornerFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent create(PhotoCornerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PhotoCornerFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class ContactInformationFragmentSubcomponentFactory implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ContactInformationFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent create(ContactInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactInformationFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class CenterLocationFragmentSubcomponentFactory implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterLocationFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent create(CenterLocationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterLocationFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class CenterInformationFragmentSubcomponentFactory implements FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterInformationFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent create(CenterInformationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterInformationFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  // Same pattern for the GCM service: a null service throws NullPointerException in create, and a
  // non-null one gets its own subcomponent.
  private static final class iParentGCMServiceSubcomponentFactory implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private iParentGCMServiceSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent create(iParentGCMService service) {
      // Checked before the subcomponent exists, so a null service never reaches the members
      // injector.
      Preconditions.checkNotNull(service);
      return new iParentGCMServiceSubcomponentImpl(iParentApplicationComponentImpl, service);
    }
  }

  private static final class ClassScheduleFragmentSubcomponentFactory implements ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ClassScheduleFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent create(ClassScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClassScheduleFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class ClassScheduleFilterFragmentSubcomponentFactory implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ClassScheduleFilterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent create(ClassScheduleFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ClassScheduleFilterFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class EnrollmentRecordsFragmentSubcomponentFactory implements EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordsFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent create(EnrollmentRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordsFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class EnrollmentRecordDetailViewFragmentSubcomponentFactory implements EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordDetailViewFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent create(EnrollmentRecordDetailViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordDetailViewFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class EnrollmentRecordFilterFragmentSubcomponentFactory implements EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordFilterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent create(EnrollmentRecordFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EnrollmentRecordFilterFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class SalesRecordsFragmentSubcomponentFactory implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SalesRecordsFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent create(SalesRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesRecordsFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class SalesRecordFilterFragmentSubcomponentFactory implements SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SalesRecordFilterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent create(SalesRecordFilterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SalesRecordFilterFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class CouponRecordsFragmentSubcomponentFactory implements SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CouponRecordsFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent create(CouponRecordsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CouponRecordsFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  // Its subcomponent calls pointAndRewardService() during inject, so each create eventually leads
  // to a new service object.
  private static final class PointAndRewardActivitySubcomponentFactory implements PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PointAndRewardActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent create(PointAndRewardActivity activity) {
      Preconditions.checkNotNull(activity);
      // A null activity throws before the subcomponent is built.
      return new PointAndRewardActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class WebViewFragmentSubcomponentFactory implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private WebViewFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class CheckoutFragmentSubcomponentFactory implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CheckoutFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent create(CheckoutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CheckoutFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class PaymentRecyclerViewFragmentSubcomponentFactory implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PaymentRecyclerViewFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent create(PaymentRecyclerViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentRecyclerViewFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class PaymentFragmentSubcomponentFactory implements PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PaymentFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent create(PaymentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class MessageContactDetailActivitySubcomponentFactory implements MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailActivitySubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent create(MessageContactDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MessageContactDetailActivitySubcomponentImpl(iParentApplicationComponentImpl, activity);
    }
  }

  private static final class MessageContactDetailFragmentSubcomponentFactory implements MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactDetailFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent create(MessageContactDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MessageContactDetailFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class MessageContactCenterFragmentSubcomponentFactory implements MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MessageContactCenterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent create(MessageContactCenterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MessageContactCenterFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class MyAccountFragmentSubcomponentFactory implements MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MyAccountFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent create(MyAccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyAccountFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  private static final class ChangePasswordFragmentSubcomponentFactory implements MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ChangePasswordFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent create(ChangePasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(iParentApplicationComponentImpl, fragment);
    }
  }

  // Unlike the application-level factories, this keeps the main activity subcomponent too, so each
  // fragment subcomponent it builds is linked to the activity instance it was made for.
  private static final class MAM_BCSF_CenterSelectorFragmentSubcomponentFactory implements MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Set once in the constructor from the main activity subcomponent that made this factory.
     * Every fragment subcomponent created here receives it.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_BCSF_CenterSelectorFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent create(CenterSelectorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Passes both parent references into the new fragment subcomponent. Its inject still takes
      // every value from application-level providers.
      return new MAM_BCSF_CenterSelectorFragmentSubcomponentImpl(iParentApplicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  // Main activity's own factory for CenterDeclaimerFragment, separate from the splash activity's
  // factory for the same fragment type.
  private static final class MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory implements MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MAM_BCDF_CenterDeclaimerFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent create(CenterDeclaimerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MAM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(iParentApplicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  // The notifications center fragment is registered only in the main activity map, so this factory
  // is reachable only through a main activity's injector.
  private static final class NotificationsCenterFragmentSubcomponentFactory implements MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NotificationsCenterFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent create(NotificationsCenterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationsCenterFragmentSubcomponentImpl(iParentApplicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class CenterPolicyFragmentSubcomponentFactory implements MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CenterPolicyFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent create(CenterPolicyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterPolicyFragmentSubcomponentImpl(iParentApplicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class CenterPrivacyPolicyFragmentSubcomponentFactory implements MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CenterPrivacyPolicyFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent create(CenterPrivacyPolicyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterPrivacyPolicyFragmentSubcomponentImpl(iParentApplicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  // Splash-only fragment factories keep the splash activity subcomponent that created them. Each
  // one is reached only through that activity's 42-entry map.
  private static final class SplashFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private SplashFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent create(SplashFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Creates a subcomponent tied to the splash activity subcomponent that made this factory.
      return new SplashFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  private static final class LoginFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private LoginFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  private static final class ResetPasswordFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private ResetPasswordFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent create(ResetPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResetPasswordFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  // The splash activity's own CenterDeclaimerFragment factory. It injects the same five fields as
  // the main activity variant.
  private static final class SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent create(CenterDeclaimerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SSAFBM_BCDF_CenterDeclaimerFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  private static final class CenterSplashScreenFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private CenterSplashScreenFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent create(CenterSplashScreenFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CenterSplashScreenFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  // The splash activity's own CenterSelectorFragment factory. It gives the same five fields as the
  // main activity variant.
  private static final class SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory implements SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    private SSAFBM_BCSF_CenterSelectorFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent create(CenterSelectorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SSAFBM_BCSF_CenterSelectorFragmentSubcomponentImpl(iParentApplicationComponentImpl, splashScreenActivitySubcomponentImpl, fragment);
    }
  }

  // Attendance fragment factories keep the attendance activity subcomponent, which is where the
  // activity-scoped check-in service lives.
  private static final class ShowAttendanceQRCodeFragmentSubcomponentFactory implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl;

    private ShowAttendanceQRCodeFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.attendanceActivitySubcomponentImpl = attendanceActivitySubcomponentImpl;
    }

    @Override
    public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent create(ShowAttendanceQRCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShowAttendanceQRCodeFragmentSubcomponentImpl(iParentApplicationComponentImpl, attendanceActivitySubcomponentImpl, fragment);
    }
  }

  // The camera scan code fragment needs the activity-scoped check-in service, so this factory's
  // link to the attendance subcomponent is what carries it.
  private static final class CameraScanCodeFragmentSubcomponentFactory implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.Factory {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl;

    private CameraScanCodeFragmentSubcomponentFactory(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.attendanceActivitySubcomponentImpl = attendanceActivitySubcomponentImpl;
    }

    @Override
    public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent create(CameraScanCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Passes the attendance subcomponent through, so the new fragment subcomponent can read that
      // activity's check-in provider.
      return new CameraScanCodeFragmentSubcomponentImpl(iParentApplicationComponentImpl, attendanceActivitySubcomponentImpl, fragment);
    }
  }

  // Subcomponent for one point and reward activity. Its inject sets six fields, and one of them is
  // a service built fresh for each injection.
  private static final class PointAndRewardActivitySubcomponentImpl implements PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final PointAndRewardActivitySubcomponentImpl pointAndRewardActivitySubcomponentImpl = this;

    private PointAndRewardActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, PointAndRewardActivity pointAndRewardActivityParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(PointAndRewardActivity pointAndRewardActivity) {
      injectPointAndRewardActivity(pointAndRewardActivity);
    }

    private PointAndRewardActivity injectPointAndRewardActivity(PointAndRewardActivity instance) {
      // Receives the application-level injector, not one of its own, so lookups through this
      // activity resolve only classes in the 36-entry application map.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      // pointAndRewardService() builds a new service here on every injection. Every other field
      // comes from a memoized provider and is shared.
      PointAndRewardActivity_MembersInjector.injectPointAndRewardService(instance, iParentApplicationComponentImpl.pointAndRewardService());
      PointAndRewardActivity_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PointAndRewardActivity_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PointAndRewardActivity_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      PointAndRewardActivity_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the payment web view fragment. It holds only the application component.
  private static final class WebViewFragmentSubcomponentImpl implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    private WebViewFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, WebViewFragment webViewFragmentParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    /**
     * Sets two fields: the online payment service and Gson. Both are the component-wide single
     * instances.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      // The same Gson that the HTTP client and online payment service were built with.
      WebViewFragment_MembersInjector.injectGson(instance, iParentApplicationComponentImpl.provideGsonProvider.get());
      return instance;
    }
  }

  // Subcomponent for the checkout fragment, which receives six application-level services.
  private static final class CheckoutFragmentSubcomponentImpl implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final CheckoutFragmentSubcomponentImpl checkoutFragmentSubcomponentImpl = this;

    private CheckoutFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, CheckoutFragment checkoutFragmentParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }

    /**
     * The payment and coupon services it receives are the same objects held by the payment list
     * and coupon records fragments, so changes made through one are visible to the others.
     */
    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      CheckoutFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CheckoutFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      // The coupon record service is assigned in initialize2, which is already finished by the
      // time any subcomponent exists.
      CheckoutFragment_MembersInjector.injectCouponRecordService(instance, iParentApplicationComponentImpl.provideCouponRecordServiceProvider.get());
      CheckoutFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      CheckoutFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CheckoutFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the payment list fragment. It draws seven fields from the application
  // component.
  private static final class PaymentRecyclerViewFragmentSubcomponentImpl
      implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final PaymentRecyclerViewFragmentSubcomponentImpl paymentRecyclerViewFragmentSubcomponentImpl = this;

    private PaymentRecyclerViewFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PaymentRecyclerViewFragment instance) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(PaymentRecyclerViewFragment fragment) {
      injectPaymentRecyclerViewFragment(fragment);
    }

    /**
     * Gives the payment list the online payment, language, center, enrollment, sales record,
     * localization and system info services, all memoized and shared.
     */
    private PaymentRecyclerViewFragment injectPaymentRecyclerViewFragment(
        PaymentRecyclerViewFragment instance) {
      PaymentRecyclerViewFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      // The same enrollment services object that main activity and the enrollment record fragments
      // receive.
      PaymentRecyclerViewFragment_MembersInjector.injectEnrollmentServices(instance, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectSalesRecordService(instance, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PaymentRecyclerViewFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }


  // Subcomponent for the payment fragment. Its four fields come straight from application-level
  // providers.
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
     * Injects online payment, localization, center and system info, all taken from memoized
     * providers.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      PaymentFragment_MembersInjector.injectOnlinePaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      PaymentFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PaymentFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PaymentFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the message contact detail activity. It uses the application injector rather
  // than an activity map.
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
      // The application-level injector, so fragments looked up through this activity resolve only
      // entries in the 36-entry map.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      MessageContactDetailActivity_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectMessageContactService(instance, iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MessageContactDetailActivity_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      // The same OkHttpClient that the communication service uses.
      MessageContactDetailActivity_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      MessageContactDetailActivity_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the message contact detail fragment. It sets seven fields.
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
     * Gets the message service and the contact service, which share one event subject, plus the
     * center, language, HTTP client, student and system info bindings.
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

  // Subcomponent for the message contact center fragment. It sets six fields, among them the
  // result helper.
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
     * Receives the combined message service and the contact service, which are tied through the
     * shared message event subject.
     */
    private MessageContactCenterFragment injectMessageContactCenterFragment(
        MessageContactCenterFragment instance) {
      MessageContactCenterFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectMessageContactService(instance, iParentApplicationComponentImpl.provideMessageContactServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      MessageContactCenterFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      // The result helper is one per component and is shared with many other screens.
      MessageContactCenterFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  // Subcomponent for the my account fragment. It sets six fields.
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
     * Injects the result helper, localization, account, language, system info and center services.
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

  // Subcomponent for the change password fragment. It sets four fields.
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

    /**
     * Receives the one account service, so a change made through it is seen by every other holder
     * of that service.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      ChangePasswordFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the coupon records fragment. It sets six fields.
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
     * Injects localization, sales records, center, coupons, the result helper and system info.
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

  // Subcomponent for the sales record filter fragment. It sets three fields.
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
     * Uses the same sales record service as the sales records, coupon records and payment list
     * fragments.
     */
    private SalesRecordFilterFragment injectSalesRecordFilterFragment(
        SalesRecordFilterFragment instance) {
      SalesRecordFilterFragment_MembersInjector.injectSalesRecordService(instance, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      SalesRecordFilterFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      SalesRecordFilterFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the sales records fragment. It sets six fields.
  private static final class SalesRecordsFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent {
    private final SalesRecordsFragmentSubcomponentImpl salesRecordsFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private SalesRecordsFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SalesRecordsFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(SalesRecordsFragment fragment) {
      injectSalesRecordsFragment(fragment);
    }

    /**
     * Injects localization, sales record, center, student, product and result helper. The system
     * info service is not among them.
     */
    private SalesRecordsFragment injectSalesRecordsFragment(SalesRecordsFragment fragment) {
      SalesRecordsFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      SalesRecordsFragment_MembersInjector.injectSalesRecordService(fragment, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectStudentService(fragment, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectProductService(fragment, iParentApplicationComponentImpl.provideProductServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }


  // Subcomponent for the enrollment record filter fragment. It sets three fields.
  private static final class EnrollmentRecordFilterFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent {
    private final EnrollmentRecordFilterFragmentSubcomponentImpl enrollmentRecordFilterFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordFilterFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        EnrollmentRecordFilterFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(EnrollmentRecordFilterFragment fragment) {
      injectEnrollmentRecordFilterFragment(fragment);
    }

    /**
     * Injects center, enrollment and system info services.
     */
    private EnrollmentRecordFilterFragment injectEnrollmentRecordFilterFragment(EnrollmentRecordFilterFragment fragment) {
      EnrollmentRecordFilterFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      EnrollmentRecordFilterFragment_MembersInjector.injectEnrollmentServices(fragment, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      EnrollmentRecordFilterFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the enrollment record detail fragment. Its inject sets a single field.
  private static final class EnrollmentRecordDetailViewFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent {
    private final EnrollmentRecordDetailViewFragmentSubcomponentImpl enrollmentRecordDetailViewFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordDetailViewFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        EnrollmentRecordDetailViewFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(EnrollmentRecordDetailViewFragment fragment) {
      injectEnrollmentRecordDetailViewFragment(fragment);
    }

    /**
     * Only the enrollment services, the same object the record list and filter fragments hold.
     */
    private EnrollmentRecordDetailViewFragment injectEnrollmentRecordDetailViewFragment(EnrollmentRecordDetailViewFragment fragment) {
      EnrollmentRecordDetailViewFragment_MembersInjector.injectEnrollmentServices(fragment, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the enrollment records fragment. It sets seven fields.
  private static final class EnrollmentRecordsFragmentSubcomponentImpl
      implements EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent {
    private final EnrollmentRecordsFragmentSubcomponentImpl enrollmentRecordsFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private EnrollmentRecordsFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        EnrollmentRecordsFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(EnrollmentRecordsFragment fragment) {
      injectEnrollmentRecordsFragment(fragment);
    }

    /**
     * Injects center, language, enrollment, system info, subject, student and result helper.
     */
    private EnrollmentRecordsFragment injectEnrollmentRecordsFragment(EnrollmentRecordsFragment fragment) {
      EnrollmentRecordsFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectLanguageService(fragment, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectEnrollmentServices(fragment, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectSubjectService(fragment, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectStudentService(fragment, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      EnrollmentRecordsFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the class schedule filter fragment. It sets six fields.
  private static final class ClassScheduleFilterFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent {
    private final ClassScheduleFilterFragmentSubcomponentImpl classScheduleFilterFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ClassScheduleFilterFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        ClassScheduleFilterFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(ClassScheduleFilterFragment fragment) {
      injectClassScheduleFilterFragment(fragment);
    }

    /**
     * The class schedule service here is the same one that the class schedule fragment and the
     * student calendar service use.
     */
    private ClassScheduleFilterFragment injectClassScheduleFilterFragment(ClassScheduleFilterFragment fragment) {
      ClassScheduleFilterFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectLanguageService(fragment, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectStudentService(fragment, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ClassScheduleFilterFragment_MembersInjector.injectClassScheduleService(fragment, iParentApplicationComponentImpl.provideClassScheduleServiceProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the class schedule fragment, which draws the widest set of single services
  // among the fragments.
  private static final class ClassScheduleFragmentSubcomponentImpl
      implements ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent {
    private final ClassScheduleFragmentSubcomponentImpl classScheduleFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ClassScheduleFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        ClassScheduleFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(ClassScheduleFragment fragment) {
      injectClassScheduleFragment(fragment);
    }

    /**
     * Sets twelve fields: calendar, student calendar, subject, result helper, class schedule,
     * center, student, attendance nature, self makeup, communication, system info and
     * localization.
     */
    private ClassScheduleFragment injectClassScheduleFragment(ClassScheduleFragment fragment) {
      ClassScheduleFragment_MembersInjector.injectCalendarService(fragment, iParentApplicationComponentImpl.provideCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectStudentCalendarService(fragment, iParentApplicationComponentImpl.provideStudentCalendarServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSubjectService(fragment, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      ClassScheduleFragment_MembersInjector.injectClassScheduleService(fragment, iParentApplicationComponentImpl.provideClassScheduleServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectStudentService(fragment, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectAttendanceNatureService(fragment, iParentApplicationComponentImpl.provideAttendanceNatureServiceProvider.get());
      // The self makeup service is injected only here.
      ClassScheduleFragment_MembersInjector.injectSelfMakeupServerService(fragment, iParentApplicationComponentImpl.provideSelfMakeupServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectCommunicationService(fragment, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the GCM service. It sets four fields.
  private static final class iParentGCMServiceSubcomponentImpl
      implements ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent {
    private final iParentGCMServiceSubcomponentImpl _iParentGCMServiceSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private iParentGCMServiceSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        iParentGCMService service) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(iParentGCMService service) {
      injectiParentGCMService(service);
    }

    /**
     * The service gets the message, center, online payment and system info services. All four are
     * the same objects the screens use.
     */
    private iParentGCMService injectiParentGCMService(iParentGCMService service) {
      iParentGCMService_MembersInjector.injectMessageService(service, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      iParentGCMService_MembersInjector.injectCenterService(service, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      // The same online payment service that main activity and the payment fragments hold.
      iParentGCMService_MembersInjector.injectOnlinePaymentService(service, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      iParentGCMService_MembersInjector.injectSystemInfoService(service, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return service;
    }
  }

  // Subcomponent for the center information fragment. It sets three fields.
  private static final class CenterInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent {
    private final CenterInformationFragmentSubcomponentImpl centerInformationFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterInformationFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        CenterInformationFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(CenterInformationFragment fragment) {
      injectCenterInformationFragment(fragment);
    }

    /**
     * Injects localization, center service and the result helper.
     */
    private CenterInformationFragment injectCenterInformationFragment(CenterInformationFragment fragment) {
      CenterInformationFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CenterInformationFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterInformationFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the center location fragment. Its inject sets a single field.
  private static final class CenterLocationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent {
    private final CenterLocationFragmentSubcomponentImpl centerLocationFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterLocationFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        CenterLocationFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(CenterLocationFragment fragment) {
      injectCenterLocationFragment(fragment);
    }

    /**
     * Only the center service.
     */
    private CenterLocationFragment injectCenterLocationFragment(CenterLocationFragment fragment) {
      CenterLocationFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      return fragment;
    }
  }

  // Subcomponent for the contact information fragment. It sets four fields.
  private static final class ContactInformationFragmentSubcomponentImpl
      implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent {
    private final ContactInformationFragmentSubcomponentImpl contactInformationFragmentSubcomponentImpl = this;
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ContactInformationFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        ContactInformationFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(ContactInformationFragment fragment) {
      injectContactInformationFragment(fragment);
    }

    /**
     * Injects center, language, account and system info services.
     */
    private ContactInformationFragment injectContactInformationFragment(
        ContactInformationFragment instance) {
      ContactInformationFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      ContactInformationFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ContactInformationFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      ContactInformationFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the photo corner fragment. It sets seven fields.
  private static final class PhotoCornerFragmentSubcomponentImpl implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent {
    private final PhotoCornerFragmentSubcomponentImpl photoCornerFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoCornerFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PhotoCornerFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(PhotoCornerFragment fragment) {
      injectPhotoCornerFragment(fragment);
    }

    /**
     * Gets the photo service, which only this fragment receives, along with language, center,
     * result helper, localization, HTTP client and system info.
     */
    private PhotoCornerFragment injectPhotoCornerFragment(PhotoCornerFragment instance) {
      PhotoCornerFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectPhotoService(instance, iParentApplicationComponentImpl.providePhotoServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      PhotoCornerFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      // The shared OkHttpClient.
      PhotoCornerFragment_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      PhotoCornerFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the navigation drawer fragment. It sets five fields.
  private static final class NavigationDrawerFragmentSubcomponentImpl implements FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent {
    private final NavigationDrawerFragmentSubcomponentImpl navigationDrawerFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private NavigationDrawerFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        NavigationDrawerFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(NavigationDrawerFragment fragment) {
      injectNavigationDrawerFragment(fragment);
    }

    /**
     * Injects inbox, language, localization, center and system info.
     */
    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      // Receives the inbox service itself rather than the combined iParent message service.
      NavigationDrawerFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideInBoxMessageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      NavigationDrawerFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the center calendar fragment. It sets four fields.
  private static final class CenterCalendarFragmentSubcomponentImpl implements FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent {
    private final CenterCalendarFragmentSubcomponentImpl centerCalendarFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private CenterCalendarFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        CenterCalendarFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(CenterCalendarFragment fragment) {
      injectCenterCalendarFragment(fragment);
    }

    /**
     * Gets the student calendar service, which combines the calendar and class schedule data, plus
     * language, center and system info.
     */
    private CenterCalendarFragment injectCenterCalendarFragment(CenterCalendarFragment instance) {
      CenterCalendarFragment_MembersInjector.injectStudentCalendarService(instance, iParentApplicationComponentImpl.provideStudentCalendarServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the application setting fragment. It sets four fields.
  private static final class ApplicationSettingFragmentSubcomponentImpl implements FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent {
    private final ApplicationSettingFragmentSubcomponentImpl applicationSettingFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private ApplicationSettingFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        ApplicationSettingFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(ApplicationSettingFragment fragment) {
      injectApplicationSettingFragment(fragment);
    }

    /**
     * Injects language, localization, system info and account services.
     */
    private ApplicationSettingFragment injectApplicationSettingFragment(
        ApplicationSettingFragment instance) {
      ApplicationSettingFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      ApplicationSettingFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the student information update fragment. It sets six fields.
  private static final class StudentInformationUpdateFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent {
    private final StudentInformationUpdateFragmentSubcomponentImpl studentInformationUpdateFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentInformationUpdateFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        StudentInformationUpdateFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(StudentInformationUpdateFragment fragment) {
      injectStudentInformationUpdateFragment(fragment);
    }

    /**
     * Injects account, center, center setting, the iParent student service, language and system
     * info.
     */
    private StudentInformationUpdateFragment injectStudentInformationUpdateFragment(
        StudentInformationUpdateFragment instance) {
      StudentInformationUpdateFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterSettingService(instance, iParentApplicationComponentImpl.provideCenterSettingServiceProvider.get());
      // Receives the iParent student service rather than the StudentService wrapper.
      StudentInformationUpdateFragment_MembersInjector.injectParentStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the student information fragment. It sets seven fields.
  private static final class StudentInformationFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent {
    private final StudentInformationFragmentSubcomponentImpl studentInformationFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentInformationFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        StudentInformationFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(StudentInformationFragment fragment) {
      injectStudentInformationFragment(fragment);
    }

    /**
     * Injects language, localization, center, student, subject, system info and the result helper.
     */
    private StudentInformationFragment injectStudentInformationFragment(
        StudentInformationFragment instance) {
      StudentInformationFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      StudentInformationFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      // The student service field here is filled from the iParent provider, not the StudentService
      // wrapper.
      StudentInformationFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSubjectService(instance, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  // Subcomponent for the student list fragment. It sets six fields.
  private static final class StudentListFragmentSubcomponentImpl implements FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent {
    private final StudentListFragmentSubcomponentImpl studentListFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private StudentListFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        StudentListFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(StudentListFragment fragment) {
      injectStudentListFragment(fragment);
    }

    /**
     * Injects the result helper, communication, center, account, the iParent student service and
     * localization.
     */
    private StudentListFragment injectStudentListFragment(StudentListFragment instance) {
      StudentListFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      // The communication service is injected directly, alongside the services that also hold it.
      StudentListFragment_MembersInjector.injectCommunicationService(instance, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      StudentListFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      StudentListFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      StudentListFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentListFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  // Subcomponent for the photo parameter editor activity. Its inject sets only the injector field.
  private static final class PhotoParamEditorActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoParamEditorActivity.PhotoParamEditorActivitySubcomponent {
    private final PhotoParamEditorActivitySubcomponentImpl photoParamEditorActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoParamEditorActivitySubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PhotoParamEditorActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(PhotoParamEditorActivity activity) {
      injectPhotoParamEditorActivity(activity);
    }

    /**
     * The only field set is the application-level injector, so this activity resolves only classes
     * in the 36-entry map.
     */
    private PhotoParamEditorActivity injectPhotoParamEditorActivity(PhotoParamEditorActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Subcomponent for the photo viewer activity, which, like the editor, gets only the injector.
  private static final class PhotoViewerActivitySubcomponentImpl implements ActivityBindingModule_BindPhotoViewerActivity.PhotoViewerActivitySubcomponent {
    private final PhotoViewerActivitySubcomponentImpl photoViewerActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private PhotoViewerActivitySubcomponentImpl(
      IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PhotoViewerActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(PhotoViewerActivity activity) {
      injectPhotoViewerActivity(activity);
    }

    /**
     * Gets the application-level injector and nothing else.
     */
    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Subcomponent for the full-screen image viewer activity. It sets three fields.
  private static final class FullScreenImageViewerActivitySubcomponentImpl implements ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent {
    private final FullScreenImageViewerActivitySubcomponentImpl fullScreenImageViewerActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private FullScreenImageViewerActivitySubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        FullScreenImageViewerActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(FullScreenImageViewerActivity activity) {
      injectFullScreenImageViewerActivity(activity);
    }

    /**
     * Injects the application-level injector, the shared HTTP client and localization.
     */
    private FullScreenImageViewerActivity injectFullScreenImageViewerActivity(
        FullScreenImageViewerActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenImageViewerActivity_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      FullScreenImageViewerActivity_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  // Activity subcomponent for attendance. It owns two fragment factories and an activity-scoped
  // check-in service, and reads every other binding from the application component.
  private static final class AttendanceActivitySubcomponentImpl
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {
    /**
     * Lets the anonymous providers in initialize pass this subcomponent to the fragment factories.
     * It is set by the field initializer before the constructor body calls initialize.
     */
    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Assigned in initialize and read each time this activity's map is built. It gives
     * CameraScanCodeFragment a factory tied to this subcomponent.
     */
    private Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment
        .CameraScanCodeFragmentSubcomponent.Factory>
        cameraScanCodeFragmentSubcomponentFactoryProvider;

    private Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment
        .ShowAttendanceQRCodeFragmentSubcomponent.Factory>
        showAttendanceQRCodeFragmentSubcomponentFactoryProvider;

    /**
     * Memoized per subcomponent, so each attendance activity instance has one check-in service. It
     * is created from application-level center, student, communication, account and system info
     * providers.
     */
    private Provider<CheckInService<CenterRecord, ParentStudentRecord>>
        provideSelfCheckInServiceProvider;

    /**
     * The subcomponent keeps only the application component; initialize sets the three
     * activity-level providers.
     */
    private AttendanceActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      // Must run in the constructor, since the map method and the camera fragment's inject both
      // read fields that initialize sets.
      initialize(activity);
    }

    /**
     * Builds a map with the 36 application entries plus ShowAttendanceQRCodeFragment and
     * CameraScanCodeFragment, 38 in all. A new map is built on every call.
     */
    private Map<
            Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The two activity-only keys are added at the end. They are not in the application map, so a
      // duplicate-key exception cannot arise.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              38)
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
              (Provider)
                  iParentApplicationComponentImpl.attendanceActivitySubcomponentFactoryProvider)
          .put(
              FullScreenImageViewerActivity.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .fullScreenImageViewerActivitySubcomponentFactoryProvider)
          .put(
              PhotoViewerActivity.class,
              (Provider) iParentApplicationComponentImpl.photoViewerActivitySubcomponentFactoryProvider)
          .put(
              PhotoParamEditorActivity.class,
              (Provider)
                  iParentApplicationComponentImpl.photoParamEditorActivitySubcomponentFactoryProvider)
          .put(
              StudentListFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.studentListFragmentSubcomponentFactoryProvider)
          .put(
              StudentInformationFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .studentInformationFragmentSubcomponentFactoryProvider)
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
                  iParentApplicationComponentImpl.centerCalendarFragmentSubcomponentFactoryProvider)
          .put(
              NavigationDrawerFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .navigationDrawerFragmentSubcomponentFactoryProvider)
          .put(
              PhotoCornerFragment.class,
              (Provider) iParentApplicationComponentImpl.photoCornerFragmentSubcomponentFactoryProvider)
          .put(
              ContactInformationFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .contactInformationFragmentSubcomponentFactoryProvider)
          .put(
              CenterLocationFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.centerLocationFragmentSubcomponentFactoryProvider)
          .put(
              CenterInformationFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .centerInformationFragmentSubcomponentFactoryProvider)
          .put(
              iParentGCMService.class,
              (Provider)
                  iParentApplicationComponentImpl.iParentGCMServiceSubcomponentFactoryProvider)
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
                  iParentApplicationComponentImpl.salesRecordsFragmentSubcomponentFactoryProvider)
          .put(
              SalesRecordFilterFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .salesRecordFilterFragmentSubcomponentFactoryProvider)
          .put(
              CouponRecordsFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.couponRecordsFragmentSubcomponentFactoryProvider)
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
                  iParentApplicationComponentImpl.messageContactDetailActivitySubcomponentFactoryProvider)
          .put(
              PaymentFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.paymentFragmentSubcomponentFactoryProvider)
          .put(
              PaymentRecyclerViewFragment.class,
              (Provider)
                  iParentApplicationComponentImpl
                      .paymentRecyclerViewFragmentSubcomponentFactoryProvider)
          .put(
              CheckoutFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.checkoutFragmentSubcomponentFactoryProvider)
          .put(
              WebViewFragment.class,
              (Provider)
                  iParentApplicationComponentImpl.webViewFragmentSubcomponentFactoryProvider)
          .put(
              PointAndRewardActivity.class,
              (Provider)
                  iParentApplicationComponentImpl.pointAndRewardActivitySubcomponentFactoryProvider)
          .put(ShowAttendanceQRCodeFragment.class, (Provider) showAttendanceQRCodeFragmentSubcomponentFactoryProvider)
          .put(CameraScanCodeFragment.class, (Provider) cameraScanCodeFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new injector over the 38-entry map on each call. The string-keyed map is empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Creates the two fragment factory providers and the check-in provider. The check-in provider
     * captures application fields that are already set.
     */
    private void initialize(final AttendanceActivity activity) {
      // Each get() returns a new QR code fragment factory tied to this subcomponent.
      this.showAttendanceQRCodeFragmentSubcomponentFactoryProvider =
          new Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.
          ShowAttendanceQRCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.
          ShowAttendanceQRCodeFragmentSubcomponent.Factory get() {
          return new ShowAttendanceQRCodeFragmentSubcomponentFactory(iParentApplicationComponentImpl, attendanceActivitySubcomponentImpl);
        }
      };

      this.cameraScanCodeFragmentSubcomponentFactoryProvider =
          new Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.
          CameraScanCodeFragmentSubcomponent.Factory>() {
        @Override
        public AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.
          CameraScanCodeFragmentSubcomponent.Factory get() {
          return new CameraScanCodeFragmentSubcomponentFactory(iParentApplicationComponentImpl, attendanceActivitySubcomponentImpl);
        }
      };

      // Example: attendance activity A gets subcomponent S with this memoized provider; two camera
      // fragments injected through S receive one check-in service, while a second activity B gets
      // a new subcomponent and another service.
      this.provideSelfCheckInServiceProvider = DoubleCheck.provider(AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory.create(iParentApplicationComponentImpl.provideCenterServiceProvider, iParentApplicationComponentImpl.provideStudentServiceProvider, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider, iParentApplicationComponentImpl.provideAccountServiceProvider, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider));
    }

    @Override
    public void inject(AttendanceActivity activity) {
      injectAttendanceActivity(activity);
    }

    /**
     * Injects this activity's own 38-entry injector first, then the language, localization,
     * student and system info services.
     */
    private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
      // Using the activity's own injector is what makes the two attendance fragments reachable
      // through this activity.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      AttendanceActivity_MembersInjector.injectLanguageService(
          instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      AttendanceActivity_MembersInjector.injectLocalization(
          instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      AttendanceActivity_MembersInjector.injectStudentService(
          instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      AttendanceActivity_MembersInjector.injectSystemInfoService(
          instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Subcomponent for the map view activity. It sets two fields.
  private static final class MapViewActivitySubcomponentImpl
      implements ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent {
    private final MapViewActivitySubcomponentImpl mapViewActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private MapViewActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MapViewActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(MapViewActivity activity) {
      injectMapViewActivity(activity);
    }

    private MapViewActivity injectMapViewActivity(MapViewActivity instance) {
      // Receives the application-level injector, not an activity map of its own.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      MapViewActivity_MembersInjector.injectCenterService(
          instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent under an attendance activity. It holds both parent references.
  private static final class ShowAttendanceQRCodeFragmentSubcomponentImpl
      implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent {
    private final ShowAttendanceQRCodeFragmentSubcomponentImpl showAttendanceQRCodeFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Kept from the factory that built it, although inject uses only application-level bindings.
     */
    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl;

    private ShowAttendanceQRCodeFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl, ShowAttendanceQRCodeFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.attendanceActivitySubcomponentImpl = attendanceActivitySubcomponentImpl;
    }

    @Override
    public void inject(ShowAttendanceQRCodeFragment fragment) {
      injectShowAttendanceQRCodeFragment(fragment);
    }

    /**
     * Injects the language and student services.
     */
    private ShowAttendanceQRCodeFragment injectShowAttendanceQRCodeFragment(ShowAttendanceQRCodeFragment instance) {
      ShowAttendanceQRCodeFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ShowAttendanceQRCodeFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent under an attendance activity. It is the one place that reads the
  // activity-scoped check-in provider.
  private static final class CameraScanCodeFragmentSubcomponentImpl
      implements AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent {
    private final CameraScanCodeFragmentSubcomponentImpl cameraScanCodeFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl;

    private CameraScanCodeFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl, CameraScanCodeFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.attendanceActivitySubcomponentImpl = attendanceActivitySubcomponentImpl;
    }

    @Override
    public void inject(CameraScanCodeFragment fragment) {
      injectCameraScanCodeFragment(fragment);
    }

    /**
     * Injects seven fields. Six come from the application component, and the check-in service
     * comes from the hosting attendance subcomponent.
     */
    private CameraScanCodeFragment injectCameraScanCodeFragment(CameraScanCodeFragment instance) {
      CameraScanCodeFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CameraScanCodeFragment_MembersInjector.injectSubjectService(instance, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectCommunicationService(instance, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectDebugUtils(instance, iParentApplicationComponentImpl.provideDebugUtilsProvider.get());
      CameraScanCodeFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      // Reads the attendance subcomponent's memoized provider, so every camera fragment under the
      // same activity subcomponent gets the same check-in service.
      CameraScanCodeFragment_MembersInjector.injectCheckInService(instance, attendanceActivitySubcomponentImpl.provideSelfCheckInServiceProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent under the main activity. It sets two fields.
  private static final class CenterPrivacyPolicyFragmentSubcomponentImpl
      implements MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent {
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

    /**
     * Injects the policy and disclaimer service and localization.
     */
    private CenterPrivacyPolicyFragment injectCenterPrivacyPolicyFragment(CenterPrivacyPolicyFragment instance) {
      CenterPrivacyPolicyFragment_MembersInjector.injectPolicyService(instance, iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterPrivacyPolicyFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  // Activity subcomponent for main. It owns five fragment factories bound to this activity and
  // reads every service from the application component.
  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * Lets the anonymous providers in initialize hand this subcomponent to the fragment factories.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Main activity's own center selector factory. The map puts it under
     * CenterSelectorFragment.class in this activity's map only.
     */
    private Provider<MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.Factory> notificationsCenterFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.Factory> centerPolicyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.Factory> centerPrivacyPolicyFragmentSubcomponentFactoryProvider;

    /**
     * Stores the application component, then fills the five providers before any map is built.
     */
    private MainActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        MainActivity mainActivity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

      // Must run before inject, since the map method reads the five provider fields.
      initialize(mainActivity);
    }

    /**
     * Builds a map of 41 entries: the 36 application entries plus the center selector, center
     * declaimer, notifications, policy and privacy policy fragments.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The five main-only keys come last. None of them is in the application map, so no duplicate
      // key occurs and build() succeeds.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41).put(SplashScreenActivity.class, (Provider) iParentApplicationComponentImpl.splashScreenActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) iParentApplicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) iParentApplicationComponentImpl.mapViewActivitySubcomponentFactoryProvider).put(AttendanceActivity.class, (Provider) iParentApplicationComponentImpl.attendanceActivitySubcomponentFactoryProvider).put(FullScreenImageViewerActivity.class, (Provider) iParentApplicationComponentImpl.fullScreenImageViewerActivitySubcomponentFactoryProvider).put(PhotoViewerActivity.class, (Provider) iParentApplicationComponentImpl.photoViewerActivitySubcomponentFactoryProvider).put(PhotoParamEditorActivity.class, (Provider) iParentApplicationComponentImpl.photoParamEditorActivitySubcomponentFactoryProvider).put(StudentListFragment.class, (Provider) iParentApplicationComponentImpl.studentListFragmentSubcomponentFactoryProvider).put(StudentInformationFragment.class, (Provider) iParentApplicationComponentImpl.studentInformationFragmentSubcomponentFactoryProvider).put(StudentInformationUpdateFragment.class, (Provider) iParentApplicationComponentImpl.studentInformationUpdateFragmentSubcomponentFactoryProvider).put(ApplicationSettingFragment.class, (Provider) iParentApplicationComponentImpl.applicationSettingFragmentSubcomponentFactoryProvider).put(CenterCalendarFragment.class, (Provider) iParentApplicationComponentImpl.centerCalendarFragmentSubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) iParentApplicationComponentImpl.navigationDrawerFragmentSubcomponentFactoryProvider).put(PhotoCornerFragment.class, (Provider) iParentApplicationComponentImpl.photoCornerFragmentSubcomponentFactoryProvider).put(ContactInformationFragment.class, (Provider) iParentApplicationComponentImpl.contactInformationFragmentSubcomponentFactoryProvider).put(CenterLocationFragment.class, (Provider) iParentApplicationComponentImpl.centerLocationFragmentSubcomponentFactoryProvider).put(CenterInformationFragment.class, (Provider) iParentApplicationComponentImpl.centerInformationFragmentSubcomponentFactoryProvider).put(iParentGCMService.class, (Provider) iParentApplicationComponentImpl.iParentGCMServiceSubcomponentFactoryProvider).put(ClassScheduleFragment.class, (Provider) iParentApplicationComponentImpl.classScheduleFragmentSubcomponentFactoryProvider).put(ClassScheduleFilterFragment.class, (Provider) iParentApplicationComponentImpl.classScheduleFilterFragmentSubcomponentFactoryProvider).put(EnrollmentRecordsFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordsFragmentSubcomponentFactoryProvider).put(EnrollmentRecordDetailViewFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider).put(EnrollmentRecordFilterFragment.class, (Provider) iParentApplicationComponentImpl.enrollmentRecordFilterFragmentSubcomponentFactoryProvider).put(SalesRecordsFragment.class, (Provider) iParentApplicationComponentImpl.salesRecordsFragmentSubcomponentFactoryProvider).put(SalesRecordFilterFragment.class, (Provider) iParentApplicationComponentImpl.salesRecordFilterFragmentSubcomponentFactoryProvider).put(CouponRecordsFragment.class, (Provider) iParentApplicationComponentImpl.couponRecordsFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) iParentApplicationComponentImpl.changePasswordFragmentSubcomponentFactoryProvider).put(MyAccountFragment.class, (Provider) iParentApplicationComponentImpl.myAccountFragmentSubcomponentFactoryProvider).put(MessageContactCenterFragment.class, (Provider) iParentApplicationComponentImpl.messageContactCenterFragmentSubcomponentFactoryProvider).put(MessageContactDetailFragment.class, (Provider) iParentApplicationComponentImpl.messageContactDetailFragmentSubcomponentFactoryProvider).put(MessageContactDetailActivity.class, (Provider) iParentApplicationComponentImpl.messageContactDetailActivitySubcomponentFactoryProvider).put(PaymentFragment.class, (Provider) iParentApplicationComponentImpl.paymentFragmentSubcomponentFactoryProvider).put(PaymentRecyclerViewFragment.class, (Provider) iParentApplicationComponentImpl.paymentRecyclerViewFragmentSubcomponentFactoryProvider).put(CheckoutFragment.class, (Provider) iParentApplicationComponentImpl.checkoutFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) iParentApplicationComponentImpl.webViewFragmentSubcomponentFactoryProvider).put(PointAndRewardActivity.class, (Provider) iParentApplicationComponentImpl.pointAndRewardActivitySubcomponentFactoryProvider).put(CenterSelectorFragment.class, (Provider) centerSelectorFragmentSubcomponentFactoryProvider).put(CenterDeclaimerFragment.class, (Provider) centerDeclaimerFragmentSubcomponentFactoryProvider).put(NotificationsCenterFragment.class, (Provider) notificationsCenterFragmentSubcomponentFactoryProvider).put(CenterPolicyFragment.class, (Provider) centerPolicyFragmentSubcomponentFactoryProvider).put(CenterPrivacyPolicyFragment.class, (Provider) centerPrivacyPolicyFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new injector over the 41-entry map on each call. The empty map passed in is the
     * string-keyed one.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assigns five anonymous providers. Each get() returns a new factory bound to this
     * subcomponent and the application component.
     */
    private void initialize(final MainActivity mainActivity) {
      // Example: a CenterSelectorFragment looked up through this activity's injector maps here,
      // and the factory builds a MAM_BCSF subcomponent holding this activity subcomponent.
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
     * Sets seventeen fields: this activity's injector, fifteen memoized services and one
     * repository made fresh.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity's own 41-entry injector, so the five main-only fragments can be resolved
      // through it.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The casts do not change which object is injected; each is the component's single memoized
      // instance.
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
      // settingRepository() builds a new repository over the shared database each time a main
      // activity is injected.
      MainActivity_MembersInjector.injectSettingRepository(instance, iParentApplicationComponentImpl.settingRepository());
      MainActivity_MembersInjector.injectCommunicationService(instance, (BackendServerHttpCommunicationService) iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      MainActivity_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent under the main activity. It sets two fields.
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
     * Injects the policy and disclaimer service and system info.
     */
    private CenterPolicyFragment injectCenterPolicyFragment(CenterPolicyFragment instance) {
      CenterPolicyFragment_MembersInjector.injectPolicyService(instance, iParentApplicationComponentImpl.provideCenterPolicyDisclaimerServiceProvider.get());
      CenterPolicyFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent under the main activity. It sets nine fields.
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
     * Injects notification, result helper, center, image slider, message, system info,
     * localization, HTTP client and student services.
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

  // Main activity's CenterDeclaimerFragment subcomponent. It holds both parent references.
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
     * Injects the background image, center, disclaimer, system info and localization services.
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

  // Main activity's CenterSelectorFragment subcomponent. It holds both parent references.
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
     * Injects the result helper, center, student, language and system info services.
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
   * This is the activity-scoped injector for SplashScreenActivity. It owns the factory providers
   * for the six fragments that can be hosted only under this activity, and it reads every other
   * binding from the application component it was created with.
   *
   * <p>It holds its own factories for the center disclaimer and center selector fragments,
   * separate from the MainActivityModule bindings, so a fragment type can be injected under
   * either activity.
   */
  private static final class SplashScreenActivitySubcomponentImpl
      implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    /**
     * The splash activity's own declaimer factory provider, stored under
     * CenterDeclaimerFragment.class in this activity's map.
     */
    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.Factory> centerDeclaimerFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.Factory> centerSelectorFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.Factory> centerSplashScreenFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory> resetPasswordFragmentSubcomponentFactoryProvider;

    private Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    /**
     * Lets the anonymous providers pass this subcomponent to the splash fragment factories.
     */
    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Stores the application component, then calls initialize so the six providers exist before
     * any map is built.
     */
    private SplashScreenActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SplashScreenActivity splashScreenActivityParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      // Must run in the constructor, because inject builds the map from the six provider fields.
      initialize(splashScreenActivityParam);
    }

    /**
     * Builds 42 entries: the 36 application entries plus the splash, login, reset password, center
     * declaimer, center splash screen and center selector fragments.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Example: a LoginFragment looked up through this injector finds
      // loginFragmentSubcomponentFactoryProvider, whose get() gives a new factory; create checks
      // the fragment and returns a subcomponent that sets nine fields.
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
     * A new injector over the 42-entry map on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Assigns six anonymous providers. Each one reads the component and this subcomponent through
     * the qualified SplashScreenActivitySubcomponentImpl.this.
     */
    private void initialize(SplashScreenActivity splashScreenActivityParam) {
      // The qualified access is needed because inside the anonymous class a bare this means the
      // provider.
      this.splashFragmentSubcomponentFactoryProvider =
          new Provider<SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory>() {
            @Override
            public SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.Factory get() {
              // A new factory per get(), bound to the same application component and this splash
              // subcomponent.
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
     * Injects the splash activity through its own 42-entry injector.
     */
    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Sets six fields: the activity injector, then language, account, disclaimer, center and
     * communication services.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // Using this activity's own injector is what makes the six splash-only fragments resolvable
      // through it.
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

  // Splash activity's CenterSelectorFragment subcomponent. It injects the same five fields as the
  // main activity variant.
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

    @Override
    public void inject(CenterSelectorFragment fragment) {
      injectCenterSelectorFragment(fragment);
    }

    /**
     * Injects the result helper, center, student, language and system info, in the same order as
     * the main activity version.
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
      CenterSelectorFragment_MembersInjector.injectSystemInfoService(
          instance,
          (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CenterSplashScreenFragment, which is bound through the splash screen
   * activity's fragment module. Its constructor keeps the application component and the activity
   * subcomponent, and every dependency it injects comes from application-level providers.
   */
  private static final class CenterSplashScreenFragmentSubcomponentImpl implements SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent {
    private final CenterSplashScreenFragmentSubcomponentImpl centerSplashScreenFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl;

    /**
     * Stores both parents, although inject reads only application-level providers.
     */
    private CenterSplashScreenFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl, SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl, CenterSplashScreenFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      this.splashScreenActivitySubcomponentImpl = splashScreenActivitySubcomponentImpl;
    }

    @Override
    public void inject(CenterSplashScreenFragment fragment) {
      injectCenterSplashScreenFragment(fragment);
    }

    /**
     * Injects the result helper, center service and student service.
     */
    private CenterSplashScreenFragment injectCenterSplashScreenFragment(CenterSplashScreenFragment instance) {
      CenterSplashScreenFragment_MembersInjector.injectResultHandler(instance, (UpdateLocalDataResultHelper) iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      CenterSplashScreenFragment_MembersInjector.injectCenterService(instance, (CenterService) iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterSplashScreenFragment_MembersInjector.injectStudentService(instance, (StudentService) iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      return instance;
    }
  }

  // Splash activity's CenterDeclaimerFragment subcomponent. It injects the same five fields as the
  // main activity variant.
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
     * Injects the background image, center, disclaimer, system info and localization services.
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

  // Fragment subcomponent for reset password under the splash activity. It sets three fields.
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
     * Injects the background image, system info and account services.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectCenterBGImageService(instance, (CenterBGImageService) iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      ResetPasswordFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ResetPasswordFragment_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent for login under the splash activity. It sets nine fields.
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
     * Injects the background image, system info, account, communication, language, country code,
     * localization, Firebase and Gson bindings.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectCenterBGImageService(instance, (CenterBGImageService) iParentApplicationComponentImpl.provideCenterBGImageServiceProvider.get());
      LoginFragment_MembersInjector.injectSystemInfoService(instance, (SystemInfoService) iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      LoginFragment_MembersInjector.injectAccountService(instance, (AccountService) iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      LoginFragment_MembersInjector.injectCommunicationService(instance, (BackendServerHttpCommunicationService) iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      LoginFragment_MembersInjector.injectLanguageService(instance, (LanguageService) iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      LoginFragment_MembersInjector.injectCountryCodeService(instance, (CountryCodeService) iParentApplicationComponentImpl.provideCountryCodeServiceProvider.get());
      LoginFragment_MembersInjector.injectLocalization(instance, (ILocalization) iParentApplicationComponentImpl.provideILocalizationProvider.get());
      // The same FirebaseAnalytics instance that the splash fragment and the color scheme handler
      // share.
      LoginFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) iParentApplicationComponentImpl.provideFirebaseAnalyticsProvider.get());
      LoginFragment_MembersInjector.injectGson(instance, (Gson) iParentApplicationComponentImpl.provideGsonProvider.get());
      return instance;
    }
  }

  // Fragment subcomponent for the splash fragment. It sets six fields.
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
     * Injects the account, system info, language, localization, Firebase and Gson bindings, all
     * single per-component instances.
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
}
