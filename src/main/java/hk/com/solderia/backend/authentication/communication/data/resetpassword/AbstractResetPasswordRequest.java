package hk.com.solderia.backend.authentication.communication.data.resetpassword;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.communication.request.AppType;

/**
 * Asks the server to send a new password to the user's mobile or email. The app type tells which
 * user table the username belongs to.
 */
public abstract class AbstractResetPasswordRequest extends ServerRequest {

    @SerializedName("apptype")
    private final AppType appType;
    /**
     * "English" or "Chinese", the language of the message sent.
     */
    @SerializedName("language")
    private final String language;

    public AbstractResetPasswordRequest(AppType appType, String username, String language) {
        super("resetuserpassword");
        this.appType = appType;
        this.language = language;
        setUsername(username);
    }
}
