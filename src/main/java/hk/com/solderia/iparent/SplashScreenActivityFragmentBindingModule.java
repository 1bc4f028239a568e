/*
 * Declares an injector for each of the six fragments that SplashScreenActivity hosts. Each method
 * expands into a subcomponent keyed by the fragment's class, and because this module is installed
 * in SplashScreenActivity's subcomponent, these fragments can use that activity's bindings.
 */
package hk.com.solderia.iparent;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;
import hk.com.solderia.iparent.fragment.LoginFragment;
import hk.com.solderia.iparent.fragment.ResetPasswordFragment;
import hk.com.solderia.iparent.fragment.SplashFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

/**
 * The fragments hosted by SplashScreenActivity. Their injectors live in SplashScreenActivity's
 * subcomponent.
 */
@dagger.Module
public abstract class SplashScreenActivityFragmentBindingModule {

    @ContributesAndroidInjector
    abstract SplashFragment bindSplashFragment();

    @ContributesAndroidInjector
    abstract LoginFragment bindLoginFragment();

    @ContributesAndroidInjector
    abstract ResetPasswordFragment bindResetPasswordFragment();

    /**
     * CenterDeclaimerFragment and CenterSelectorFragment are also registered in
     * MainActivityModule; each activity's subcomponent keeps its own factory for them, so either
     * activity can host and inject them.
     */
    @ContributesAndroidInjector
    abstract CenterDeclaimerFragment bindCenterDeclaimerFragment();

    @ContributesAndroidInjector
    abstract CenterSplashScreenFragment bindCenterSplashScreenFragment();

    @ContributesAndroidInjector
    abstract CenterSelectorFragment bindCenterSelectorFragment();
}
