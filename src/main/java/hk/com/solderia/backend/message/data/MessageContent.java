/*
 * Holds what one row of a message conversation list shows: direction, sender, channel and center,
 * tags, text or photo attachments, date, read-status resource, a tag label with its color,
 * background colors, an optional reply entry and the backing message item of type M. It is a plain
 * mutable holder, and each field is filled through its setter after construction. equals and
 * hashCode both cover every field, including the reply entry and the list position, so two entries
 * match only when all of that data matches.
 */
package hk.com.solderia.backend.message.data;

import j$.util.Objects;

import java.util.List;

/**
 * <h1>MessageContent</h1>
 * MessageContent class
 * <p>
 * This class represent the content inside the Message Conversation view. It can be used for both sent and received message.
 *
 * @see MessageContentAttachment, MessageContentTag
 */
public class MessageContent<M extends AbstractMessage> {

    public enum Direction {SENT, RECEIVED, UNREAD}
    /**
     * Inside this class the name Type refers to this nested enum, not to the package-level Type
     * enum of the same name, so code here that needs the other one must use its full name.
     */
    public enum Type {Text, Photo, Audio}

    private Direction direction; // Sent, Received or Unread
    private String sender; // Sender of the record
    private int senderColor; // Sender color

    private String messageChannel; // Message Channel of the record
    private String messageCenter; // Message Center

    /**
     * setTags keeps the caller's list reference. equals compares tags with List.equals, so the
     * same tags in a different order make two entries unequal.
     */
    private List<MessageContentTag> tags; // Tag For inline message
    private Type type; // Message Record Type: Text / Photo / Audio
    private List<MessageContentAttachment> photos; // Photos
    private String message; // Message
    private String date; // Date for Record

    private int readStatusRes; // Read status resource

    private String messageType; // Message Record Tag Label
    private int messageTypeColor; // Message Record Tag Background Color

    private boolean isDeletable = false;
    /**
     * equals and hashCode defer to this item's own equals and hashCode, so whatever type is used
     * for M decides how much of it counts.
     */
    private M messageItem; // Message Item

    /**
     * position is part of equals and hashCode, so the same message at another position is a
     * different entry. Changing it while the entry is held in a hash-based set or used as a map
     * key leaves the entry stored under its old hash.
     */
    private int position; // Position for message recyclerview

    //Reply Message
    private MessageContent<M> replyMessage;

    //Background Color for MessageContent
    private int bgColor;
    /**
     * These colors are stored beside bgColor and compared the same way. All three stay 0 until
     * they are set.
     */
    private int includedBgColor;
    private int includedBarColor;

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getSenderColor() {
        return senderColor;
    }

    public void setSenderColor(int senderColor) {
        this.senderColor = senderColor;
    }

    public String getMessageChannel() {
        return messageChannel;
    }

    public void setMessageChannel(String messageChannel) {
        this.messageChannel = messageChannel;
    }

    public String getMessageCenter() {
        return messageCenter;
    }

    public void setMessageCenter(String messageCenter) {
        this.messageCenter = messageCenter;
    }

    public List<MessageContentTag> getTags() {
        return tags;
    }

    public void setTags(List<MessageContentTag> tags) {
        this.tags = tags;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<MessageContentAttachment> getPhotos() {
        return photos;
    }

    public void setPhotos(List<MessageContentAttachment> photos) {
        this.photos = photos;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getReadStatusRes() {
        return readStatusRes;
    }

    public void setReadStatusRes(int readStatusRes) {
        this.readStatusRes = readStatusRes;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getMessageTypeColor() {
        return messageTypeColor;
    }

    public void setMessageTypeColor(int messageTypeColor) {
        this.messageTypeColor = messageTypeColor;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public void setDeletable(boolean deletable) {
        isDeletable = deletable;
    }

    public M getMessageItem() {
        return messageItem;
    }

    public void setMessageItem(M messageItem) {
        this.messageItem = messageItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MessageContent<M> getReplyMessage() {
        return replyMessage;
    }

    /**
     * The reply chain must end in null, because equals and hashCode recurse into the reply level
     * by level.
     */
    public void setReplyMessage(MessageContent<M> replyMessage) {
        this.replyMessage = replyMessage;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getIncludedBgColor() {
        return includedBgColor;
    }

    public void setIncludedBgColor(int includedBgColor) {
        this.includedBgColor = includedBgColor;
    }

    public int getIncludedBarColor() {
        return includedBarColor;
    }

    public void setIncludedBarColor(int includedBarColor) {
        this.includedBarColor = includedBarColor;
    }

    @Override
    public boolean equals(Object o) {
        // The exact class check means an instance of a subclass never equals a plain
        // MessageContent. The wildcard cast works because M is erased at run time, so entries
        // built with different M types are still compared field by field.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageContent<?> that = (MessageContent<?>) o;
        if (senderColor != that.senderColor) return false;
        if (readStatusRes != that.readStatusRes) return false;
        if (messageTypeColor != that.messageTypeColor) return false;
        if (isDeletable != that.isDeletable) return false;
        if (position != that.position) return false;
        if (bgColor != that.bgColor) return false;
        if (includedBgColor != that.includedBgColor) return false;
        if (includedBarColor != that.includedBarColor) return false;
        if (direction != that.direction) return false;
        // Objects.equals counts two nulls as equal and a null against a non-null as unequal, so
        // optional text fields may be left unset.
        if (!Objects.equals(sender, that.sender)) return false;
        if (!Objects.equals(messageChannel, that.messageChannel))
            return false;
        if (!Objects.equals(messageCenter, that.messageCenter))
            return false;
        if (!Objects.equals(tags, that.tags)) return false;
        if (type != that.type) return false;
        if (!Objects.equals(photos, that.photos)) return false;
        if (!Objects.equals(message, that.message)) return false;
        if (!Objects.equals(date, that.date)) return false;
        if (!Objects.equals(messageType, that.messageType))
            return false;
        if (!Objects.equals(messageItem, that.messageItem))
            return false;
        // This is the recursive step into the reply entry. Two entries that both have no reply
        // match here.
        return Objects.equals(replyMessage, that.replyMessage);
    }

    @Override
    public int hashCode() {
        // The hash folds in the same fields that equals checks, each multiplied through by 31, so
        // equal entries give equal hashes. A null field adds 0, and the boolean adds 1 or 0.
        // Overflow wraps around. For example, if direction hashed to 5 and sender to 2, the result
        // after two steps would be 31*5+2 = 157.
        int result = direction != null ? direction.hashCode() : 0;
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + senderColor;
        result = 31 * result + (messageChannel != null ? messageChannel.hashCode() : 0);
        result = 31 * result + (messageCenter != null ? messageCenter.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (photos != null ? photos.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + readStatusRes;
        result = 31 * result + (messageType != null ? messageType.hashCode() : 0);
        result = 31 * result + messageTypeColor;
        result = 31 * result + (isDeletable ? 1 : 0);
        result = 31 * result + (messageItem != null ? messageItem.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (replyMessage != null ? replyMessage.hashCode() : 0);
        result = 31 * result + bgColor;
        result = 31 * result + includedBgColor;
        result = 31 * result + includedBarColor;
        return result;
    }
}
