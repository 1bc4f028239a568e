/*
 * Holds the fields of one payment, checks them locally, and asks the authorization API to approve
 * the payment, reporting the outcome to a listener the caller supplies. Subclasses supply the
 * payload and extras strings that go into the request. Validation and authorization are separate
 * calls: authPayment does not run validatePayState itself.
 */
package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.api.PaymentAuthApi;
import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.api.response.ApiResponse;
import com.qualevia.tapngosdk.api.response.IApiResponseListener;
import com.qualevia.tapngosdk.api.response.PaymentAuthResponse;
import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.utils.TextFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* PayStatement holds the basic payment information and requests payment authorization.*/
public abstract class PayStatement {

    /* AppId for Merchant App */
    public String appId;

    /* apiKey for Merchant App */
    public String apiKey;

    /* Public Key in public-private key pair */
    public String publicKey;

    /* Merchant Trade No. String limited to 64 Characters. */
    public String merTradeNo;

    /* PaymentType for this PayStatement */
    public PaymentType paymentType;

    /* Extra Information as JSON object or array, optional */
    public String extras;

    /* Remark, optional */
    public String remark;

    public PayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentType, String extras, String remark) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.publicKey = publicKey;
        this.merTradeNo = merTradeNo;
        this.paymentType = paymentType;
        this.extras = extras;
        // Only remark is trimmed, so the 80-character remark limit in validation applies to the
        // trimmed text. The other fields are stored as given.
        this.remark = TextFormatUtils.trimLeadingAndTrailingWhiteSpaceAndNewlineCharacters(remark);
    }

    /* Validate PayStatement by itself*/
    protected PayStateValidationResult validatePayState() {

        // Checks run in a fixed order and return the first failure. A statement with both a bad
        // app id and a bad api key reports only INVALID_APP_ID. Key lengths must be exact: 10, 88
        // and 736 characters.
        if (this.appId == null || this.appId.length() != 10) {
            return PayStateValidationResult.INVALID_APP_ID;

        } else if (this.apiKey == null || this.apiKey.length() != 88) {
            return PayStateValidationResult.INVALID_API_KEY;

        } else if (this.publicKey == null || this.publicKey.length() != 736) {
            return PayStateValidationResult.INVALID_PUBLIC_KEY;

        } else if (this.merTradeNo == null || this.merTradeNo.length() == 0 || this.merTradeNo.length() > 64) {
            // merTradeNo must have 1 to 64 characters, so an empty string fails here.
            return PayStateValidationResult.INVALID_MERTRADE_NO;

        } else if (this.paymentType == null) {
            return PayStateValidationResult.INVALID_PAYMENT_TYPE;

        } else if (this.extras != null && this.extras.length() > 4000) {
            // The length limit on extras is checked before its JSON syntax, so an over-long string
            // fails without being parsed.
            return PayStateValidationResult.INVALID_EXTRA;

        } else if (this.remark != null && this.remark.length() > 80) {
            return PayStateValidationResult.INVALID_REMARK;

        } else if (this.extras != null && this.extras.length() > 0) {

            // Non-empty extras must parse as a JSON object or, failing that, as a JSON array. An
            // empty string skips parsing and counts as valid. The parsed values are discarded;
            // only the exceptions decide the result.
            try {
                new JSONObject(this.extras);

            } catch (JSONException jsonException) {
                // extra is not a JSONObject for sure

                try {
                    // try to create a JSONArray for extra

                    new JSONArray(this.extras);

                } catch (JSONException arrayException) {
                    // Reached only when both parses fail, for example when extras holds plain
                    // text.
                    return PayStateValidationResult.INVALID_EXTRA;
                }
            }
        }

        return PayStateValidationResult.VALID;
    }

    // call api
    protected void authPayment(IAuthPaymentListener authPaymentListener, Context context) {
        callAuthPaymentAPI(authPaymentListener, context);
    }

    //Call authAPI
    private void callAuthPaymentAPI(final IAuthPaymentListener authPaymentListener, Context context) {

        // Payload and extras come from the subclass overrides, not straight from the extras field.
        // The SDK version is added to the request.
        PaymentAuthApiRequest paymentAuthApiRequest = new PaymentAuthApiRequest(appId, apiKey, merTradeNo, getPayload(), paymentType, getExtras(), Constants.getSDKVersion());
        PaymentAuthApi paymentAuthApi = new PaymentAuthApi(new IApiResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // The cast expects PaymentAuthApi to hand back a PaymentAuthResponse. Any other
                // ApiResponse type would throw ClassCastException here.
                PaymentAuthResponse paymentAuthResponse = (PaymentAuthResponse) response;
                if (paymentAuthResponse.responseSuccess) {
                    // Success needs both a successful response and a resultCode of "0". A
                    // successful response with any other code goes to authPaymentFail.
                    if (paymentAuthResponse.resultCode.equals("0")) {
                        authPaymentListener.authPaymentSuccess(paymentAuthResponse.resultCode, paymentAuthResponse.messageEn, paymentAuthResponse.messageZh, paymentAuthResponse.paymentInfoId, paymentAuthResponse.appId, paymentAuthResponse.merTradeNo);
                    } else {
                        // Failures report this statement's own merTradeNo, while success reports
                        // the appId and merTradeNo sent back in the response.
                        authPaymentListener.authPaymentFail(paymentAuthResponse.resultCode, paymentAuthResponse.messageEn, paymentAuthResponse.messageZh, PayStatement.this.merTradeNo);
                    }
                } else {
                    // When the response itself did not succeed, the listener still gets whatever
                    // code and messages the response object holds.
                    authPaymentListener.authPaymentFail(paymentAuthResponse.resultCode, paymentAuthResponse.messageEn, paymentAuthResponse.messageZh, PayStatement.this.merTradeNo);
                }
            }
        }, context);
        // The outcome arrives only through the listener callbacks; this method returns nothing.
        paymentAuthApi.call(paymentAuthApiRequest);
    }

    // override by different subclasses
    abstract String getExtras();

    // override by different subclasses
    abstract String getPayload();
}
