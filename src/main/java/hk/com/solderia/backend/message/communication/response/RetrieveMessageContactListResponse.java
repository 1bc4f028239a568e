package hk.com.solderia.backend.message.communication.response;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.message.data.MessageContact;

import java.util.List;

/**
 * The contacts changed since the times sent, and the server time to send next.
 */
public class RetrieveMessageContactListResponse {

    @SerializedName("messagecontacts")
    private List<MessageContact> messageContacts;
    @SerializedName("timestamp")
    private String timestampToBeStored;

    public List<MessageContact> getMessageContacts() {
        return messageContacts;
    }

    public String getTimestampToBeStored() {
        return timestampToBeStored;
    }
}
