package hk.com.solderia.iparent;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import com.shockwave.pdfium.PdfiumCore;
import dagger.internal.DoubleCheck;

import hk.com.solderia.backend.CustomBackendApplicationModule;
import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.CacheModule;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.DatabaseModule;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.photos.service.PhotoService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.calendar.services.StudentCalendarService;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_ProvideSelfMakeupServiceFactory;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;
import hk.com.solderia.iparent.database.iParentDatabaseModule;
import hk.com.solderia.iparent.database.iParentDatabaseModule_ProvideMessageContactRepositoryFactory;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_ProvideEnrollmentServicesFactory;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.messages.MessageModule_ProvideMessageContactServiceFactory;
import hk.com.solderia.iparent.messages.MessageModule_ProvideMessageEventSubjectFactory;
import hk.com.solderia.iparent.messages.MessageModule_ProvideiParentMessageServiceFactory;
import hk.com.solderia.iparent.messages.iParentMessageContactService;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideImageSliderServiceFactory;
import hk.com.solderia.iparent.notifications.NotificationModule_ProvideNotificationServiceFactory;
import hk.com.solderia.iparent.notifications.services.NotificationService;
import hk.com.solderia.iparent.payment.CheckoutFragment;
import hk.com.solderia.iparent.payment.CheckoutFragment_MembersInjector;
import hk.com.solderia.iparent.payment.PaymentModule_BindCheckoutFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindPaymentRecyclerViewFragment;
import hk.com.solderia.iparent.payment.PaymentModule_BindWebViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment;
import hk.com.solderia.iparent.payment.WebViewFragment_MembersInjector;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity_MembersInjector;
import hk.com.solderia.iparent.pointandrewards.PointAndRewardModule_BindPointAndRewardActivity;
import hk.com.solderia.iparent.sales.SalesModule_ProvideCouponRecordServiceFactory;
import hk.com.solderia.iparent.sales.SalesModule_ProvideSalesRecordServiceFactory;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.iparent.service.BackendUpdateModule;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.system.StorageModule;
import hk.com.solderia.iparent.system.StorageModule_ProvideClassScheduleServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideOutboxMessageServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvidePhotoServiceFactory;
import hk.com.solderia.iparent.system.StorageModule_ProvideStudentCalendarServiceFactory;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule;
import hk.com.solderia.iparent.system.iParentSystemInfoServiceModule_ProvideDebugUtilsFactory;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * This holds the application dependency graph and the per-screen subcomponents for the
 * points-and-rewards activity and the payment fragments.
 */
public final class DaggerIParentApplicationComponent {
  /**
   * This is the application-wide dependency graph. Each provider field is set once during
   * initialization, and after that the subcomponents below read these fields directly rather than
   * holding their own providers.
   */
  private static final class IParentApplicationComponentImpl implements IParentApplicationComponent {
    private Provider<LastUpdateTimeRepository> proviceLastUpdateTimeRepositoryProvider;

    private Provider<AccountService<CenterRecord, ParentStudentRecord>> provideAccountServiceProvider;

    private Provider<IParentApplication> provideApplicationProvider;

    private Provider<BackendServerHttpCommunicationService> provideBackendServerHttpCommunicationServiceProvider;

    private Provider<CalendarService<CenterRecord>> provideCalendarServiceProvider;

    private Provider<CenterService<CenterRecord>> provideCenterServiceProvider;

    private Provider<CenterSettingService<CenterRecord>> provideCenterSettingServiceProvider;

    private Provider<ClassScheduleService> provideClassScheduleServiceProvider;

    private Provider<CouponRecordService> provideCouponRecordServiceProvider;

    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<DbHelper> provideDbHelperProvider;

    private Provider<DebugUtils> provideDebugUtilsProvider;

    private Provider<EnrollmentServices> provideEnrollmentServicesProvider;

    private Provider<GlideService<IParentApplication>> provideGlideServiceProvider;

    private Provider<ILocalization> provideILocalizationProvider;

    private Provider<iParentUpdateLocalDataServices> provideIParentUpdateLocalDataServicesProvider;

    private Provider<ImageSliderService> provideImageSliderServiceProvider;

    private Provider<InboxMessageService<CenterRecord>> provideInBoxMessageServiceProvider;

    private Provider<InstructorService<CenterRecord>> provideInstructorServiceProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<MessageContactRepository> provideMessageContactRepositoryProvider;

    private Provider<iParentMessageContactService> provideMessageContactServiceProvider;

    private Provider<PublishSubject<MessageEvent<CenterRecord>>> provideMessageEventSubjectProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<OutboxMessageService<CenterRecord>> provideOutboxMessageServiceProvider;

    private Provider<SystemInfoService> provideParentSystemInfoServiceProvider;

    private Provider<PdfiumCore> providePdfiumCoreProvider;

    private Provider<PhotoService<CenterRecord>> providePhotoServiceProvider;

