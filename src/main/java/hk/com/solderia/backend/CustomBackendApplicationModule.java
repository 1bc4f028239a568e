package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the bound Application as the Context the database helper and other services are built
 * with.
 */
@Module
public class CustomBackendApplicationModule {

    @Provides
    Context provideContext(Application application) {
        return application;
    }
}
