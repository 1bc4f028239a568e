package hk.com.solderia.iparent;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindAttendanceActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindMapViewActivity;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;
import hk.com.solderia.iparent.activity.MapViewActivity_MembersInjector;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment_MembersInjector;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory;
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

public final class DaggerIParentApplicationComponent {

  /**
   * Child scope for one AttendanceActivity. It adds the two attendance fragment factories and one
   * check-in service on top of the application component's bindings.
   */
  private static final class AttendanceActivitySubcomponentImpl
      implements ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent {
    /**
     * Handed to the fragment factories so each fragment subcomponent can reach this activity's
     * scoped bindings, such as the check-in service.
     */
    private final AttendanceActivitySubcomponentImpl attendanceActivitySubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    private Provider<AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment
        .CameraScanCodeFragmentSubcomponent.Factory>
        cameraScanCodeFragmentSubcomponentFactoryProvider;

    private Provider<AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment
        .ShowAttendanceQRCodeFragmentSubcomponent.Factory>
        showAttendanceQRCodeFragmentSubcomponentFactoryProvider;

    private Provider<CheckInService<CenterRecord, ParentStudentRecord>>
        provideSelfCheckInServiceProvider;

    /**
     * initialize must finish before any inject call. The injector map reads the fragment factory
     * provider fields, and ImmutableMap rejects null values with a NullPointerException.
     */
    private AttendanceActivitySubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        AttendanceActivity activity) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
      initialize(activity);
    }

    /**
     * Fresh map on every call, so each injected activity gets its own injector. The expected size
     * of 38 is exactly the 36 application-level entries plus the two attendance fragments. A class
     * added twice makes build() throw IllegalArgumentException at injection time, so a new key
     * must not duplicate one already listed.
     */
    private Map<
            Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw Provider casts let typed factory providers fit the wildcard value type. A factory
      // of the wrong type is only detected when the dispatcher uses it for that class.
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
     * Lookups here are by Class only; the second map, keyed by class name, is left empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds this activity's providers. The fragment factories only capture references, so they
     * are cheap to create even if neither fragment is ever shown.
     */
    private void initialize(final AttendanceActivity activity) {
      // Returns a new factory on every get(), so nothing is cached between fragment injections.
      // Each factory carries both the application and this activity subcomponent.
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

      // DoubleCheck creates the check-in service lazily on first get() and then returns that same
      // instance for the life of this subcomponent. Every CameraScanCodeFragment injected under
      // one AttendanceActivity therefore shares it, while a new activity instance gets a new
      // service. The application providers are passed unresolved, so those services are not
      // fetched until the first get().
      this.provideSelfCheckInServiceProvider = DoubleCheck.provider(AttendanceActivityFragmentBindingModule_ProvideSelfCheckInServiceFactory.create(iParentApplicationComponentImpl.provideCenterServiceProvider, iParentApplicationComponentImpl.provideStudentServiceProvider, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider, iParentApplicationComponentImpl.provideAccountServiceProvider, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider));
    }

    @Override
    public void inject(AttendanceActivity activity) {
      injectAttendanceActivity(activity);
    }

    /**
     * The dispatching injector is this subcomponent's own, not the application's. Only this one
     * can inject ShowAttendanceQRCodeFragment and CameraScanCodeFragment hosted by this activity.
     * The remaining fields come straight from application-level providers.
     */
    private AttendanceActivity injectAttendanceActivity(AttendanceActivity instance) {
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

  /**
   * Child scope for one MapViewActivity. It adds no bindings of its own.
   */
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

    /**
     * Uses the application-level dispatching injector, so the two attendance fragments have no
     * entry when hosted here.
     */
    private MapViewActivity injectMapViewActivity(MapViewActivity instance) {
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      MapViewActivity_MembersInjector.injectCenterService(
          instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment scope for ShowAttendanceQRCodeFragment, created through the factory held by
   * AttendanceActivitySubcomponentImpl. Both parents are kept, so a new binding can reach the
   * activity scope.
   */
  private static final class ShowAttendanceQRCodeFragmentSubcomponentImpl
      implements AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent {
    private final ShowAttendanceQRCodeFragmentSubcomponentImpl showAttendanceQRCodeFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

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
     * Both values come from application-level providers, so every fragment instance receives
     * whatever those providers return.
     */
    private ShowAttendanceQRCodeFragment injectShowAttendanceQRCodeFragment(ShowAttendanceQRCodeFragment instance) {
      ShowAttendanceQRCodeFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ShowAttendanceQRCodeFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment scope for CameraScanCodeFragment. It is the only place shown that consumes the
   * activity-scoped check-in service.
   */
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
     * Injection order follows the member injector calls. All services except the last come from
     * the application component.
     */
    private CameraScanCodeFragment injectCameraScanCodeFragment(CameraScanCodeFragment instance) {
      CameraScanCodeFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CameraScanCodeFragment_MembersInjector.injectSubjectService(instance, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectCommunicationService(instance, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectDebugUtils(instance, iParentApplicationComponentImpl.provideDebugUtilsProvider.get());
      CameraScanCodeFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      CameraScanCodeFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      // Taken from the enclosing activity subcomponent, so a recreated fragment in the same
      // activity receives the same CheckInService instance.
      CameraScanCodeFragment_MembersInjector.injectCheckInService(instance, attendanceActivitySubcomponentImpl.provideSelfCheckInServiceProvider.get());
      return instance;
    }
  }
}
