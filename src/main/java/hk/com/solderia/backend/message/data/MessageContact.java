/*
 * Adds to a contact record its latest message, who sent and received it, and the unread count.
 * Gson matches the fields without annotations by their own names, so a name such as messagechinese
 * must equal the JSON key exactly. Fields inherited from MessageContactRecord are read under that
 * class's keys.
 */
package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A conversation in the message contact list: the contact plus its latest message and the unread
 * count. Stored locally by MessageContactRepository.
 */
public class MessageContact extends MessageContactRecord {

    /**
     * The text of the latest message, in Chinese and in English.
     */
    private String messagechinese;
    private String messageenglish;
    /**
     * Parsed by Gson into a Date, using whatever date format the Gson instance is configured with.
     */
    private Date messagestarttime;
    private String sender;
    private String recipient;
    private Type type;
    /**
     * Read from "unreadcount"; it is 0 when the key is missing.
     */
    @SerializedName("unreadcount")
    private int unreadCount;

    public String getMessagechinese() {
        return messagechinese;
    }

    public void setMessagechinese(String messagechinese) {
        this.messagechinese = messagechinese;
    }

    public String getMessageenglish() {
        return messageenglish;
    }

    public void setMessageenglish(String messageenglish) {
        this.messageenglish = messageenglish;
    }

    public Date getMessagestarttime() {
        return messagestarttime;
    }

    public void setMessagestarttime(Date messagestarttime) {
        this.messagestarttime = messagestarttime;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        // Includes the parent's text, so the center key and contact also appear.
        return "MessageContact{" +
                super.toString() +
                ", messagechinese='" + messagechinese + '\'' +
                ", messageenglish='" + messageenglish + '\'' +
                ", messagestarttime=" + messagestarttime +
                ", sender='" + sender + '\'' +
                ", recipient='" + recipient + '\'' +
                ", type=" + type +
                ", unreadCount=" + unreadCount +
                '}';
    }
}
