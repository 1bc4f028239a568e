package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery channel of a message. The index picks the channel's radio button in the add-message
 * view; the name is the server value.
 */
public enum Channel {

    @SerializedName("App+SMS") APP_SMS(0, "App+SMS"),
    @SerializedName("App") APP(1, "App"),
    @SerializedName("SMS") SMS(2, "SMS"),
    @SerializedName("Email") EMAIL(3, "Email");

    private final int index;
    private final String name;

    Channel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Case-sensitive match on the server value. Null or unknown input returns null.
     */
    public static Channel of(String value) {
        for (Channel channel : values()) {
            if (TextUtils.equals(channel.name, value)) {
                return channel;
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
