/*
 * Retrofit GET endpoints for the cached lists of staff users, message groups and a parent's
 * students. Each takes a request map that Retrofit sends as query parameters.
 */
package hk.com.solderia.backend.communication.cache;

import hk.com.solderia.backend.communication.cache.request.RetrieveGroupListRequest;
import hk.com.solderia.backend.communication.cache.request.RetrieveParentStudentRequest;
import hk.com.solderia.backend.communication.cache.request.RetrieveUserListRequest;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.GroupRecord;
import hk.com.solderia.backend.data.istaff.UserRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The calls behind the list caches of CacheModule. CacheModule looks these methods up by name.
 */
public interface CacheCommunicationService {

    /**
     * Because the methods are found by name, renaming one breaks the cache lookup at runtime, not
     * at compile time.
     */
    @GET("ischool3.php")
    Single<List<UserRecord>> retrieveUserList(@QueryMap RetrieveUserListRequest request);

    @GET("ischool3.php")
    Single<List<GroupRecord>> retrieveGroupList(@QueryMap RetrieveGroupListRequest request);

    @GET("ischool3.php")
    Single<List<ParentStudentRecord>> retrieveParentStudent(@QueryMap RetrieveParentStudentRequest request);

}
