package hk.com.solderia.backend.firebase.communication;

import com.google.gson.JsonElement;

import hk.com.solderia.backend.firebase.communication.data.request.DeleteDeviceAndtokenRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Push registration of this device. Removed on logout so the device gets no more messages.
 */
public interface FirebaseRegistrationCommunicationService {

    @POST("ischool3.php")
    Single<JsonElement> deleteDeviceAndToken(@Body DeleteDeviceAndtokenRequest request);

}
