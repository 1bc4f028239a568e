/*
 * Registers both account fragments with Dagger Android, so AndroidSupportInjection.inject in their
 * onAttach can find an injector for each.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class MyAccountModule {

    @ContributesAndroidInjector
    abstract MyAccountFragment bindMyAccountFragment();

    @ContributesAndroidInjector
    abstract ChangePasswordFragment bindChangePasswordFragment();
}
