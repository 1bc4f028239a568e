// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.api.response;

/** Common fields of a gateway reply. */
public abstract class ApiResponse {

    /** Whether a reply was received at all. */
    public boolean responseSuccess;
    public String resultCode;
    public String messageEn;
    public String messageZh;
    public String messageInteral;
}
