/*
 * Builds the body for the contact list call, with the action name retrievemessagecontactlist4, an
 * app type, username and center database, plus one entry per center. Each entry pairs a center key
 * with the last update time already held for it, and the system-message flag is sent as false
 * unless set.
 */
package hk.com.solderia.backend.message.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveMessageContactListRequest extends ServerRequest {

    public static final String LAST_UPDATE_TIME_KEY = "messagecontact";

    /**
     * Left at false until setShowSystemMessage is called, and the value is serialized either way.
     */
    @SerializedName("showsystemmessage")
    private boolean isShowSystemMessage;
    @SerializedName("apptype")
    private final AppType appType;
    @SerializedName("centerkeys")
    private final CenterKey[] centerKeys;

    public <C extends AbstractCenterRecord> RetrieveMessageContactListRequest(
            AppType type,
            String username,
            String centerDb,
            CenterKey... centerKeys) {
        super("retrievemessagecontactlist4");
        this.appType = type;
        setUsername(username);
        setCenterDb(centerDb);
        // Stores the varargs array as given. Calling with no keys yields an empty array, which is
        // serialized as an empty list.
        this.centerKeys = centerKeys;
    }

    public void setShowSystemMessage(boolean showSystemMessage) {
        isShowSystemMessage = showSystemMessage;
    }

    /**
     * One element of the centerkeys array, pairing a center with the lastupdatetime the client
     * already holds for it.
     */
    public static class CenterKey {
        @SerializedName("centerkey")
        private int centerKey;
        @SerializedName("lastupdatetime")
        private String lastUpdateTime;

        public void setCenterKey(int centerKey) {
            this.centerKey = centerKey;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

    }

}
