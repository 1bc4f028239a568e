package hk.com.solderia.backend.policy.communication.response;

import com.google.gson.annotations.SerializedName;

/**
 * A policy or disclaimer text in English and Chinese (LanguageUtils.getPolicy picks one), with
 * the time it was last changed.
 */
public class CenterPolicy {

    @SerializedName("english")
    private String english;
    @SerializedName("chinese")
    private String chinese;
    @SerializedName("lastupdatetime")
    private String lastupdatetime;

    public String getEnglish() {
        return english;
    }

    public String getChinese() {
        return chinese;
    }

    public String getLastupdatetime() {
        return lastupdatetime;
    }
}
