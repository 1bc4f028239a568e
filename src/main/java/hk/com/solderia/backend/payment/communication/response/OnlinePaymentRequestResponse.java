/*
 * Gson fills the fields from the server's reply. Keys the chosen method does not use are simply
 * absent and stay null, so callers read only the fields for that method. Every field is a String,
 * including totalprice and codeexpirytime, so parsing them is left to the caller. The
 * paymentrequestid value can be passed to the three-argument
 * RetrieveParentOutstandingPaymentRequest constructor to include the records of that pending
 * request.
 */
package hk.com.solderia.backend.payment.communication.response;

import com.google.gson.annotations.SerializedName;

/**
 * A payment request the server opened with the payment provider. Which fields are filled depends
 * on the method: sdkdata (AlipayHK), weblink/url (PayMe, VISA), qrc and codeexpirytime (FPS),
 * appid/apikey/publickey/totalprice/notifyurl (TapNGo).
 */
public class OnlinePaymentRequestResponse {

    @SerializedName("paymentrequestid")
    private String paymentRequestId;
    @SerializedName("traceid")
    private String traceId;
    @SerializedName("weblink")
    private String webLink;
    @SerializedName("sdkdata")
    private String sdkData;
    /**
     * Separate key from weblink. The class comment ties both to PayMe and VISA, so which one is
     * filled depends on the reply.
     */
    @SerializedName("url")
    private String url;
    /**
     * Base64 image of the QR code.
     */
    @SerializedName("qrc")
    private String qrc;
    @SerializedName("codeexpirytime")
    private String codeExpiryTime;
    @SerializedName("appid")
    private String appId;
    @SerializedName("apikey")
    private String apiKey;
    @SerializedName("publickey")
    private String publicKey;
    @SerializedName("totalprice")
    private String totalPrice;
    @SerializedName("notifyurl")
    private String notifyUrl;

    public String getPaymentRequestId() {
        return paymentRequestId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getSdkData() {
        return sdkData;
    }

    public String getUrl() {
        return url;
    }

    public String getQrc() {
        return qrc;
    }

    public String getCodeExpiryTime() {
        return codeExpiryTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
