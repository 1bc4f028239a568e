/*
 * Gson target for the list of contacts the user may newly message.
 */
package hk.com.solderia.backend.message.communication.response;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.MessageContactRecord;

import java.util.List;

/**
 * The contacts the user may start a conversation with.
 */
public class RetrieveNewContactListResponse {

    /**
     * Null when the response has no "messagecontactrecords" key; the getter returns the field
     * itself, not a copy.
     */
    @SerializedName("messagecontactrecords")
    private List<MessageContactRecord> messageContactRecords;

    public List<MessageContactRecord> getMessageContactRecords() {
        return messageContactRecords;
    }
}
