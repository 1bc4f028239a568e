/*
 * Provides singletons for the system information, background image and debug services. Both
 * CenterBGImageService and DebugUtils take the SystemInfoService from this module, so they share
 * the one iParentSystemInfoService instance for the life of the component.
 */
package hk.com.solderia.iparent.system;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.DebugUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Singleton;

/**
 * Binds the app's own system information, launch background and debug helpers to the shared
 * types the backend and widgets ask for.
 */
@Module
public class iParentSystemInfoServiceModule {

    @Provides
    @Singleton
    SystemInfoService provideParentSystemInfoService(IParentApplication application, SettingRepository repository) {
        // Backed by the application and the setting repository. As a singleton, every injection of
        // SystemInfoService gets this same instance.
        return new iParentSystemInfoService(application, repository);
    }

    @Provides
    @Singleton
    CenterBGImageService<CenterRecord> provideCenterBGImageService(SystemInfoService systemInfoService,
                                                                   BackendServerHttpCommunicationService communicationService,
                                                                   CenterService<CenterRecord> centerService) {
        // The concrete service is built by hand and bound to the generic
        // CenterBGImageService<CenterRecord> type, so widgets ask for the base type and receive
        // the parent-app version.
        return new iParentCenterBGImageService(systemInfoService, communicationService, centerService);
    }

    @Provides
    @Singleton
    DebugUtils provideDebugUtils(SystemInfoService systemInfoService) {
        // DebugUtils reads the same singleton SystemInfoService as the rest of the app.
        return new DebugUtils(systemInfoService);
    }
}
