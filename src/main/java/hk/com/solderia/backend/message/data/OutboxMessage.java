/*
 * Holds an outgoing message: keys, channel, Chinese and English text, recipients, status, start
 * time, hot-news flag and photo entries. Each call to category or the is-methods classifies it
 * against the current clock: status "D" means draft; otherwise a start time later than now means
 * scheduled, and any other time means sent. Only part of the fields goes through the Android
 * Parcel, and toiStaffMessage converts the record into an iStaffMessage. Lombok generates the
 * accessors for the four annotated fields.
 */
package hk.com.solderia.backend.message.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.message.data.istaff.iStaffMessage;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class OutboxMessage implements Parcelable {

    /**
     * These are the integer codes that category() returns, one per branch.
     */
    public static class Category {

        public static final int SENT = 0;
        public static final int SCHEDULED = 1;
        public static final int DRAFT = 2;

    }

    private int centerkey;
    private int outboxmessagekey;
    private Date messagestarttime; // a start time after now means scheduled

    private String channel;

    private String composer;

    private String messagechinese;
    private String messageenglish;
    private String messagetype;
    private String notificationqueuedflag;
    private String recipienttype;
    @Getter
    @Setter
    private List<RecipientItem> recipientgroup; // recipients

    private String sender;

    private String status; // D: draft

    @Getter
    @Setter
    private List<PhotoEntry> photoarray; //photo attachment array

    @Getter
    @Setter
    private boolean hotnews; // indicate whether the message is hot news

    @Getter
    @Setter
    private Date hn_expiry_date; // hotnews expiry date

    /**
     * Neither the parcel methods nor toiStaffMessage read or write this list.
     */
    private List<Integer> recipienttyeps; // all recipient types
    private List<String> recipients;

    public OutboxMessage() {

    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and both sides must change
     * together or later values are read from the wrong bytes. Fields that are not written, such as
     * photoarray, recipientgroup and hn_expiry_date, come back at their defaults.
     */
    protected OutboxMessage(Parcel in) {
        centerkey = in.readInt();
        outboxmessagekey = in.readInt();
        channel = in.readString();
        composer = in.readString();
        messagechinese = in.readString();
        messageenglish = in.readString();
        messagetype = in.readString();
        notificationqueuedflag = in.readString();
        recipienttype = in.readString();
        sender = in.readString();
        status = in.readString();
        // hotnews travels as one byte, and any nonzero byte reads back as true.
        hotnews = in.readByte() != 0;
        recipients = in.createStringArrayList();
        messagestarttime = (Date) in.readSerializable();
    }

    /**
     * Parcelable needs this creator to rebuild instances from a parcel, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator<OutboxMessage> CREATOR = new Creator<OutboxMessage>() {
        @Override
        public OutboxMessage createFromParcel(Parcel in) {
            return new OutboxMessage(in);
        }

        @Override
        public OutboxMessage[] newArray(int size) {
            return new OutboxMessage[size];
        }
    };

    /**
     * Draft status is checked before time. For a start time one hour ahead, compareTo returns a
     * negative value and the result is SCHEDULED. For a start time now or earlier, the result is
     * SENT. Non-drafts need a non-null messagestarttime, because Date.compareTo(null) throws
     * NullPointerException.
     */
    public int category() {
        if ("D".equals(status)) return Category.DRAFT;
        if (new Date().compareTo(messagestarttime) < 0)
            return Category.SCHEDULED;
        return Category.SENT;
    }

    /**
     * This check is null-safe: a null status is not a draft, which matches category().
     */
    public boolean isDraft() {
        return TextUtils.equals("D", status);
    }

    /**
     * For a non-null start time, isSent and isScheduled split non-drafts the same way category()
     * does. Each call reads the clock, so a scheduled message becomes sent once its start time
     * passes, with no field changing.
     */
    public boolean isSent() {
        if (isDraft()) return false;
        return new Date().compareTo(messagestarttime) >= 0;
    }

    public boolean isScheduled() {
        if (isDraft()) return false;
        return new Date().compareTo(messagestarttime) < 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(centerkey);
        dest.writeInt(outboxmessagekey);
        dest.writeString(channel);
        dest.writeString(composer);
        dest.writeString(messagechinese);
        dest.writeString(messageenglish);
        dest.writeString(messagetype);
        dest.writeString(notificationqueuedflag);
        dest.writeString(recipienttype);
        dest.writeString(sender);
        dest.writeString(status);
        dest.writeByte((byte) (hotnews ? 1 : 0));
        // recipients is written as a string list, while recipienttyeps and recipientgroup stay out
        // of the parcel.
        dest.writeStringList(recipients);
        dest.writeSerializable(messagestarttime);
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public int getOutboxmessagekey() {
        return outboxmessagekey;
    }

    public void setOutboxmessagekey(int outboxmessagekey) {
        this.outboxmessagekey = outboxmessagekey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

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

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getNotificationqueuedflag() {
        return notificationqueuedflag;
    }

    public void setNotificationqueuedflag(String notificationqueuedflag) {
        this.notificationqueuedflag = notificationqueuedflag;
    }

    public String getRecipienttype() {
        return recipienttype;
    }

    public void setRecipienttype(String recipienttype) {
        this.recipienttype = recipienttype;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Integer> getRecipienttyeps() {
        return recipienttyeps;
    }

    public void setRecipienttyeps(List<Integer> recipienttyeps) {
        this.recipienttyeps = recipienttyeps;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    /**
     * Copies the shared fields into a new iStaffMessage, converting channel with Channel.of and
     * recipienttype with MessageContactType.valueOf. hotnews, its expiry date and the recipient
     * lists are not copied.
     */
    public iStaffMessage toiStaffMessage() {
        iStaffMessage message = new iStaffMessage();
        message.setCenterKey(centerkey);
        message.setOutboxMessageKey(outboxmessagekey);
        message.setChannel(Channel.of(channel));
        message.setComposer(composer);
        message.setMessageChinese(messagechinese);
        message.setMessageEnglish(messageenglish);
        message.setMessageStartTime(messagestarttime);
        message.setMessagetype(messagetype);
        message.setRecipientType(MessageContactType.valueOf(recipienttype));
        message.setSender(sender);
        message.setStatus(status);
        // Stream.ofNullable turns a null photoarray into an empty list rather than null. Each
        // PhotoEntry maps imageName to filename and thumbnail to thumbnailURL, and keeps its
        // width, height and file type.
        message.setMessagePhotos(
                Stream.ofNullable(photoarray)
                        .map(entry -> {
                            MessagePhoto photo = new MessagePhoto();
                            photo.setFilename(entry.getImageName());
                            photo.setWidth(entry.getWidth());
                            photo.setHeight(entry.getHeight());
                            photo.setFileType(entry.getFileType());
                            photo.setThumbnailURL(entry.getThumbnail());
                            return photo;
                        })
                        .toList()
        );

        return message;
    }

}
