/*
 * Holds what one contact-list row shows, together with the MessageContact behind it. All fields
 * are plain values set by the code that builds the row. The one exception is setMessageContact,
 * which turns a bare MessageContactRecord into a MessageContact. Because of that,
 * getMessageContact always yields either null or a MessageContact.
 */
package hk.com.solderia.backend.message.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Display item of one row in the message contact list: the contact record it was built from and
 * the texts, colours and avatar shown for it.
 */
public class MessageContactContent {

    /**
     * Always null or a MessageContact, because the setter converts every other record.
     */
    private MessageContact messageContact;
    private int centerKey;
    private String contactName;
    private String contactID;
    private String contactAvatarUrl;
    private int defaultContactAvatar;
    private String contactType;
    private String contactCenter;
    private String recipientName;
    private int receiptNameColorColor;
    private int readImg;
    private String message;
    private String messageDate;
    private String staffId;
    private String staffName;
    /**
     * Starts as an empty list, so the getter is non-null until null is set explicitly.
     */
    private List<AttachmentType> attachmentTypes = new ArrayList<>();
    /**
     * Separate from messageContact's unreadCount; changing one does not update the other.
     */
    private int unReadCount;

    public MessageContact getMessageContact() {
        return messageContact;
    }

    /**
     * A plain record (from the new-contact list) is copied into a MessageContact with no message
     * and no unread count, so every row can be opened and marked as read the same way.
     */
    public void setMessageContact(MessageContactRecord messageContact) {
        // A null record clears the field. An existing MessageContact is kept as the same instance,
        // not a copy, so later changes to it show here.
        if (messageContact == null || messageContact instanceof MessageContact) {
            this.messageContact = (MessageContact) messageContact;
        } else {
            // Only the four record fields are copied. The message texts, sender, recipient and
            // time stay null, and the unread count stays 0. For example, a record with centerKey 5
            // and type Staff becomes a contact with the same key and type and no message.
            MessageContact contact = new MessageContact();
            contact.setCenterKey(messageContact.getCenterKey());
            contact.setMessageContact(messageContact.getMessageContact());
            contact.setMessageContactType(messageContact.getMessageContactType());
            contact.setAttachmentType(messageContact.getAttachmentType());
            this.messageContact = contact;
        }
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getContactAvatarUrl() {
        return contactAvatarUrl;
    }

    public void setContactAvatarUrl(String contactAvatarUrl) {
        this.contactAvatarUrl = contactAvatarUrl;
    }

    public int getDefaultContactAvatar() {
        return defaultContactAvatar;
    }

    public void setDefaultContactAvatar(int defaultContactAvatar) {
        this.defaultContactAvatar = defaultContactAvatar;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactCenter() {
        return contactCenter;
    }

    public void setContactCenter(String contactCenter) {
        this.contactCenter = contactCenter;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public int getReceiptNameColorColor() {
        return receiptNameColorColor;
    }

    public void setReceiptNameColorColor(int receiptNameColorColor) {
        this.receiptNameColorColor = receiptNameColorColor;
    }

    public int getReadImg() {
        return readImg;
    }

    public void setReadImg(int readImg) {
        this.readImg = readImg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public List<AttachmentType> getAttachmentTypes() {
        return attachmentTypes;
    }

    public void setAttachmentTypes(List<AttachmentType> attachmentTypes) {
        this.attachmentTypes = attachmentTypes;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public String toString() {
        // Only the identifying and message fields are printed; avatar, colour and staff fields are
        // left out.
        return "MessageContactContent{" +
                "messageContact=" + messageContact +
                ", centerKey=" + centerKey +
                ", contactName='" + contactName + '\'' +
                ", contactID='" + contactID + '\'' +
                ", message='" + message + '\'' +
                ", messageDate='" + messageDate + '\'' +
                ", unReadCount=" + unReadCount +
                '}';
    }
}
