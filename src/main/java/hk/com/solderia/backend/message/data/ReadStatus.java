package hk.com.solderia.backend.message.data;

import com.google.gson.annotations.SerializedName;

/**
 * Read state of a message as sent by the server.
 */
public enum ReadStatus {
    @SerializedName("read") Read,
    @SerializedName("unread") Unread
}
