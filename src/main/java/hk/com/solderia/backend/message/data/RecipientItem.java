package hk.com.solderia.backend.message.data;

/**
 * One recipient group entry of a message: the group kind (student, staff, staffgroup) and the recipient in it.
 */
public class RecipientItem {

    private String group;
    private String recipient;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
}
