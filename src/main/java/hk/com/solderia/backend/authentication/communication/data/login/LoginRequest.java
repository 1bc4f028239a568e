/*
 * Body of a login post. The constructor fixes the action, and the caller fills the password, app
 * details, language and last update time through the setters before sending. ServerRequest
 * supplies the shared fields, such as the username.
 */
package hk.com.solderia.backend.authentication.communication.data.login;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;

public class LoginRequest extends ServerRequest {

    /**
     * Fields left unset stay null. NetworkModule's Gson builder does not turn on serializeNulls,
     * so those fields are left out of the JSON.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("appid")
    private String appid;
    @SerializedName("appname")
    private String appName;
    @SerializedName("appversion")
    private String appVersion;
    @SerializedName("buildtype")
    private String buildType;
    /**
     * "English" or "Chinese".
     */
    @SerializedName("language")
    private String language;
    /**
     * Empty to receive the whole language pack and country list again.
     */
    @SerializedName("lastupdatetime")
    private String lastupdatetime;

    public LoginRequest() {
        super("userauthenticationandauthorizationv3");
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }
}
