/*
 * Retrofit interface for the notification centre. Each call is a single GET on ischool3.php, with
 * the request object sent as the query map, and the parsed body comes back as an RxJava Single.
 */
package hk.com.solderia.iparent.notifications.communications;

import hk.com.solderia.iparent.notifications.communications.data.request.RetrieveParentNotificationsRequest;
import hk.com.solderia.iparent.notifications.communications.data.response.RetrieveParentNotificationsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at run time from the annotations. The call runs on subscribe,
 * and an HTTP or parse error ends the Single with onError.
 */
public interface NotificationCommunicationService {

    /**
     * Everything the notification center shows for the parent in one center.
     */
    @GET("ischool3.php")
    Single<RetrieveParentNotificationsResponse> retrieveParentNotifications(@QueryMap RetrieveParentNotificationsRequest request);

}
