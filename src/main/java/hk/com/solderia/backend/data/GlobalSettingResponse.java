package hk.com.solderia.backend.data;

/**
 * App-wide settings in the local-data update reply.
 */
public class GlobalSettingResponse {

    private int latestappversion;
    private String latestappurl;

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
     * True when the server names a newer build than the running one.
     */
    public boolean isNeedUpdate(int currentAppVersion) {
        return currentAppVersion < latestappversion;
    }
}
