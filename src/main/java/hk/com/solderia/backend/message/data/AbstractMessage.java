/*
 * Models one message as parsed from server JSON, with bilingual text, inbox, outbox and reply
 * keys, sender and recipient, timing, status and attached photos. Derived checks classify it from
 * these fields: isUnread uses type and readTime, isDraft uses status, isSent and isScheduled
 * compare messageStartTime with the current clock, and the center checks match sender or recipient
 * against "center". Equality and hashing cover every field, so two copies match only when all
 * their data agrees.
 */
package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.date.DateUtils;

import j$.util.Objects;

import java.util.Date;
import java.util.List;

public class AbstractMessage {

    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("messagechinese")
    private String messageChinese;
    @SerializedName("messageenglish")
    private String messageEnglish;
    /**
     * Parsed as a Date, so its format depends on the Gson date settings in use. isSent and
     * isScheduled read it.
     */
    @SerializedName("messagestarttime")
    private Date messageStartTime;
    private String messagetype;
    @SerializedName("readstatus")
    private ReadStatus readStatus;
    private String recipient;
    @SerializedName("associateid")
    private String associateID;
    @SerializedName("automessageflag")
    private String autoMessageFlag;
    @SerializedName("inboxmessagekey")
    private int inboxMessageKey;
    /**
     * Kept as the raw string, unlike messageStartTime and readTime, which are parsed into Date.
     */
    @SerializedName("messagecreatetime")
    private String messageCreateTime;
    @SerializedName("replytomessagekey")
    private int replyToMessageKey;
    @SerializedName("outboxmessagekey")
    private int outboxMessageKey;
    @SerializedName("readtime")
    private Date readTime;
    @SerializedName("recipienttype")
    private MessageContactType recipientType;
    private String sender;
    private String composer;
    private String status;
    /**
     * Filled from "sent" or "received" through the Type enum annotations. An unmatched value
     * leaves it null under Gson's enum handling.
     */
    private Type type;
    private Channel channel;
    @SerializedName("photoarray")
    private List<MessagePhoto> messagePhotos;

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getMessageChinese() {
        return messageChinese;
    }

    public void setMessageChinese(String messageChinese) {
        this.messageChinese = messageChinese;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }

    public Date getMessageStartTime() {
        return messageStartTime;
    }

    public void setMessageStartTime(Date messageStartTime) {
        this.messageStartTime = messageStartTime;
    }

