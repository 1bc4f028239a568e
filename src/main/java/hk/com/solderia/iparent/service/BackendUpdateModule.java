/*
 * Dagger module for the local-data update. It provides the Gson runtime type adapters, builds the
 * singleton iParentUpdateLocalDataServices from the network and storage services and the injected
 * set of handlers, and wraps that service in an UpdateLocalDataResultHelper. It then exposes the
 * helper's status subject. Every binding here is @Singleton, so the subject injected elsewhere is
 * the one the single helper publishes to.
 */
package hk.com.solderia.iparent.service;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.gson.typeadapters.RuntimeTypeAdapterFactory;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.service.updatelocal.UpdateLocalModule;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.iparent.system.StorageModule;

import io.reactivex.subjects.Subject;

import java.util.Set;

import javax.inject.Singleton;

/**
 * The local-data update: the service that syncs the server's data sets into the database through
 * the handlers of UpdateLocalModule, and the helper that turns its outcome into screen actions.
 */
@Module(includes = {NetworkModule.class, UpdateLocalModule.class, StorageModule.class})
public class BackendUpdateModule {

    // The server answers with the shared abstract center type; Gson reads it as the app's
    // CenterRecord.
    @Provides
    @Singleton
    RuntimeTypeAdapterFactory[] provideGsonRuntimeTypeAdapterFactories() {
        // Each factory registers a single subtype, so the abstract message type is likewise read
        // as the app's iParentMessage.
        return new RuntimeTypeAdapterFactory[]{
                RuntimeTypeAdapterFactory.of(AbstractCenterRecord.class).registerSubtype(CenterRecord.class),
                RuntimeTypeAdapterFactory.of(AbstractMessage.class).registerSubtype(iParentMessage.class)
        };
    }

    // The constructor takes parentStudentService before lastUpdateTimeRepository, unlike this
    // method's parameter order. Every argument has its own type, so a swapped argument would not
    // compile.
    @Provides
    @Singleton
    iParentUpdateLocalDataServices provideIParentUpdateLocalDataServices(BackendServerHttpCommunicationService communicationService,
                                                                         SystemInfoService systemInfoService,
                                                                         CenterService<CenterRecord> centerService,
                                                                         AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                         LastUpdateTimeRepository lastUpdateTimeRepository,
                                                                         iParentStudentService parentStudentService,
                                                                         SettingRepository settingRepository,
                                                                         Set<Handler> handlers) {
        return new iParentUpdateLocalDataServices(communicationService, systemInfoService, centerService, accountService, parentStudentService, lastUpdateTimeRepository, settingRepository, handlers);
    }

    // The helper restarts SplashScreenActivity (to log in again) when an update leaves no center.
    @Provides
    @Singleton
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> provideUpdateLocalDataResultHelper(
            LanguageService languageService,
            iParentUpdateLocalDataServices localDataServices,
            AccountService<CenterRecord, ParentStudentRecord> accountService,
            CenterService<CenterRecord> centerService,
            IParentApplication application) {
        // The generics tie the helper to this app's center record, update event, response type and
        // the SplashScreenActivity class it is given.
        return new UpdateLocalDataResultHelper<>(languageService, application, accountService, localDataServices, centerService, SplashScreenActivity.class);
    }

    // Hands out the helper's own subject instead of a new one, so subscribers receive the statuses
    // the singleton helper emits.
    @Provides
    @Singleton
    Subject<UpdateLocalDataResultHelper.Status> provideUpdateLocalDataSubject(
            UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> updateLocalDataResultHelper) {
        return updateLocalDataResultHelper.getUpdateLocalDataSubject();
    }
}
