/*
 * Maps the strings "removed", "received" and "sent" to constants, for Gson through @SerializedName
 * and by hand through of(). of() scans the constants and returns null when no name matches,
 * including for null input.
 */
package hk.com.solderia.backend.message.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public enum Type {

    @SerializedName("removed") Removed("removed"),
    @SerializedName("received") Received("received"),
    @SerializedName("sent") Sent("sent");

    private final String name;

    Type(String name) {

        this.name = name;
    }

    public static Type of(String value) {

        for (Type type : Type.values()) {
            if (TextUtils.equals(value, type.getName())) {
                return type;
            }
        }

        return null;
    }

    public String getName() {

        return this.name;
    }

}
