package hk.com.solderia.backend.message.communication.response;

import com.google.gson.annotations.SerializedName;

/**
 * Unread messages of the user in one center.
 */
public class RetrieveUnreadMessageCountResponse {

    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("unreadcount")
    private int unreadCount;

}
