/*
 * Builds one payment request from merchant credentials, gets it authorized, and then hands the
 * payment to an installed wallet app. A set method must be called before doPayment: each one logs
 * its inputs and replaces the held pay statement with a single, recurrent or combined statement
 * that carries the credentials from the constructor. doPayment checks three things in order,
 * throwing on the first failure: that the wallet activity resolves, that a statement exists, and
 * that the statement validates. It then starts the authorization call. On success, a signed
 * explicit intent opens the wallet's payment activity. On failure, the response code is mapped to
 * an SDK result code and reported through the fail listener.
 */
package com.qualevia.tapngosdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.qualevia.tapngosdk.constants.Constants;
import com.qualevia.tapngosdk.constants.PaymentResultMessage;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;
import com.qualevia.tapngosdk.exception.DoPaymentException;
import com.qualevia.tapngosdk.listener.IPaymentAuthFailListener;
import com.qualevia.tapngosdk.payment.IAuthPaymentListener;
import com.qualevia.tapngosdk.payment.IPayStatement;
import com.qualevia.tapngosdk.payment.RecurrentPayStatement;
import com.qualevia.tapngosdk.payment.SingleAndRecurrentPayStatement;
import com.qualevia.tapngosdk.payment.SinglePayStatement;
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.Logger;

import java.util.HashMap;
import java.util.List;

public class TapNGoPayment {

    /**
     * The three credentials are copied into every statement the set methods build, and appId is
     * also signed into the wallet intent.
     */
    private String appId;
    private String apiKey;
    private String publicKey;

    /**
     * Holds the most recent statement only, because each set call overwrites it; doPayment throws
     * while it is still null.
     */
    private IPayStatement payStatement;

    public TapNGoPayment(String aAppId, String aApiKey, String aPublicKey) {
        appId = aAppId;
        apiKey = aApiKey;
        publicKey = aPublicKey;
    }

