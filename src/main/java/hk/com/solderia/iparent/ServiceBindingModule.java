package hk.com.solderia.iparent;

import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.iparent.helper.gcm.iParentGCMService;

/**
 * Registers an injector for the push messaging service.
 */
@dagger.Module
public abstract class ServiceBindingModule {

    @ContributesAndroidInjector
    abstract iParentGCMService bindiParentGCMService();
}
