package hk.com.solderia.backend.authentication.communication.data.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;

/**
 * Signed with the current password; the new one is sent in the body.
 */
public class ChangePasswordRequest extends ServerRequest {

    @SerializedName("newpassword")
    private String newPassword;

    public ChangePasswordRequest() {
        super("changeuserpassword");
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
