/*
 * Country calling-code entry, read by Gson from the login reply's country list or built locally.
 * HK is a ready default that sets only the code and the ISO code, so its key stays 0 and its name
 * stays null. The no-argument constructor lets Gson create instances, and the setters fill a
 * record one field at a time.
 */
package hk.com.solderia.backend.authentication.communication.data.login;

import com.google.gson.annotations.SerializedName;

/**
 * A country or region the login screen offers as mobile number prefix.
 */
public class CountryCodeRecord {

    /**
     * A single shared instance. Because the class has setters, a change made through HK is seen by
     * every holder of it.
     */
    public static final CountryCodeRecord HK = new CountryCodeRecord("852", "HK");

    @SerializedName("countrycodekey")
    private int countryCodeKey;
    /**
     * Calling code without "+", e.g. "852".
     */
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("iso_code")
    private String isoCode;

    public CountryCodeRecord() {
    }

    public CountryCodeRecord(String countryCode, String isoCode) {
        this.countryCode = countryCode;
        this.isoCode = isoCode;
    }

    public int getCountryCodeKey() {
        return countryCodeKey;
    }

    public void setCountryCodeKey(int countryCodeKey) {
        this.countryCodeKey = countryCodeKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getISOCode() {
        return isoCode;
    }

    public void setISOCode(String isoCode) {
        this.isoCode = isoCode;
    }

    @Override
    public String toString() {
        // e.g. HK prints CountryCodeRecord[852, HK, null], because its name is never set.
        return "CountryCodeRecord[" + countryCode + ", " + isoCode + ", " + countryName + "]";
    }
}
