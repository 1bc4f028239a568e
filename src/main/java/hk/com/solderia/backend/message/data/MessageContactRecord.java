package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One conversation partner of the user in a center: who (messagecontact) and of which kind
 * (messagecontacttype). attachmenttype is a comma-separated list of the attachment file types of
 * the latest message, e.g. "image,pdf".
 */
public class MessageContactRecord {

    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("messagecontact")
    private String messageContact;
    @SerializedName("messagecontacttype")
    private MessageContactType messageContactType;
    @SerializedName("attachmenttype")
    private String attachmentType;

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getMessageContact() {
        return messageContact;
    }

    public void setMessageContact(String messageContact) {
        this.messageContact = messageContact;
    }

    public MessageContactType getMessageContactType() {
        return messageContactType;
    }

    public void setMessageContactType(MessageContactType messageContactType) {
        this.messageContactType = messageContactType;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    /**
     * The known types of the comma-separated attachmenttype value, in order. Unknown values are
     * skipped; null or empty gives an empty list.
     */
    public List<AttachmentType> getAttachmentTypesFromValue() {
        if (TextUtils.isEmpty(attachmentType)) {
            return new java.util.ArrayList<>();
        }
        return Stream.of(attachmentType.split(","))
                .map(String::trim)
                .map(AttachmentType::of)
                .filter(Objects::nonNull)
                .toList();
    }

    @Override
    public String toString() {
        return "MessageContactRecord{" +
                "centerKey=" + centerKey +
                ", messageContact='" + messageContact + '\'' +
                ", messageContactType=" + messageContactType +
                ", attachmentType='" + attachmentType + '\'' +
                '}';
    }
}
