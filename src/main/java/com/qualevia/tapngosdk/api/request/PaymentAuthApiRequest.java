/*
 * Builds the form body for the payment authorization call and picks the sandbox or live endpoint
 * from the SDK settings. The constructor only stores values. getBodyMap adds the payment type
 * code, a fixed OS marker, the OS version and a fresh timestamp. It then signs the assembled map
 * with HMAC-SHA512 keyed by the API key and adds that sign as the last entry.
 */
package com.qualevia.tapngosdk.api.request;

import com.qualevia.tapngosdk.TapNGoSdkSettings;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.TimeFormatUtils;

import java.util.HashMap;

public class PaymentAuthApiRequest extends ApiRequest implements IHttpRequest {

    private String appId;
    private String merTradeNo;
    private String payload;
    private PaymentType paymentType;
    private String extras;
    private String sdkVer;
    private String apiKey;

    @Override
    public String getUrl() {
        String url;

        // The setting is read on every call, so the endpoint follows the sandbox flag at send
        // time, not at construction.
        if (TapNGoSdkSettings.isSandboxModeEnabled()) {
            url = "https://gateway.sandbox.tapngo.com.hk/paymentApi/payment/payAuth";
        } else {
            url = "https://gateway.tapngo.com.hk/paymentApi/payment/payAuth";
        }

        return url;
    }

    @Override
    public HashMap<String, String> getBodyMap() {
        HashMap<String, String> bodyKeyValueMap = new HashMap<String, String>();
        bodyKeyValueMap.put("appId", appId);
        bodyKeyValueMap.put("merTradeNo", merTradeNo);

        // Codes are S, R and SR; paymentType must be non-null, because switching on a null enum
        // throws NullPointerException.
        switch (paymentType) {
            case SINGLE_PAYMENT:
                bodyKeyValueMap.put("paymentType", "S");
                break;
            case RECURRENT_PAYMENT:
                bodyKeyValueMap.put("paymentType", "R");
                break;
            case SINGLE_AND_RECURRENT_PAYMENT:
                bodyKeyValueMap.put("paymentType", "SR");
                break;
        }

        bodyKeyValueMap.put("payload", payload);
        bodyKeyValueMap.put("extras", extras);
        bodyKeyValueMap.put("sdkVer", sdkVer);
        bodyKeyValueMap.put("os", "A");
        bodyKeyValueMap.put("osVer", Constants.getOSVersion());
        // The timestamp is taken on each call, so two calls on one request produce different
        // bodies and different signs.
        bodyKeyValueMap.put("timestamp", TimeFormatUtils.getCurrentTimestamp());
        // Signing happens before sign is inserted, so the sign never covers itself; any field
        // added after this line would be outside the signature.
        String sign = getAuthPaymentSign(bodyKeyValueMap);
        bodyKeyValueMap.put("sign", sign);

        return bodyKeyValueMap;
    }

    public PaymentAuthApiRequest(String appId, String apiKey, String merTradeNo, String payload, PaymentType paymentType, String extras, String sdkVer) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.merTradeNo = merTradeNo;
        this.payload = payload;
        this.paymentType = paymentType;
        this.extras = extras;
        this.sdkVer = sdkVer;
    }

    private String getAuthPaymentSign(HashMap<String, String> signKeyValueMap) {
        SignGenerator signGenerator = new SignGenerator(SignGenerator.HashType.HashTypeHMACSHA512, apiKey);

        try {
            return signGenerator.generateSignature(signKeyValueMap);
        } catch (Exception e) {
            return null;
        }
    }

    public String getApiKey() {
        return this.apiKey;
    }
}
