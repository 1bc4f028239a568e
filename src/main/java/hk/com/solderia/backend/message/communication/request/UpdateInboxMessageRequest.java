/*
 * Gson-serialised body for changing inbox messages. The keys are fixed at construction, while
 * action and appType are set afterwards through setters. Either stays null if its setter is never
 * called.
 */
package hk.com.solderia.backend.message.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * Changes inbox messages of one center, e.g. action "Delete".
 */
public class UpdateInboxMessageRequest extends ServerRequest {

    /**
     * Inbox message keys, comma separated.
     */
    @SerializedName("inboxmessagekeys")
    private final String inboxMessageKeys;
    /**
     * Serialised under "action"; the class itself does not check its value.
     */
    @SerializedName("action")
    private String action;
    /**
     * Serialised under "apptype" as plain text.
     */
    @SerializedName("apptype")
    private String appType;

    public <C extends AbstractCenterRecord> UpdateInboxMessageRequest(C center, String inboxMessageKeys) {
        super("updateinboxmessage", center);
        this.inboxMessageKeys = inboxMessageKeys;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
