package hk.com.solderia.backend.server.updatelocal.data;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * POST getlatestdatasetv6: the data types wanted for the centers (centerdb / centerkey as CSV),
 * each with the stamp of the last update per center ("" asks for everything), plus the device's
 * push token so the server can register the device.
 */
public class UpdateLocalDataRequest extends ServerRequest {

    public static final String ACTION = "getlatestdatasetv6";

    /**
     * The UpdateType strings, e.g. "centerrecord,subject,student".
     */
    @SerializedName("updatetypes")
    private String updateTypes;

    @SerializedName("lastupdatetimes")
    private final List<LastUpdateTime> lastUpdateTimes = new ArrayList<>();

    @SerializedName("registerid")
    private String registerId;

    @SerializedName("userdevicekey")
    private String userDeviceKey;

    public <C extends AbstractCenterRecord> UpdateLocalDataRequest(List<C> centers, String username) {
        super(ACTION, centers);
        setUsername(username);
        setUpdatedBy(username);
    }

    public void setUpdateTypes(String updateTypes) {
        this.updateTypes = updateTypes;
    }

    public void addLastUpdateTime(int centerKey, String dataType, String timestamp) {
        lastUpdateTimes.add(new LastUpdateTime(centerKey, dataType, timestamp));
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setUserDeviceKey(String userDeviceKey) {
        this.userDeviceKey = userDeviceKey;
    }

    public static class LastUpdateTime {
        @SerializedName("centerkey")
        private final int centerKey;
        @SerializedName("datatype")
        private final String dataType;
        @SerializedName("lastupdatetime")
        private final String timestamp;

        LastUpdateTime(int centerKey, String dataType, String timestamp) {
            this.centerKey = centerKey;
            this.dataType = dataType;
            this.timestamp = timestamp;
        }
    }
}
