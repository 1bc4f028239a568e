package hk.com.solderia.iparent;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Exposes the bound Application under its app type, for the services that need IParentApplication.
 */
@Module
public class IParentApplicationModule {

    @Provides
    @Singleton
    IParentApplication provideApplication(Application application) {
        return (IParentApplication) application;
    }
}
