package hk.com.solderia.iparent.service;

import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.data.UpdateLocalDataRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server call behind the parent app's local-data update (action getlatestdatasetv6).
 */
public interface UpdateLocalDataServerService {

    @POST("ischool3.php")
    Single<UpdateLocalDataRequestResponse> getLatestDataSet(@Body UpdateLocalDataRequest request);
}
