package hk.com.solderia.iparent;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFilterFragment;
import hk.com.solderia.iparent.classschedule.ClassScheduleModule_BindClassScheduleFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.enrollment.EnrollmentModule_BindEnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment;
import hk.com.solderia.iparent.fragment.ClassScheduleFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment_MembersInjector;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService;
import hk.com.solderia.iparent.helper.gcm.iParentGCMService_MembersInjector;
import hk.com.solderia.iparent.sales.SalesModule_BindSalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment_MembersInjector;

/**
 * Holds the subcomponent implementations that fill the fields of several fragments and of the GCM
 * service. None of them creates a dependency itself. Every value comes from a provider field on
 * the shared IParentApplicationComponentImpl, so a change of binding or scope there reaches every
 * screen listed here at once.
 */
public final class DaggerIParentApplicationComponent {

  private static final class SalesRecordsFragmentSubcomponentImpl
      implements SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * The fragment argument is not stored. Only the parent component is kept, so this object holds
     * no reference to the fragment it injects.
     */
    private SalesRecordsFragmentSubcomponentImpl(IParentApplicationComponentImpl iParentApplicationComponentImpl,
        SalesRecordsFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;
    }

    @Override
    public void inject(SalesRecordsFragment fragment) {
      // Fields are set on the passed fragment in place, so the reference returned by the helper is
      // not needed here.
      injectSalesRecordsFragment(fragment);
    }

    /**
     * Members are set one after another in this order. If a provider's get() throws, the members
     * above it are already set, the rest stay unassigned, and the exception passes out of inject.
     */
    private SalesRecordsFragment injectSalesRecordsFragment(SalesRecordsFragment fragment) {
      // get() is called anew on every injection. Whether two fragments share one localization or
      // service instance therefore depends on how each provider is scoped in the parent component,
      // not on this class.
      SalesRecordsFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      SalesRecordsFragment_MembersInjector.injectSalesRecordService(fragment, iParentApplicationComponentImpl.provideSalesRecordServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectStudentService(fragment, iParentApplicationComponentImpl.provideStudentServiceProvider.get());
      SalesRecordsFragment_MembersInjector.injectProductService(fragment, iParentApplicationComponentImpl.provideProductServiceProvider.get());
      // The update-local-data result helper comes from the same provider field used for the
      // enrollment records, class schedule and center information screens.
      SalesRecordsFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }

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
     * The filter screen takes its center, enrollment and system info services from the same
     * provider fields as EnrollmentRecordsFragment, so both screens draw on one source.
     */
    private EnrollmentRecordFilterFragment injectEnrollmentRecordFilterFragment(EnrollmentRecordFilterFragment fragment) {
      EnrollmentRecordFilterFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      EnrollmentRecordFilterFragment_MembersInjector.injectEnrollmentServices(fragment, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      // injectSystemInfoService is fed from provideParentSystemInfoServiceProvider. Every
      // subcomponent here that sets a system info service uses that same pairing.
      EnrollmentRecordFilterFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return fragment;
    }
  }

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
     * Only the enrollment services are set. No other field of this fragment is filled by this
     * subcomponent.
     */
    private EnrollmentRecordDetailViewFragment injectEnrollmentRecordDetailViewFragment(EnrollmentRecordDetailViewFragment fragment) {
      EnrollmentRecordDetailViewFragment_MembersInjector.injectEnrollmentServices(fragment, iParentApplicationComponentImpl.provideEnrollmentServicesProvider.get());
      return fragment;
    }
  }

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
     * Seven members are set. Center, language, system info, subject and student services all come
     * from provider fields shared with the class schedule screens.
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
     * Six members are set, including both a language service and a localization. The class
     * schedule service comes from the same provider field as ClassScheduleFragment's.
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
     * Twelve members are set, the most of any subcomponent here. Several setter names differ from
     * their provider fields. injectSelfMakeupServerService takes provideSelfMakeupServiceProvider,
     * injectCommunicationService takes provideBackendServerHttpCommunicationServiceProvider, and
     * injectSystemInfoService takes provideParentSystemInfoServiceProvider.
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
      ClassScheduleFragment_MembersInjector.injectSelfMakeupServerService(fragment, iParentApplicationComponentImpl.provideSelfMakeupServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectCommunicationService(fragment, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectSystemInfoService(fragment, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ClassScheduleFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return fragment;
    }
  }

  /**
   * Injects the GCM service rather than a fragment. As with the fragments, the service argument
   * given to the constructor is not kept.
   */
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
     * Message, center, online payment and system info services are set in that order. A failing
     * get() stops the chain at that point and leaves the later members unset.
     */
    private iParentGCMService injectiParentGCMService(iParentGCMService service) {
      // The message service comes from provideiParentMessageServiceProvider. No fragment
      // subcomponent here uses that provider field.
      iParentGCMService_MembersInjector.injectMessageService(service, iParentApplicationComponentImpl.provideiParentMessageServiceProvider.get());
      iParentGCMService_MembersInjector.injectCenterService(service, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      iParentGCMService_MembersInjector.injectOnlinePaymentService(service, iParentApplicationComponentImpl.provideOnlinePaymentServiceProvider.get());
      iParentGCMService_MembersInjector.injectSystemInfoService(service, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return service;
    }
  }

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
     * The localization, center service and result helper come from the same provider fields as the
     * sales records screen's.
     */
    private CenterInformationFragment injectCenterInformationFragment(CenterInformationFragment fragment) {
      CenterInformationFragment_MembersInjector.injectLocalization(fragment, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      CenterInformationFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterInformationFragment_MembersInjector.injectResultHelper(fragment, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return fragment;
    }
  }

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
     * The location screen receives only the center service.
     */
    private CenterLocationFragment injectCenterLocationFragment(CenterLocationFragment fragment) {
      CenterLocationFragment_MembersInjector.injectCenterService(fragment, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      return fragment;
    }
  }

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
  }
}
