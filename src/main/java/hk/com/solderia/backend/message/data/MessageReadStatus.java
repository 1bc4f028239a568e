/*
 * Holds the read counts of one recipient group, with per-recipient rows in details. readcount and
 * totalcount are set independently of each other and of the size of details.
 */
package hk.com.solderia.backend.message.data;

import java.util.List;

/**
 * Read state of a sent message per recipient group, as returned by retrieveReadMessageStatus.
 */
public class MessageReadStatus {

    private String group;
    private int readcount;
    private int totalcount;
    /**
     * Stays null until set. The getter returns the stored list itself, so a caller that edits it
     * edits this object.
     */
    private List<MessageReadStatusDetails> details;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getReadcount() {
        return readcount;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public List<MessageReadStatusDetails> getDetails() {
        return details;
    }

    public void setDetails(List<MessageReadStatusDetails> details) {
        this.details = details;
    }
}
