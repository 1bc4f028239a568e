package hk.com.solderia.backend.authentication.communication.data.resetpassword;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Outcome of a password reset. result is one of "invaliduser", "invalidphoneno", "sentok"
 * (sent now) or "sentalready" (sent earlier, to sentto at senttimestamp); resetby is "email" or
 * "sms".
 */
public class ResetPasswordResponse {

    @SerializedName("result")
    private String result;
    @SerializedName("resetby")
    private String resetBy;
    @SerializedName("sentto")
    private String sentTo;
    @SerializedName("senttimestamp")
    private Date sentTimestamp;

    public boolean isFailureResetPasswordByInvalidUser() {
        return TextUtils.equals(result, "invaliduser");
    }

    public boolean isFailureResetPasswordByInvalidPhoneNo() {
        return TextUtils.equals(result, "invalidphoneno");
    }

    public boolean isSentOk() {
        return TextUtils.equals(result, "sentok");
    }

    public boolean isSentAlready() {
        return TextUtils.equals(result, "sentalready");
    }

    public boolean isResetByEmail() {
        return TextUtils.equals(resetBy, "email");
    }

    public String getSentTo() {
        return sentTo;
    }

    public Date getSentTimestamp() {
        return sentTimestamp;
    }
}
