/*
 * Supplies three singleton list caches, one each for user, group and parent-student records. Each
 * cache wraps one method of CacheCommunicationService, found by reflection from its name and
 * request type. All three share the injected backend service and the same lifetime, and each gets
 * a name that tags its log lines.
 */
package hk.com.solderia.backend.communication.cache;

import dagger.Module;
import dagger.Provides;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.NetworkModule;
import hk.com.solderia.backend.communication.cache.request.RetrieveGroupListRequest;
import hk.com.solderia.backend.communication.cache.request.RetrieveParentStudentRequest;
import hk.com.solderia.backend.communication.cache.request.RetrieveUserListRequest;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.GroupRecord;
import hk.com.solderia.backend.data.istaff.UserRecord;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Module(includes = NetworkModule.class)
public class CacheModule {

    /**
     * Three minutes as 180000 ms, the same unit CacheService.isOutdated compares against.
     */
    private final long cacheDuration = TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES);

    @Provides
    @Singleton
    CommunicationCacheListService<CacheCommunicationService, UserRecord> provideUserCacheService(BackendServerHttpCommunicationService communicationService) {
        // The method is matched by exact name and parameter type. If it is not found, null is
        // returned, and the matching provider factory then throws.
        try {
            Method method = CacheCommunicationService.class.getMethod("retrieveUserList", RetrieveUserListRequest.class);
            return new CommunicationCacheListService<>("UserRecord", cacheDuration, communicationService, CacheCommunicationService.class, method);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Provides
    @Singleton
    CommunicationCacheListService<CacheCommunicationService, GroupRecord> provideGroupCacheService(BackendServerHttpCommunicationService communicationService) {
        try {
            // Renaming retrieveGroupList or changing its parameter type breaks this lookup only at
            // runtime.
            Method method = CacheCommunicationService.class.getMethod("retrieveGroupList", RetrieveGroupListRequest.class);
            return new CommunicationCacheListService<>("GroupRecord", cacheDuration, communicationService, CacheCommunicationService.class, method);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    @Provides
    @Singleton
    CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> provideStudentCacheService(BackendServerHttpCommunicationService communicationService) {
        try {
            // The cache name here is "ParentStudent"; it appears only in log tags.
            Method method = CacheCommunicationService.class.getMethod("retrieveParentStudent", RetrieveParentStudentRequest.class);
            return new CommunicationCacheListService<>("ParentStudent", cacheDuration, communicationService, CacheCommunicationService.class, method);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

}
