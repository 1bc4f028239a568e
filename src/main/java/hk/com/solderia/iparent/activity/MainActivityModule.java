/*
 * Declares injectors for the five fragments that MainActivity hosts and provides the
 * SharedPreferences that MainActivity's subcomponent hands out. The module is installed only in
 * MainActivity's subcomponent, so none of these bindings reach other activities.
 */
package hk.com.solderia.iparent.activity;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;
import hk.com.solderia.iparent.fragment.CenterPolicyFragment;
import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;
import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;
import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

/**
 * The fragments hosted by MainActivity. Their injectors live in MainActivity's subcomponent.
 */
@dagger.Module
public abstract class MainActivityModule {

    @ContributesAndroidInjector
    abstract CenterSelectorFragment bindCenterSelectorFragment();

    @ContributesAndroidInjector
    abstract CenterDeclaimerFragment bindCenterDeclaimerFragment();

    @ContributesAndroidInjector
    abstract NotificationsCenterFragment bindNotificationsCenterFragment();

    @ContributesAndroidInjector
    abstract CenterPolicyFragment bindCenterPolicyFragment();

    @ContributesAndroidInjector
    abstract CenterPrivacyPolicyFragment bindCenterPrivacyPolicyFragment();

    // The preferences file MainActivity keeps its own settings in.
    @Provides
    static SharedPreferences provideSharePreferences(Context context) {
        // The file name comes from getSimpleName, so renaming MainActivity gives a different file
        // and settings stored under the old name are no longer read. The method is static because
        // this abstract module is never instantiated.
        return context.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }
}