    /**
     * Returns the raw string from JSON. getMessageType below gives the parsed form.
     */
    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messageType) {
        this.messagetype = messageType;
    }

    /**
     * Parses the stored string through MessageType on every call and caches nothing, so a changed
     * messagetype shows up at once.
     */
    public MessageType getMessageType() {
        return MessageType.getMessageType(this.messagetype);
    }

    public ReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getAssociateID() {
        return associateID;
    }

    public void setAssociateID(String associateID) {
        this.associateID = associateID;
    }

    public String getAutoMessageFlag() {
        return autoMessageFlag;
    }

    public void setAutoMessageFlag(String autoMessageFlag) {
        this.autoMessageFlag = autoMessageFlag;
    }

    public int getInboxMessageKey() {
        return inboxMessageKey;
    }

    public void setInboxMessageKey(int inboxMessageKey) {
        this.inboxMessageKey = inboxMessageKey;
    }

    public String getMessageCreateTime() {
        return messageCreateTime;
    }

    public void setMessageCreateTime(String messageCreateTime) {
        this.messageCreateTime = messageCreateTime;
    }

    public int getOutboxMessageKey() {
        return outboxMessageKey;
    }

    public void setOutboxMessageKey(int outboxMessageKey) {
        this.outboxMessageKey = outboxMessageKey;
    }

    public Date getReadTime() {
        return readTime;
    }

    public void setReadTime(Date readTime) {
        this.readTime = readTime;
    }

    public MessageContactType getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(MessageContactType recipientType) {
        this.recipientType = recipientType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public List<MessagePhoto> getMessagePhotos() {
        return messagePhotos;
    }

    public void setMessagePhotos(List<MessagePhoto> messagePhotos) {
        this.messagePhotos = messagePhotos;
    }

    public int getReplyToMessageKey() {
        return replyToMessageKey;
    }

    public void setReplyToMessageKey(int replyToMessageKey) {
        this.replyToMessageKey = replyToMessageKey;
    }

    /**
     * A Sent message never counts as unread, whatever its readTime holds. Received and null types
     * depend on DateUtils.isInvalid judging readTime.
     */
    public boolean isUnread() {
        return this.type != Type.Sent && DateUtils.isInvalid(readTime);
    }

    /**
     * Exact, case-sensitive match, so a null or "Center" sender returns false. isReceivedByCenter
     * applies the same rule to recipient.
     */
    public boolean isSendByCenter() {
        return "center".equals(this.sender);
    }

    public boolean isReceivedByCenter() {
        return "center".equals(this.recipient);
    }

    /**
     * TextUtils.equals accepts null, so a null status means not a draft. Only the exact string "D"
     * counts as a draft.
     */
    public boolean isDraft() {
        return TextUtils.equals("D", this.status);
    }

    /**
     * A start time equal to now counts as sent because of >= 0. A non-draft needs messageStartTime
     * set, since compareTo dereferences it.
     */
    public boolean isSent() {
        return !isDraft() && (new Date().compareTo(this.messageStartTime) >= 0);
    }

    /**
     * Uses a strict future check, so a non-draft is exactly one of sent or scheduled, and a draft
     * is neither.
     */
    public boolean isScheduled() {
        return !isDraft() && (new Date().compareTo(this.messageStartTime) < 0);
    }

    /**
     * Compares every field, including mutable ones such as readTime and status. Marking a message
     * read therefore makes it unequal to its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // AbstractMessage with the same data.
        if (o == null || getClass() != o.getClass()) return false;
        AbstractMessage message = (AbstractMessage) o;
        if (centerKey != message.centerKey) return false;
        if (inboxMessageKey != message.inboxMessageKey) return false;
        if (outboxMessageKey != message.outboxMessageKey) return false;
        if (replyToMessageKey != message.replyToMessageKey) return false;
        if (!Objects.equals(messageChinese, message.messageChinese))
            return false;
        if (!Objects.equals(messageEnglish, message.messageEnglish))
            return false;
        if (!Objects.equals(messageStartTime, message.messageStartTime))
            return false;
        if (!Objects.equals(messagetype, message.messagetype)) return false;
        // Enum fields are compared by reference, which is valid because each enum constant is a
        // singleton.
        if (readStatus != message.readStatus) return false;
        if (!Objects.equals(recipient, message.recipient)) return false;
        if (!Objects.equals(associateID, message.associateID)) return false;
        if (!Objects.equals(autoMessageFlag, message.autoMessageFlag))
            return false;
        if (!Objects.equals(messageCreateTime, message.messageCreateTime))
            return false;
        if (!Objects.equals(readTime, message.readTime)) return false;
        if (recipientType != message.recipientType) return false;
        if (!Objects.equals(sender, message.sender)) return false;
        if (!Objects.equals(composer, message.composer)) return false;
        if (!Objects.equals(status, message.status)) return false;
        if (type != message.type) return false;
        if (channel != message.channel) return false;
        // List equality is element by element in order, so it relies on MessagePhoto's own equals.
        return Objects.equals(messagePhotos, message.messagePhotos);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent. Changing
        // any field while the object sits in a HashSet or HashMap key leaves it in the wrong
        // bucket.
        int result = centerKey;
        result = 31 * result + (messageChinese != null ? messageChinese.hashCode() : 0);
        result = 31 * result + (messageEnglish != null ? messageEnglish.hashCode() : 0);
        result = 31 * result + (messageStartTime != null ? messageStartTime.hashCode() : 0);
        result = 31 * result + (messagetype != null ? messagetype.hashCode() : 0);
        result = 31 * result + (readStatus != null ? readStatus.hashCode() : 0);
        result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
        result = 31 * result + (associateID != null ? associateID.hashCode() : 0);
        result = 31 * result + (autoMessageFlag != null ? autoMessageFlag.hashCode() : 0);
        result = 31 * result + inboxMessageKey;
        result = 31 * result + (messageCreateTime != null ? messageCreateTime.hashCode() : 0);
        result = 31 * result + outboxMessageKey;
        result = 31 * result + (readTime != null ? readTime.hashCode() : 0);
        result = 31 * result + (recipientType != null ? recipientType.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + (composer != null ? composer.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (messagePhotos != null ? messagePhotos.hashCode() : 0);
        result = 31 * result + replyToMessageKey;
        return result;
    }

    @Override
    public String toString() {
        // Labels the output "Message{" and lists every field, including any message text.
        return "Message{" +
                "centerkey=" + centerKey +
                ", messagechinese='" + messageChinese + '\'' +
                ", messageenglish='" + messageEnglish + '\'' +
                ", messageStartTime=" + messageStartTime +
                ", messageType=" + messagetype +
                ", readStatus=" + readStatus +
                ", recipient='" + recipient + '\'' +
                ", associateid='" + associateID + '\'' +
                ", automessageflag='" + autoMessageFlag + '\'' +
                ", inboxmessagekey=" + inboxMessageKey +
                ", messagecreatetime='" + messageCreateTime + '\'' +
                ", outboxmessagekey=" + outboxMessageKey +
                ", readTime=" + readTime +
                ", recipientType=" + recipientType +
                ", sender='" + sender + '\'' +
                ", composer='" + composer + '\'' +
                ", status='" + status + '\'' +
                ", type=" + type +
                ", channel=" + channel +
                ", messagePhotos=" + messagePhotos +
                ", replyToMessageKey=" + replyToMessageKey +
                '}';
    }

    /**
     * Direction of the message relative to the current user. isUnread exempts Sent.
     */
    public enum Type {
        @SerializedName("sent")
        Sent,
        @SerializedName("received")
        Received
    }

}
