/*
 * Retrofit endpoints for self check-in. Both calls hit the same script, and the request objects
 * carry the action name that tells the two apart.
 */
package hk.com.solderia.backend.attendance.communication;

import hk.com.solderia.backend.attendance.communication.data.CheckInRecord;
import hk.com.solderia.backend.attendance.communication.data.CheckInRequest;
import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.communication.data.GetCheckInRecordRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Check-in by scanning the center's (or a student's) QR code.
 */
public interface SelfCheckInCommunicationService {

    /**
     * The request goes out as a JSON body. A network or HTTP error makes the Single fail instead
     * of emitting a response.
     */
    @POST("ischool3.php")
    Single<CheckInResponse> studentCheckIn(@Body CheckInRequest request);

    /**
     * The GET request is a map, so each of its entries becomes a query parameter.
     */
    @GET("ischool3.php")
    Single<List<CheckInRecord>> getCheckInRecords(@QueryMap GetCheckInRecordRequest request);

}
