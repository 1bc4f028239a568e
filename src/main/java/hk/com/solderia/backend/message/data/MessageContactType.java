package hk.com.solderia.backend.message.data;

/**
 * Kind of party at the other end of a conversation. Gson and valueOf use the constant names.
 */
public enum MessageContactType {

    Center, Staff, Student, Group, Lead;

    /**
     * Case-insensitive match on the name. Null or unknown input returns null.
     */
    public static MessageContactType of(String value) {
        for (MessageContactType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
