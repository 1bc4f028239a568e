/*
 * Request body that passes the action name "deletedeviceandtoken" to ServerRequest and adds this
 * device's key under "userdevicekey" when Gson serializes it.
 */
package hk.com.solderia.backend.firebase.communication.data.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;

public class DeleteDeviceAndtokenRequest extends ServerRequest {

    /**
     * The key the server gave this device (sync reply "userdevicekey").
     */
    @SerializedName("userdevicekey")
    private final String userDeviceKey;

    public DeleteDeviceAndtokenRequest(String userDeviceKey) {
        super("deletedeviceandtoken");
        this.userDeviceKey = userDeviceKey;
    }
}