    /**
     * Price and currency are kept as strings as given; nothing is checked here, since validation
     * is deferred to validPayState inside doPayment.
     */
    public void setSinglePayment(String aMerTradeNo, String aPrice, String aCurrency, String aRemark, String aNotifyUrl) {
        Logger.d(String.format("setSinglePayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s", aMerTradeNo, aPrice, aCurrency, aRemark, aNotifyUrl));
        payStatement = new SinglePayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.SINGLE_PAYMENT, null, aRemark, aPrice, aCurrency, aNotifyUrl);
    }

    /**
     * Same as the five-argument form except that aExtras is forwarded; the log line leaves the
     * extras out.
     */
    public void setSinglePayment(String aMerTradeNo, String aPrice, String aCurrency, String aRemark, String aNotifyUrl, String aExtras) {
        Logger.d(String.format("setSinglePayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",aMerTradeNo ,aPrice, aCurrency, aRemark, aNotifyUrl));
        payStatement = new SinglePayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.SINGLE_PAYMENT, aExtras, aRemark, aPrice, aCurrency, aNotifyUrl);
    }

    /**
     * A recurrent statement gets no price and no notify URL, only trade number, currency, remark
     * and optional extras.
     */
    public void setRecurrentPayment(String aMerTradeNo, String aCurrency, String aRemark) {
        Logger.d(String.format("setRecurrentPayment, merTradeNo:%s, currency:%s, remark:%s", aMerTradeNo, aCurrency, aRemark));
        payStatement = new RecurrentPayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.RECURRENT_PAYMENT, null, aRemark, aCurrency);
    }

    public void setRecurrentPayment(String aMerTradeNo, String aCurrency, String aRemark, String aExtras) {
        Logger.d(String.format("setRecurrentPayment, merTradeNo:%s, currency:%s, remark:%s", aMerTradeNo, aCurrency, aRemark));
        payStatement = new RecurrentPayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.RECURRENT_PAYMENT, aExtras, aRemark, aCurrency);
    }

    /**
     * The combined type takes the full single-payment field set; only the PaymentType passed on
     * differs.
     */
    public void setSingleAndRecurrentPayment(String aMerTradeNo, String aPrice, String aCurrency, String aRemark, String aNotifyUrl) {
        Logger.d(String.format("setSingleAndRecurrentPayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",aMerTradeNo, aPrice, aCurrency, aRemark, aNotifyUrl));
        payStatement = new SingleAndRecurrentPayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.SINGLE_AND_RECURRENT_PAYMENT, null, aRemark, aPrice, aCurrency, aNotifyUrl);
    }

    public void setSingleAndRecurrentPayment(String aMerTradeNo, String aPrice, String aCurrency, String aRemark, String aNotifyUrl, String aExtras) {
        Logger.d(String.format("setSingleAndRecurrentPayment, merTradeNo:%s, totalPrice:%s, currency:%s, remark:%s, notifyUrl:%s",aMerTradeNo, aPrice, aCurrency, aRemark, aNotifyUrl));
        payStatement = new SingleAndRecurrentPayStatement(appId, apiKey, publicKey, aMerTradeNo, PaymentType.SINGLE_AND_RECURRENT_PAYMENT, aExtras, aRemark, aPrice, aCurrency, aNotifyUrl);
    }

    /**
     * Setup problems surface as thrown exceptions before any network work. Failures after
     * authorization starts reach the caller only through paymentAuthFailListener, and success
     * produces no callback here.
     */
    public void doPayment(Activity activity, IPaymentAuthFailListener paymentAuthFailListener) throws DoPaymentException {
        if (!isWalletAvailable(activity)) {
            throw new DoPaymentException("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version");
        } else {
            if (payStatement == null) {
                throw new DoPaymentException("You should payment for TapNGoPayment Object before call doPayment");
            } else {
                PayStateValidationResult result = payStatement.validPayState();
                // The validation result is attached to the exception, so the caller can tell which
                // check failed.
                if (result != PayStateValidationResult.VALID) {
                    throw new DoPaymentException("PayStatement info not valid", result);
                } else {
                    callAuthPaymentAPI(activity, paymentAuthFailListener);
                }
            }
        }
    }

    /**
     * Both callbacks capture the activity: success uses it to launch the wallet, and failure uses
     * it to look up localized messages.
     */
    private void callAuthPaymentAPI(final Activity activity, final IPaymentAuthFailListener paymentAuthFailListener) {
        payStatement.authPayment(new IAuthPaymentListener() {
            @Override
            public void authPaymentSuccess(final String paymentRecords, final String defaultListSchemes, final String defaultValSchemes, final String paymentInfoId, final String appId, final String merTradeNo) {
                // Of the six values returned by authorization, only appId, merTradeNo and
                // paymentInfoId are used; this appId goes into the intent extra, while the
                // intent's sign is computed from the appId field.
                sendPaymentIntent(activity, appId, merTradeNo, paymentInfoId);
            }

            @Override
            public void authPaymentFail(String responseCode, String internalMessage, String chiessMessage, String englishMessage) {
                // Maps the response code to an SDK result code, for example API997 (set by
                // PaymentAuthResponse on a sign mismatch) becomes SM102, and any unlisted code
                // falls back to SM101; responseCode must be non-null because equals is called on
                // it.
                String resultCode;
                String resultMessage;

                if (responseCode.equals("461")) {
                    resultCode = "SM103";
                    resultMessage = PaymentResultMessage.getMessage("SM103", activity);
                } else if (responseCode.equals("API997")) {
                    resultCode = "SM102";
                    resultMessage = PaymentResultMessage.getMessage("SM102", activity);
                } else if (responseCode.equals("API998")) {
                    resultCode = "SM100";
                    resultMessage = PaymentResultMessage.getMessage("SM100", activity);
                } else if (responseCode.equals("API999")) {
                    resultCode = "SM999";
                    resultMessage = PaymentResultMessage.getMessage("SM999", activity);
                } else {
                    resultCode = "SM101";
                    resultMessage = PaymentResultMessage.getMessage("SM101", activity);
                }

                // The localized message comes from the SDK's own table for the mapped code, the
                // server's English message is passed on unchanged, and the Chinese and internal
                // messages are dropped.
                paymentAuthFailListener.onReceivePaymentAuthFail(resultCode, resultMessage, englishMessage);
            }
        }, activity);
    }

    /**
     * If the activity cannot be started, the failure is only logged, so neither the caller nor the
     * listener is told; a started payment returns to the activity's onActivityResult with request
     * code 100.
     */
    private void sendPaymentIntent(Activity activity, String appId, String merTradeNo, String paymentInfoId) throws ActivityNotFoundException {
        try {
            activity.startActivityForResult(getPaymentIntent(appId, merTradeNo, paymentInfoId, activity.getBaseContext()), 100);
        } catch (ActivityNotFoundException e) {
            Logger.d("Send payment intent fail");
        }
    }

    /**
     * Targets the wallet's payment activity by explicit package and class, the same component that
     * isWalletAvailable resolves, and carries the identifiers, SDK version, a fixed initiator and
     * a sign over those values.
     */
    private Intent getPaymentIntent(String appId, String merTradeNo, String paymentInfoId, Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.qualevia.tapngo", "com.pccwmobile.tapandgo.activity.ptom.MerchantPaymentActivity");
        intent.setAction("com.qualevia.action.TAP_N_GO_PAY");
        intent.putExtra("appId", appId);
        intent.putExtra("merTradeNo", merTradeNo);
        intent.putExtra("paymentInfoId", paymentInfoId);
        intent.putExtra("sdkVer", Constants.getSDKVersion());
        intent.putExtra("payInitiator", "APP");
        // The sign covers the same merTradeNo, paymentInfoId, SDK version and initiator placed in
        // the extras; if signing throws, the sign extra is null.
        String sign = getPaymentIntentSign(merTradeNo, paymentInfoId, Constants.getSDKVersion());
        intent.putExtra("sign", sign);
        intent.setType("text/plain");
        return intent;
    }

    /**
     * An empty match list, meaning no installed activity answers this explicit component, makes
     * doPayment throw before any statement checks.
     */
    private boolean isWalletAvailable(Activity activity) {
        boolean available;
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent();
        intent.setClassName("com.qualevia.tapngo", "com.pccwmobile.tapandgo.activity.ptom.MerchantPaymentActivity");

        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        available = appList.size() > 0;
        Logger.d("Check wallet available:" + available);

        return available;
    }

    private String getPaymentIntentSign(String merTradeNo, String paymentInfoId, String sdkVer) {
        // The generator gets a null key here, unlike the HMAC-SHA512 generator that the
        // authorization request keys with the API key.
        SignGenerator signGenerator = new SignGenerator(SignGenerator.HashType.HashTypeSHA256, null);

        HashMap<String, String> signKeyValueMap = new HashMap<String, String>();
        // appId here is this object's constructor value, not the appId returned by the
        // authorization callback.
        signKeyValueMap.put("appId", appId);
        signKeyValueMap.put("merTradeNo", merTradeNo);
        signKeyValueMap.put("paymentInfoId", paymentInfoId);
        signKeyValueMap.put("sdkVer", sdkVer);
        signKeyValueMap.put("payInitiator", "APP");

        try {
            return signGenerator.generateSignature(signKeyValueMap);
        } catch (Exception e) {
            return null;
        }
    }
}
