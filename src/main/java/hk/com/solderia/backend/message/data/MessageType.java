package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

/**
 * Message category of a message. toString() gives the server value, which is also the title key.
 */
public enum MessageType {

    All("All"),
    Important("Important"),
    Promotional("Promotional"),
    General("General"),
    Attendance("Attendance"),
    Teacher_Note("Teacher Note"),
    eInvoiceReceipt("eInvoice/Receipt");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive match on the server value. Null or unknown input returns null.
     */
    public static MessageType getMessageType(String value) {
        for (MessageType type : values()) {
            if (TextUtils.equals(type.value, value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
