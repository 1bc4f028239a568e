/*
 * Holds one recipient's row inside a MessageReadStatus: who it is, which recipient type, and when
 * they read the message.
 */
package hk.com.solderia.backend.message.data;

import java.util.Date;

/**
 * Read state of one recipient of a sent message.
 */
public class MessageReadStatusDetails {

    private String username;
    private String recipienttype;
    /**
     * Null until set. The getter hands out the stored mutable Date, so changing that Date changes
     * this record.
     */
    private Date readtime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRecipienttype() {
        return recipienttype;
    }

    public void setRecipienttype(String recipienttype) {
        this.recipienttype = recipienttype;
    }

    public Date getReadtime() {
        return readtime;
    }

    public void setReadtime(Date readtime) {
        this.readtime = readtime;
    }
}
