package hk.com.solderia.iparent;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.DatabaseModule_ProvideSettingRepositoryFactory;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMainActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindSplashScreenActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.messages.MessageContactCenterFragment;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageCenterFragment;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailActivity;
import hk.com.solderia.iparent.messages.MessageModule_BindMessageContactDetailFragment;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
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
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_ProvideNotificationServiceFactory;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;
import hk.com.solderia.iparent.sales.SalesModule_BindCouponRecordsFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the implementation of IParentApplicationComponent that wires the app's activities,
 * fragments and the GCM service to their injectors.
 */
public final class DaggerIParentApplicationComponent {

  /**
   * Every Provider field below is null until initialize or initialize2 assigns it. Nothing that
   * reads a provider may run before the constructor returns.
   */
  private static final class IParentApplicationComponentImpl implements IParentApplicationComponent {
    private final DatabaseModule databaseModule;

    /**
     * Always refers to this same instance and is never reassigned.
     */
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl = this;

    /**
     * These subcomponent factory providers are the values of the injector map built in
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf. A field declared here but left out of
     * that map is never reachable through the dispatching injector.
     */
    private Provider<ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.Factory> iParentGCMServiceSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.Factory> mapViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.Factory> attendanceActivitySubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindFullScreenImageViewerActivity.FullScreenImageViewerActivitySubcomponent.Factory> fullScreenImageViewerActivitySubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.Factory> studentListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.Factory> studentInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.Factory> studentInformationUpdateFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.Factory> applicationSettingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.Factory> centerCalendarFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.Factory> navigationDrawerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.Factory> photoCornerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.Factory> contactInformationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.Factory> centerLocationFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.Factory> centerInformationFragmentSubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.Factory> classScheduleFragmentSubcomponentFactoryProvider;

    private Provider<ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.Factory> classScheduleFilterFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.Factory> enrollmentRecordsFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.Factory> enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider;

    private Provider<EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.Factory> enrollmentRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.Factory> salesRecordsFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.Factory> salesRecordFilterFragmentSubcomponentFactoryProvider;

    private Provider<SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.Factory> couponRecordsFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.Factory> changePasswordFragmentSubcomponentFactoryProvider;

    private Provider<MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.Factory> messageContactCenterFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.Factory> messageContactDetailFragmentSubcomponentFactoryProvider;

    private Provider<MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.Factory> messageContactDetailActivitySubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.Factory> paymentRecyclerViewFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent.Factory> checkoutFragmentSubcomponentFactoryProvider;

    private Provider<PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    /**
     * Read by settingRepository on every call, so that method must not run before this field is
     * assigned.
     */
    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<Set<Handler>> setOfHandlerProvider;

