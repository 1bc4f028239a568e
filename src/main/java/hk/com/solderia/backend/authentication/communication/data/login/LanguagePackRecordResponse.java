package hk.com.solderia.backend.authentication.communication.data.login;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.TitleTranslation;

import java.util.List;

/**
 * The title translations of the login reply, with the time they were last changed on the server.
 */
public class LanguagePackRecordResponse {

    public String lastupdatetime;

    @SerializedName("languagepackrecords")
    private List<TitleTranslation> languagePackRecords;

    public List<TitleTranslation> getLanguagePackRecords() {
        return languagePackRecords;
    }
}
