/*
 * Holds merchant credentials and a recurrent pay statement, and starts pairing with the wallet
 * app. doPairing checks, in order, that the wallet activity resolves, that setPairingInfo has been
 * called and that the statement validates, then asks the statement to authorize. When
 * authorization succeeds it launches the wallet with signed extras through startActivityForResult
 * under request code 100. When it fails it maps the server code to an SM code and passes it to the
 * caller's listener.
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
import com.qualevia.tapngosdk.security.SignGenerator;
import com.qualevia.tapngosdk.utils.Logger;

import java.util.HashMap;
import java.util.List;

public class TapNGoFlexiPairingInfo {
    private String appId;
    private String apiKey;
    /**
     * Null until setPairingInfo runs; each later call replaces it.
     */
    private IPayStatement payStatement;
    private String publicKey;

    public TapNGoFlexiPairingInfo(String appId, String apiKey, String publicKey) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.publicKey = publicKey;
    }

    /**
     * Fixes the payment type to RECURRENT_PAYMENT and passes extra before remark to the statement;
     * no checks run here, validation waits for doPairing.
     */
    public void setPairingInfo(String merTradeNo, String currency, String mRemark, String mExtra) {
        Logger.d(String.format("setRecurrentPayment, merTradeNo:%s, currency:%s, remark:%s, extras:%s", merTradeNo, currency, mRemark, mExtra));
        this.payStatement = new RecurrentPayStatement(this.appId, this.apiKey, this.publicKey, merTradeNo, PaymentType.RECURRENT_PAYMENT, mExtra, mRemark, currency);
    }

    /**
     * The first failing check throws, so with no wallet and no statement the caller sees the
     * wallet message. The message texts must stay identical to those compared in
     * TapNGoFlexiPairingActivity.doPairing, or the caller reports SS999.
     */
    public void doPairing(final Activity activity, final IPaymentAuthFailListener paymentAuthFailListener) throws DoPaymentException {
        if (!isWalletAvailable(activity)) {
            throw new DoPaymentException("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version");
        }
        if (this.payStatement == null) {
            throw new DoPaymentException("You should payment for TapNGoPayment Object before call doPayment");
        }
        PayStateValidationResult validationResult = this.payStatement.validPayState();
        if (validationResult != PayStateValidationResult.VALID) {
            throw new DoPaymentException("PayStatement info not valid", validationResult);
        }
        callAuthPaymentAPI(activity, paymentAuthFailListener);
    }

    private void callAuthPaymentAPI(final Activity activity, final IPaymentAuthFailListener paymentAuthFailListener) {
        this.payStatement.authPayment(new IAuthPaymentListener() {
            @Override
            public void authPaymentSuccess(String resultCode, String resultMessage, String extra, String dynaCode, String appId, String merTradeNo) {
                // Uses the appId and merTradeNo handed back by the authorization callback, not the
                // values stored on this object.
                TapNGoFlexiPairingInfo.this.sendPaymentIntent(activity, appId, merTradeNo, dynaCode);
            }

            @Override
            public void authPaymentFail(String resultCode, String resultMessage, String orderResultCode, String extra) {
                String requiredAppCode;
                String requiredAppMessage;
                // Server code 461 maps to SM103, API997 to SM102, API998 to SM100 and API999 to
                // SM999; any other code, for example "500", maps to SM101. The extra is forwarded
                // as the detail message.
                if (resultCode.equals("461")) {
                    requiredAppCode = "SM103";
                    requiredAppMessage = PaymentResultMessage.getMessage("SM103", activity);
                } else if (resultCode.equals("API997")) {
                    requiredAppCode = "SM102";
                    requiredAppMessage = PaymentResultMessage.getMessage("SM102", activity);
                } else if (resultCode.equals("API998")) {
                    requiredAppCode = "SM100";
                    requiredAppMessage = PaymentResultMessage.getMessage("SM100", activity);
                } else if (resultCode.equals("API999")) {
                    requiredAppCode = "SM999";
                    requiredAppMessage = PaymentResultMessage.getMessage("SM999", activity);
                } else {
                    requiredAppCode = "SM101";
                    requiredAppMessage = PaymentResultMessage.getMessage("SM101", activity);
                }
                paymentAuthFailListener.onReceivePaymentAuthFail(requiredAppCode, requiredAppMessage, extra);
            }
        }, activity);
    }

    private void sendPaymentIntent(Activity activity, String appId, String merTradeNo, String dynaCode) throws ActivityNotFoundException {
        try {
            // Request code 100 must match the value checked in
            // TapNGoFlexiPairingActivity.onActivityResult, or the reply is ignored there.
            activity.startActivityForResult(getPaymentIntent(appId, merTradeNo, dynaCode, activity.getBaseContext()), 100);
        } catch (ActivityNotFoundException error) {
            Logger.d("Send payment intent fail");
        }
    }

    private Intent getPaymentIntent(String appId, String merTradeNo, String dynaCode, Context mContext) {
        Intent mIntent = new Intent();
        // Targets an explicit component, which must be the same one isWalletAvailable resolves.
        mIntent.setClassName("com.qualevia.tapngo", "com.pccwmobile.tapandgo.DistinguishByLayoutType.MerchantPairing.ManifestLauncherActivity");
        mIntent.setAction("com.qualevia.action.FLEXI_PAIRING");
        mIntent.putExtra("appId", appId);
        mIntent.putExtra("merTradeNo", merTradeNo);
        mIntent.putExtra("paymentInfoId", dynaCode);
        mIntent.putExtra("sdkVer", Constants.getSDKVersion());
        mIntent.putExtra("payInitiator", "APP");
        // The signature covers the same five keys as the extras. The signed appId is this object's
        // field, while the appId extra is the value from the authorization callback.
        mIntent.putExtra("sign", getPaymentIntentSign(merTradeNo, dynaCode, Constants.getSDKVersion()));
        mIntent.setType("text/plain");
        return mIntent;
    }

    /**
     * An empty list from queryIntentActivities, meaning nothing on the device matches that
     * component, makes this false, and doPairing then throws the wallet error.
     */
    private boolean isWalletAvailable(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent mIntent = new Intent();
        mIntent.setClassName("com.qualevia.tapngo", "com.pccwmobile.tapandgo.DistinguishByLayoutType.MerchantPairing.ManifestLauncherActivity");
        // 65536 = PackageManager.MATCH_DEFAULT_ONLY
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(mIntent, 65536);
        Logger.d("Check wallet available:" + (resolveInfos.size() > 0));
        return resolveInfos.size() > 0;
    }

    private String getPaymentIntentSign(String merTradeNo, String dynaCode, String sdkVersion) {
        SignGenerator signGenerator = new SignGenerator(SignGenerator.HashType.HashTypeSHA256, null);
        // The key names match the intent extra names, so the receiver can rebuild the same map
        // from the extras.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", this.appId);
        params.put("merTradeNo", merTradeNo);
        params.put("paymentInfoId", dynaCode);
        params.put("sdkVer", sdkVersion);
        params.put("payInitiator", "APP");
        try {
            return signGenerator.generateSignature(params);
        } catch (Exception e) {
            return null;
        }
    }
}
