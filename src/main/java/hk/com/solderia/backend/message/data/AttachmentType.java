package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

/**
 * Kind of attachment on the last message of a contact.
 */
public enum AttachmentType {

    Image("image"), Video("video"), PDF("pdf"), Voice("audio");

    private final String value;

    AttachmentType(String value) {
        this.value = value;
    }

    /**
     * Case-sensitive match on the file type value. Null or unknown input returns null.
     */
    public static AttachmentType of(String value) {
        for (AttachmentType type : values()) {
            if (TextUtils.equals(type.value, value)) {
                return type;
            }
        }
        return null;
    }
}