    private IParentApplicationComponentImpl(CustomBackendApplicationModule customBackendApplicationModuleParam,
        IParentApplicationModule iParentApplicationModuleParam,
        BackendUpdateModule backendUpdateModuleParam, NetworkModule networkModuleParam,
        UpdateLocalModule updateLocalModuleParam, StorageModule storageModuleParam,
        iParentDatabaseModule iParentDatabaseModuleParam, DatabaseModule databaseModuleParam,
        CacheModule cacheModuleParam, iParentSystemInfoServiceModule iParentSystemInfoServiceModuleParam,
        SystemModule systemModuleParam, Application applicationParam) {
      // Assigned before either initialize step, so anything set up there that ends up calling
      // settingRepository already finds the module in place.
      this.databaseModule = databaseModuleParam;
      // The providers are assigned across two steps, and the second runs only after the first has
      // returned. Moving a provider assignment from one step to the other can leave a later step
      // reading a field that is still null.
      initialize(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
      this.initialize2(customBackendApplicationModuleParam, iParentApplicationModuleParam, backendUpdateModuleParam, networkModuleParam, updateLocalModuleParam, storageModuleParam, iParentDatabaseModuleParam, databaseModuleParam, cacheModuleParam, iParentSystemInfoServiceModuleParam, systemModuleParam, applicationParam);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds a new immutable map on every call. The expected size of 36 matches the 36 entries
      // below: 7 activities before the fragments, 28 fragments and activities after them, plus the
      // GCM service and PointAndRewardActivity. The size is only a capacity hint, so a wrong count
      // still builds. Putting the same class twice makes build() throw IllegalArgumentException.
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The casts are
      // unchecked, so a provider stored under the wrong class key is only caught when that entry
      // is used.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(MapViewActivity.class, (Provider) mapViewActivitySubcomponentFactoryProvider).put(AttendanceActivity.class, (Provider) attendanceActivitySubcomponentFactoryProvider).put(FullScreenImageViewerActivity.class, (Provider) fullScreenImageViewerActivitySubcomponentFactoryProvider).put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentFactoryProvider).put(PhotoParamEditorActivity.class, (Provider) photoParamEditorActivitySubcomponentFactoryProvider).put(StudentListFragment.class, (Provider) studentListFragmentSubcomponentFactoryProvider).put(StudentInformationFragment.class, (Provider) studentInformationFragmentSubcomponentFactoryProvider).put(StudentInformationUpdateFragment.class, (Provider) studentInformationUpdateFragmentSubcomponentFactoryProvider).put(ApplicationSettingFragment.class, (Provider) applicationSettingFragmentSubcomponentFactoryProvider).put(CenterCalendarFragment.class, (Provider) centerCalendarFragmentSubcomponentFactoryProvider).put(NavigationDrawerFragment.class, (Provider) navigationDrawerFragmentSubcomponentFactoryProvider).put(PhotoCornerFragment.class, (Provider) photoCornerFragmentSubcomponentFactoryProvider).put(ContactInformationFragment.class, (Provider) contactInformationFragmentSubcomponentFactoryProvider).put(CenterLocationFragment.class, (Provider) centerLocationFragmentSubcomponentFactoryProvider).put(CenterInformationFragment.class, (Provider) centerInformationFragmentSubcomponentFactoryProvider).put(iParentGCMService.class, (Provider) iParentGCMServiceSubcomponentFactoryProvider).put(ClassScheduleFragment.class, (Provider) classScheduleFragmentSubcomponentFactoryProvider).put(ClassScheduleFilterFragment.class, (Provider) classScheduleFilterFragmentSubcomponentFactoryProvider).put(EnrollmentRecordsFragment.class, (Provider) enrollmentRecordsFragmentSubcomponentFactoryProvider).put(EnrollmentRecordDetailViewFragment.class, (Provider) enrollmentRecordDetailViewFragmentSubcomponentFactoryProvider).put(EnrollmentRecordFilterFragment.class, (Provider) enrollmentRecordFilterFragmentSubcomponentFactoryProvider).put(SalesRecordsFragment.class, (Provider) salesRecordsFragmentSubcomponentFactoryProvider).put(SalesRecordFilterFragment.class, (Provider) salesRecordFilterFragmentSubcomponentFactoryProvider).put(CouponRecordsFragment.class, (Provider) couponRecordsFragmentSubcomponentFactoryProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentFactoryProvider).put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider).put(MessageContactCenterFragment.class, (Provider) messageContactCenterFragmentSubcomponentFactoryProvider).put(MessageContactDetailFragment.class, (Provider) messageContactDetailFragmentSubcomponentFactoryProvider).put(MessageContactDetailActivity.class, (Provider) messageContactDetailActivitySubcomponentFactoryProvider).put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider).put(PaymentRecyclerViewFragment.class, (Provider) paymentRecyclerViewFragmentSubcomponentFactoryProvider).put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(PointAndRewardActivity.class, (Provider) pointAndRewardActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one, and here it is always empty. Lookups therefore
      // rely entirely on the class-keyed map, and a type with no entry there cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private SettingRepository settingRepository() {
      // Calls the factory again each time instead of caching a repository, passing the stored
      // DatabaseModule and whatever provideDatabaseProvider returns at that moment.
      return DatabaseModule_ProvideSettingRepositoryFactory.provideSettingRepository(databaseModule, provideDatabaseProvider.get());
    }

    private PointAndRewardService pointAndRewardService() {
      // The five dependencies are fetched from their providers on every call, in the order the
      // factory method's parameters expect. Reordering them swaps arguments of different types
      // only if the parameter types allow it, so a type change in the factory must be matched
      // here.
      return PointAndRewardModule_ProvideNotificationServiceFactory.provideNotificationService(provideAccountServiceProvider.get(), provideCenterServiceProvider.get(), provideStudentServiceProvider.get(), provideILocalizationProvider.get(), provideBackendServerHttpCommunicationServiceProvider.get());
    }
  }
}