    private Provider<ProductService<CenterRecord>> provideProductServiceProvider;

    private Provider<SalesRecordService> provideSalesRecordServiceProvider;

    private Provider<SelfMakeupServerService> provideSelfMakeupServiceProvider;

    private Provider<StudentCalendarService> provideStudentCalendarServiceProvider;

    private Provider<StudentService<ParentStudentRecord, CenterRecord>> provideStudentServiceProvider;

    private Provider<SubjectService<iParentSubjectRecord, CenterRecord>> provideSubjectServiceProvider;

    private Provider<iParentMessageService> provideiParentMessageServiceProvider;

    /**
     * This wires the second batch of providers. Nothing is built here: every DoubleCheck provider
     * creates its instance lazily on the first get(), then returns that same instance for the life
     * of this component.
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
      // Every factory below keeps the provider objects it is handed at this moment, not the fields
      // themselves. Any field passed here must already hold its provider, or the factory keeps a
      // null and fails on first use. So this order is required: outbox (167) before the message
      // service (171), repository (168) and event subject (169) before the contact service (170),
      // class schedule (172) before the student calendar (177), and image slider (174) before
      // notifications (175).
      this.provideOutboxMessageServiceProvider = DoubleCheck.provider(StorageModule_ProvideOutboxMessageServiceFactory.create(storageModuleParam, this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideLanguageServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.providePdfiumCoreProvider));
      // This is the only provider in this method not wrapped in DoubleCheck. Each get() asks the
      // module again for a repository over the database from provideDatabaseProvider, instead of
      // reusing one instance.
      this.provideMessageContactRepositoryProvider = iParentDatabaseModule_ProvideMessageContactRepositoryFactory.create(iParentDatabaseModuleParam, this.provideDatabaseProvider);
      // DoubleCheck makes this one PublishSubject for the whole component. The contact service
      // (170) and the message service (171) both get this same provider, so an event pushed by one
      // reaches subscribers held by the other. Removing the DoubleCheck would give each its own
      // subject and cut that link.
      this.provideMessageEventSubjectProvider = DoubleCheck.provider(MessageModule_ProvideMessageEventSubjectFactory.create());
      // This takes eleven providers. Its repository (168) and event subject (169) are the ones set
      // just above, so those two lines must stay before this one.
      this.provideMessageContactServiceProvider = DoubleCheck.provider(MessageModule_ProvideMessageContactServiceFactory.create(this.provideApplicationProvider, this.provideCenterServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideAccountServiceProvider, this.provideILocalizationProvider, this.provideParentSystemInfoServiceProvider, this.provideInstructorServiceProvider, this.provideStudentServiceProvider, this.provideMessageContactRepositoryProvider, this.proviceLastUpdateTimeRepositoryProvider, this.provideMessageEventSubjectProvider));
      // This takes the outbox provider from 167 and the contact service provider from 170, plus
      // the event subject shared with 170. All three must be set before this line.
      this.provideiParentMessageServiceProvider = DoubleCheck.provider(MessageModule_ProvideiParentMessageServiceFactory.create(this.provideCenterServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideInBoxMessageServiceProvider, this.provideOutboxMessageServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideAccountServiceProvider, this.provideInstructorServiceProvider, this.provideStudentServiceProvider, this.provideLanguageServiceProvider, this.provideMessageContactServiceProvider, this.provideMessageEventSubjectProvider));
      this.provideClassScheduleServiceProvider = DoubleCheck.provider(StorageModule_ProvideClassScheduleServiceFactory.create(storageModuleParam, this.provideApplicationProvider, this.provideCenterServiceProvider, this.provideStudentServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      this.provideEnrollmentServicesProvider = DoubleCheck.provider(EnrollmentModule_ProvideEnrollmentServicesFactory.create(this.provideCenterServiceProvider, this.provideSubjectServiceProvider, this.provideStudentServiceProvider, this.provideLanguageServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      this.provideImageSliderServiceProvider = DoubleCheck.provider(NotificationModule_ProvideImageSliderServiceFactory.create(this.provideLanguageServiceProvider, this.provideCenterServiceProvider));
      this.provideNotificationServiceProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationServiceFactory.create(this.provideAccountServiceProvider, this.provideCenterServiceProvider, this.provideStudentServiceProvider, this.provideILocalizationProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideSubjectServiceProvider, this.provideImageSliderServiceProvider, this.provideParentSystemInfoServiceProvider));
      // DebugUtils is built from the system-info provider and kept as one shared instance.
      this.provideDebugUtilsProvider = DoubleCheck.provider(iParentSystemInfoServiceModule_ProvideDebugUtilsFactory.create(iParentSystemInfoServiceModuleParam, this.provideParentSystemInfoServiceProvider));
      // This takes the class schedule provider set at 172. Inside the DoubleCheck it still builds
      // at most one calendar service, on the first get().
      this.provideStudentCalendarServiceProvider = DoubleCheck.provider(StorageModule_ProvideStudentCalendarServiceFactory.create(storageModuleParam, this.provideCenterServiceProvider, this.provideCalendarServiceProvider, this.provideClassScheduleServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      this.providePhotoServiceProvider = DoubleCheck.provider(StorageModule_ProvidePhotoServiceFactory.create(storageModuleParam, this.provideAccountServiceProvider, this.provideCenterServiceProvider, this.provideILocalizationProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      this.provideSelfMakeupServiceProvider = DoubleCheck.provider(ClassScheduleModule_ProvideSelfMakeupServiceFactory.create(this.provideCenterServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      // The sales and coupon services each take the center, account and student services plus the
      // HTTP communication service. Coupons also take system info and localization.
      this.provideSalesRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideSalesRecordServiceFactory.create(this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideStudentServiceProvider, this.provideProductServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider));
      this.provideCouponRecordServiceProvider = DoubleCheck.provider(SalesModule_ProvideCouponRecordServiceFactory.create(this.provideCenterServiceProvider, this.provideAccountServiceProvider, this.provideStudentServiceProvider, this.provideParentSystemInfoServiceProvider, this.provideBackendServerHttpCommunicationServiceProvider, this.provideILocalizationProvider));
    }

    @Override
    public void inject(IParentApplication iParentApplication) {
      injectIParentApplication(iParentApplication);
    }

    /**
     * Each get() below builds its service on first use, together with whatever that service
     * depends on. So the first call to inject can be slow and may open the database or
     * network-backed services. It returns the instance only for chaining; inject ignores the
     * result.
     */
    private IParentApplication injectIParentApplication(IParentApplication instance) {
      // The application gets the component's dispatching injector, which later supplies activities
      // and fragments from the subcomponents in this file.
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
      IParentApplication_MembersInjector.injectDbHelper(instance, provideDbHelperProvider.get());
      IParentApplication_MembersInjector.injectAccountService(instance, provideAccountServiceProvider.get());
      return instance;
    }
  }

