package hk.com.solderia.backend.system.communication;

import hk.com.solderia.backend.data.AbstractCenterRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Center information that a private (one-center) app needs before anyone logs in.
 */
public interface CenterInformationService {

    /**
     * The centers the app id belongs to; read as the app's center record type through the Gson
     * runtime type adapter registered for AbstractCenterRecord.
     */
    @GET("ischool3.php")
    Single<List<AbstractCenterRecord>> getStandaloneAppInformation(@QueryMap GetStandaloneAppInformationRequest request);

}
