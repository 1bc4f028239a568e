/*
 * Holds the login reply that Gson deserializes, with its JSON keys mapped onto fields through
 * SerializedName, together with nested records for global settings and user authentication. The
 * convenience checks read only the first element of the globalsettings or userauthentication list.
 * They return false when that list is null or empty, so callers need not guard the lists
 * themselves. Update detection compares the caller's app version with the server's latest version,
 * while the authentication checks combine an empty entity key with the result text.
 */
package hk.com.solderia.backend.authentication.communication.data.login;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.updatelocal.CenterResponse;

import java.util.List;

public class LoginResponse {

    /**
     * Only index 0 is consulted by isNeedUpdate; any further entries are kept but ignored by this
     * class.
     */
    @SerializedName("globalsettings")
    private List<GlobalSettingResponse> globalsettings;

    @SerializedName("userauthentication")
    private List<UserAuthResponse> userauthentication;

    @SerializedName("centerrecord")
    private CenterResponse<AbstractCenterRecord> centerrecord;

    @SerializedName("countrycoderecord")
    private CountryCodeRecordResponse countryCodeRecordResponse;

    @SerializedName("languagepackrecord")
    private LanguagePackRecordResponse languagePackRecordResponse;

    @SerializedName("appcolorscheme")
    private ColorScheme appColorScheme;

    public List<GlobalSettingResponse> getGlobalsettings() {
        return globalsettings;
    }

    public List<UserAuthResponse> getUserauthentication() {
        return userauthentication;
    }

    public CenterResponse<AbstractCenterRecord> getCenterrecord() {
        return centerrecord;
    }

    public CountryCodeRecordResponse getCountryCodeRecordResponse() {
        return countryCodeRecordResponse;
    }

    public LanguagePackRecordResponse getLanguagePackRecordResponse() {
        return languagePackRecordResponse;
    }

    public ColorScheme getAppColorScheme() {
        return appColorScheme;
    }

    public void setAppColorScheme(ColorScheme appColorScheme) {
        this.appColorScheme = appColorScheme;
    }

    /**
     * These two guards protect every get(0) below, so a missing or empty list turns each check
     * into false instead of an exception.
     */
    private boolean isGlobalSettingExisting(){
        return globalsettings!=null && !globalsettings.isEmpty();
    }

    private boolean isUserAuthenticationExisting(){
        return userauthentication!=null && !userauthentication.isEmpty();
    }

    /**
     * Example: current version 41 with latestappversion 42 gives true; with 42 it gives false;
     * with no settings it gives false.
     */
    public boolean isNeedUpdate(int currentAppVersion) {
        return isGlobalSettingExisting() && globalsettings.get(0).isNeedUpdate(currentAppVersion);
    }

    public boolean isResetPassword() {
        return isUserAuthenticationExisting() && userauthentication.get(0).isResetPassword();
    }

    public boolean isPassed() {
        return isUserAuthenticationExisting() && userauthentication.get(0).isPassed();
    }

    public boolean isFailure() {
        return isUserAuthenticationExisting() && userauthentication.get(0).isFailure();
    }

    /**
     * These fields carry no SerializedName, so under Gson's default naming their JSON keys are the
     * field names.
     */
    @SuppressWarnings("unused")
    public static class GlobalSettingResponse {

        private String startupserver;

        private int latestappversion;

        private String latestappurl;

        private int maxpdfsize;

        private String broadcastmessagemode;

        private String broadcastmessageenglish;

        public String getStartupserver() {
            return startupserver;
        }

        public void setStartupserver(String startupserver) {
            this.startupserver = startupserver;
        }

        public int getLatestappversion() {
            return latestappversion;
        }

        public void setLatestappversion(int latestappversion) {
            this.latestappversion = latestappversion;
        }

        public String getLatestappurl() {
            return latestappurl;
        }

        public void setLatestappurl(String latestappurl) {
            this.latestappurl = latestappurl;
        }

        /**
         * The test is strictly less than, so an app already at the latest version is not asked to
         * update. A missing latestappversion stays 0, which never triggers an update for
         * non-negative versions.
         */
        public boolean isNeedUpdate(int currentAppVersion){
            return currentAppVersion < latestappversion;
        }

        public int getMaxpdfsize() {
            return maxpdfsize;
        }

        public void setMaxpdfsize(int maxpdfsize) {
            this.maxpdfsize = maxpdfsize;
        }

        public String getBroadcastmessagemode() {
            return broadcastmessagemode;
        }

        public void setBroadcastmessagemode(String broadcastmessagemode) {
            this.broadcastmessagemode = broadcastmessagemode;
        }

        public String getBroadcastmessageenglish() {
            return broadcastmessageenglish;
        }

        public void setBroadcastmessageenglish(String broadcastmessageenglish) {
            this.broadcastmessageenglish = broadcastmessageenglish;
        }
    }

    /**
     * Every predicate below requires entitykey to be null or empty. TextUtils.equals is null-safe,
     * so a missing result yields false rather than an exception.
     */
    @SuppressWarnings("unused")
    public static class UserAuthResponse {

        private String entitykey;

        /**
         * e.g. "resetpassword", "passed"
         */
        private String result;

        private String returnmessage;

        public String getEntitykey() {
            return entitykey;
        }

        public void setEntitykey(String entitykey) {
            this.entitykey = entitykey;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getReturnmessage() {
            return returnmessage;
        }

        public void setReturnmessage(String returnmessage) {
            this.returnmessage = returnmessage;
        }

        public boolean isResetPassword() {
            return TextUtils.isEmpty(entitykey) && TextUtils.equals(result, "resetpassword");
        }

        public boolean isPassed() {
            return TextUtils.isEmpty(entitykey) && TextUtils.equals(result, "passed");
        }

        /**
         * Depends only on entitykey being empty; the result text is not examined.
         */
        public boolean isFailure() {
            return TextUtils.isEmpty(entitykey);
        }
    }
}