  private static final class PointAndRewardActivitySubcomponentImpl implements PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final PointAndRewardActivitySubcomponentImpl pointAndRewardActivitySubcomponentImpl = this;

    /**
     * Only the parent component is kept. The activity passed here is not stored: injection acts on
     * the instance handed to inject.
     */
    private PointAndRewardActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, PointAndRewardActivity pointAndRewardActivityParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(PointAndRewardActivity pointAndRewardActivity) {
      injectPointAndRewardActivity(pointAndRewardActivity);
    }

    private PointAndRewardActivity injectPointAndRewardActivity(PointAndRewardActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      // The point-and-reward service comes from a method on the parent component, not a provider
      // field, so each injection goes through that method.
      PointAndRewardActivity_MembersInjector.injectPointAndRewardService(instance, iParentApplicationComponentImpl.pointAndRewardService());
      // Localization, center, student and system-info services are read from the parent's
      // providers, so this activity sees the same graph as the application.
      PointAndRewardActivity_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      PointAndRewardActivity_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PointAndRewardActivity_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      PointAndRewardActivity_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  private static final class WebViewFragmentSubcomponentImpl implements PaymentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    /**
     * As in the other subcomponents, only the parent component is kept. The fragment argument is
     * not retained.
     */
    private WebViewFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, WebViewFragment webViewFragmentParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // This fragment gets only the payment service and a Gson instance, both read from the parent
      // component's providers.
      WebViewFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      WebViewFragment_MembersInjector.injectGson(instance, iParentApplicationComponentImpl.provideGsonProvider.get());
      return instance;
    }
  }

  private static final class CheckoutFragmentSubcomponentImpl implements PaymentModule_BindCheckoutFragment.CheckoutFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final CheckoutFragmentSubcomponentImpl checkoutFragmentSubcomponentImpl = this;

    /**
     * Only the parent component is kept. The checkout fragment argument is not stored.
     */
    private CheckoutFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImplParam, CheckoutFragment checkoutFragmentParam) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImplParam;
    }

    @Override
    public void inject(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      // The values come straight from the parent component's provider fields. Where those
      // providers are scoped, the fragment shares the application's instances and does not get
      // copies of its own.
      CheckoutFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CheckoutFragment_MembersInjector.injectPaymentService(instance, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      // provideCouponRecordServiceProvider is a DoubleCheck provider, so every CheckoutFragment
      // receives the same coupon service instance.
      CheckoutFragment_MembersInjector.injectCouponRecordService(instance, iParentApplicationComponentImpl.provideCouponRecordServiceProvider.get());
      CheckoutFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      CheckoutFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CheckoutFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent holds only a link to the parent component and itself. It offers no inject
   * method of its own.
   */
  private static final class PaymentRecyclerViewFragmentSubcomponentImpl implements PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private final PaymentRecyclerViewFragmentSubcomponentImpl paymentRecyclerViewFragmentSubcomponentImpl = this;
  }
}
