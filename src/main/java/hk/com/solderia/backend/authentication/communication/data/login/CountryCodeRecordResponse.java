package hk.com.solderia.backend.authentication.communication.data.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The country list of the login reply, with the time it was last changed on the server.
 */
public class CountryCodeRecordResponse {

    public String lastupdatetime;

    @SerializedName("countrycoderecords")
    private List<CountryCodeRecord> countryCodeRecords;

    public List<CountryCodeRecord> getCountryCodeRecords() {
        return countryCodeRecords;
    }
}
