/*
 * Lists, as abstract methods, the fragments Dagger can inject through dagger.android. For each
 * @ContributesAndroidInjector method, Dagger generates a module that holds a subcomponent for the
 * returned fragment type and binds its factory into a map keyed by that fragment's class. The
 * methods are never called; only their return types are read.
 */
package hk.com.solderia.iparent;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;
import hk.com.solderia.iparent.fragment.CenterCalendarFragment;
import hk.com.solderia.iparent.fragment.CenterInformationFragment;
import hk.com.solderia.iparent.fragment.CenterLocationFragment;
import hk.com.solderia.iparent.fragment.ContactInformationFragment;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.iparent.fragment.PhotoCornerFragment;
import hk.com.solderia.iparent.fragment.StudentInformationFragment;
import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;
import hk.com.solderia.iparent.fragment.StudentListFragment;

/**
 * Registers an injector for each fragment that can be shown under any activity.
 */
@dagger.Module
public abstract class FragmentBindingModule {

    /**
     * No modules are given in the annotation, so each fragment's subcomponent sees only the
     * bindings of the component this module is installed in. Adding a fragment needs one more
     * method of this shape.
     */
    @ContributesAndroidInjector
    abstract StudentListFragment bindStudentListFragment();

    @ContributesAndroidInjector
    abstract StudentInformationFragment bindStudentInformationFragment();

    @ContributesAndroidInjector
    abstract StudentInformationUpdateFragment bindStudentInformationUpdateFragment();

    @ContributesAndroidInjector
    abstract ApplicationSettingFragment bindApplicationSettingFragment();

    @ContributesAndroidInjector
    abstract CenterCalendarFragment bindCenterCalendarFragment();

    @ContributesAndroidInjector
    abstract NavigationDrawerFragment bindNavigationDrawerFragment();

    @ContributesAndroidInjector
    abstract PhotoCornerFragment bindPhotoCornerFragment();

    @ContributesAndroidInjector
    abstract ContactInformationFragment bindContactInformationFragment();

    @ContributesAndroidInjector
    abstract CenterLocationFragment bindCenterLocationFragment();

    @ContributesAndroidInjector
    abstract CenterInformationFragment bindCenterInformationFragment();
}
