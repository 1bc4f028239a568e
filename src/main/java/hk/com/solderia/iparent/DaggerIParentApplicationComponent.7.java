package hk.com.solderia.iparent;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindFullScreenImageViewerActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoParamEditorActivity;
import hk.com.solderia.iparent.activity.ActivityBindingModule_BindPhotoViewerActivity;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.ApplicationSettingFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment_MembersInjector;
import hk.com.solderia.iparent.fragment.StudentListFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment_MembersInjector;
import hk.com.solderia.iparent.mvpc.photoviewer.PhotoViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity_MembersInjector;

/**
 * The suppression applies to every nested class as well, so raw or unchecked provider types
 * anywhere in this file compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIParentApplicationComponent {
  // Fills the contact-information fragment with center, language, account and system-info services
  // taken from the application component.
  private static final class ContactInformationFragmentSubcomponentImpl implements FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent {
    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * Sets the four services in the listed order and returns the same instance it was given.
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

  // Injector for the photo corner fragment, which needs the widest set of services of any fragment
  // here, including the HTTP client and the result helper.
  private static final class PhotoCornerFragmentSubcomponentImpl implements FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent {
    private final PhotoCornerFragmentSubcomponentImpl photoCornerFragmentSubcomponentImpl = this;

    private final IParentApplicationComponentImpl iParentApplicationComponentImpl;

    /**
     * The fragment argument is accepted but not stored. The instance to fill arrives again through
     * inject, so this object never holds a reference to the fragment.
     */
    private PhotoCornerFragmentSubcomponentImpl(
        IParentApplicationComponentImpl iParentApplicationComponentImpl,
        PhotoCornerFragment fragment) {
      this.iParentApplicationComponentImpl = iParentApplicationComponentImpl;

    }

    @Override
    public void inject(PhotoCornerFragment fragment) {
      // The filled instance returned by the helper is discarded, because injection works by
      // changing the argument in place.
      injectPhotoCornerFragment(fragment);
    }

    /**
     * Every dependency is fetched with get() at injection time. Whether two fragments share one
     * instance is decided by each provider in the application component, not here.
     */
    private PhotoCornerFragment injectPhotoCornerFragment(PhotoCornerFragment instance) {
      PhotoCornerFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      PhotoCornerFragment_MembersInjector.injectPhotoService(instance, iParentApplicationComponentImpl.providePhotoServiceProvider.get());
      // The result helper comes from the same provider field for this fragment,
      // StudentInformationFragment and StudentListFragment. A change to how it is provided reaches
      // all three.
      PhotoCornerFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      PhotoCornerFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      // The HTTP client comes from the same provider that FullScreenImageViewerActivity uses, so a
      // change to its configuration affects both screens.
      PhotoCornerFragment_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      PhotoCornerFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Injector for the navigation drawer, the only fragment here that receives the inbox message
  // service.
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

    private NavigationDrawerFragment injectNavigationDrawerFragment(
        NavigationDrawerFragment instance) {
      NavigationDrawerFragment_MembersInjector.injectMessageService(instance, iParentApplicationComponentImpl.provideInBoxMessageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      NavigationDrawerFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      NavigationDrawerFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Injector for the center calendar, the only fragment here that receives the student calendar
  // service.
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

    private CenterCalendarFragment injectCenterCalendarFragment(CenterCalendarFragment instance) {
      CenterCalendarFragment_MembersInjector.injectStudentCalendarService(instance, iParentApplicationComponentImpl.provideStudentCalendarServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      CenterCalendarFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Injector for the settings fragment. It needs only language, localization, system-info and
  // account services.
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

    private ApplicationSettingFragment injectApplicationSettingFragment(
        ApplicationSettingFragment instance) {
      ApplicationSettingFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      ApplicationSettingFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      ApplicationSettingFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      return instance;
    }
  }

  // Injector for the student-information update screen, the only one here that also receives the
  // center setting service.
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

    private StudentInformationUpdateFragment injectStudentInformationUpdateFragment(
        StudentInformationUpdateFragment instance) {
      StudentInformationUpdateFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectCenterSettingService(instance, iParentApplicationComponentImpl.provideCenterSettingServiceProvider.get());
      // The same student-service provider also feeds StudentInformationFragment and
      // StudentListFragment.
      StudentInformationUpdateFragment_MembersInjector.injectParentStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      StudentInformationUpdateFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      return instance;
    }
  }

  // Injector for the student-information fragment, the only one here that receives the subject
  // service.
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

    private StudentInformationFragment injectStudentInformationFragment(
        StudentInformationFragment instance) {
      StudentInformationFragment_MembersInjector.injectLanguageService(instance, iParentApplicationComponentImpl.provideLanguageServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      StudentInformationFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSubjectService(instance, iParentApplicationComponentImpl.provideSubjectServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectSystemInfoService(instance, iParentApplicationComponentImpl.provideParentSystemInfoServiceProvider.get());
      StudentInformationFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      return instance;
    }
  }

  // Injector for the student list. It receives no language service or system-info service, unlike
  // most fragments here.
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

    private StudentListFragment injectStudentListFragment(StudentListFragment instance) {
      StudentListFragment_MembersInjector.injectResultHelper(instance, iParentApplicationComponentImpl.provideUpdateLocalDataResultHelperProvider.get());
      // In this file, this is the only fragment that receives the backend HTTP communication
      // service directly. The others go through higher-level services.
      StudentListFragment_MembersInjector.injectCommunicationService(instance, iParentApplicationComponentImpl.provideBackendServerHttpCommunicationServiceProvider.get());
      StudentListFragment_MembersInjector.injectCenterService(instance, iParentApplicationComponentImpl.provideCenterServiceProvider.get());
      StudentListFragment_MembersInjector.injectAccountService(instance, iParentApplicationComponentImpl.provideAccountServiceProvider.get());
      StudentListFragment_MembersInjector.injectStudentService(instance, iParentApplicationComponentImpl.provideiParentStudentServiceProvider.get());
      StudentListFragment_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }

  // Injector for the photo parameter editor, which is filled only through its base activity.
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

    private PhotoParamEditorActivity injectPhotoParamEditorActivity(PhotoParamEditorActivity instance) {
      // This activity gets only the member declared on its base class, because it has no injected
      // fields of its own here.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Injector for the photo viewer, which is filled only through its base activity, like the
  // parameter editor.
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

    private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
      // As with the parameter editor, only the base-class injector is set, because this activity
      // declares no injected fields of its own.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Injector for the full-screen image viewer, the only activity here with fields beyond those of
  // its base class.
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

    private FullScreenImageViewerActivity injectFullScreenImageViewerActivity(
        FullScreenImageViewerActivity instance) {
      // Base-class members are set before this activity's own fields, the supertype-first order
      // javax.inject uses. Keep this call first so the subclass fields never come before the base
      // injector.
      AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, iParentApplicationComponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenImageViewerActivity_MembersInjector.injectOkHttpClient(instance, iParentApplicationComponentImpl.provideOkHttpClientProvider.get());
      FullScreenImageViewerActivity_MembersInjector.injectLocalization(instance, iParentApplicationComponentImpl.provideILocalizationProvider.get());
      return instance;
    }
  }
}
