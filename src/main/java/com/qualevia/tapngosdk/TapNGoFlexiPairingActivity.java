/*
 * Abstract base Activity that runs a wallet pairing flow and reports each outcome to the subclass
 * through onPairingFail or onPairingSuccess. A subclass calls doPairing with a prepared
 * TapNGoFlexiPairingInfo. Validation problems come back at once as a DoPaymentException and are
 * turned into SS codes. Server authorization failures arrive on the listener field and are posted
 * to the UI thread. The wallet's reply comes back through onActivityResult under request code 100,
 * which is where success is reported.
 */
package com.qualevia.tapngosdk;

import android.app.Activity;
import android.content.Intent;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.exception.DoPaymentException;
import com.qualevia.tapngosdk.listener.IPaymentAuthFailListener;
import com.qualevia.tapngosdk.utils.Logger;

public abstract class TapNGoFlexiPairingActivity extends Activity {
    /**
     * Whatever thread delivers the auth failure, runOnUiThread makes the subclass's onPairingFail
     * run on the UI thread, as the other failure paths in this class do.
     */
    private IPaymentAuthFailListener paymentAuthFailListener = new IPaymentAuthFailListener() {
        @Override
        public void onReceivePaymentAuthFail(String resultCode, String resultMessage, String detailResultMessage) {
            // The constructor gets the detail message second and the plain result message third,
            // the reverse of the listener's parameter order.
            final TapNGoFlexiPairingResult pairingResult = new TapNGoFlexiPairingResult(resultCode, detailResultMessage, resultMessage);
            TapNGoFlexiPairingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.d("onPairingFail, result code:" + pairingResult.resultCode);
                    TapNGoFlexiPairingActivity.this.onPairingFail(pairingResult);
                }
            });
        }
    };

    protected abstract void onPairingFail(TapNGoFlexiPairingResult result);

    protected abstract void onPairingSuccess(TapNGoFlexiPairingResult result);

    /**
     * Never reports success itself: a passing pairingInfo.doPairing only starts the flow, and
     * onPairingSuccess is reached later from onActivityResult.
     */
    protected void doPairing(TapNGoFlexiPairingInfo pairingInfo) {
        Logger.d("doPairing, SandboxMode:" + TapNGoSdkSettings.isSandboxModeEnabled());
        try {
            pairingInfo.doPairing(this, this.paymentAuthFailListener);
        } catch (DoPaymentException ex) {
            TapNGoFlexiPairingResult pairingResult;
            Logger.d("TapNGoFlexiPairingActivity, doPairing error:" + ex.getMessage());
            // The branches compare the exact message texts thrown by
            // TapNGoFlexiPairingInfo.doPairing: missing pay statement gives SS500, missing wallet
            // gives SS200, an invalid statement gives a per-field code, and any other message
            // gives SS999.
            if (ex.getMessage().equals("You should payment for TapNGoPayment Object before call doPayment")) {
                pairingResult = new TapNGoFlexiPairingResult("SS500", this);
            } else if (ex.getMessage().equals("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version")) {
                pairingResult = new TapNGoFlexiPairingResult("SS200", this);
            } else if (ex.getMessage().equals("PayStatement info not valid")) {
                // The exception carries the validation result, so for example INVALID_CURRENCY is
                // reported as SS105.
                pairingResult = new TapNGoFlexiPairingResult(getPayStateInvalidResultCode(ex.payStateValidationResult), this);
            } else {
                pairingResult = new TapNGoFlexiPairingResult("SS999", this);
            }
            Logger.d("onPairingFail, result code:" + pairingResult.resultCode);
            onPairingFail(pairingResult);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("Received onAcitivtyResult");
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when launching the wallet pairing activity
        if (requestCode == 100) {
            // -1 is Activity.RESULT_OK, and only then is the reply intent parsed; any other result
            // code, such as 0 when the user backs out of the wallet, is reported as SA998.
            if (resultCode == -1) {
                TapNGoFlexiPairingResult pairingResult = new TapNGoFlexiPairingResult(data, this);
                // Success needs a result code of exactly "0"; a null code or any other value, such
                // as "1", goes to onPairingFail with the parsed result.
                if (pairingResult.resultCode != null && pairingResult.resultCode.equals("0")) {
                    Logger.d("onPairingSuccess, result code:" + pairingResult.resultCode);
                    onPairingSuccess(pairingResult);
                    return;
                }
                Logger.d("onPairingFail, result code:" + pairingResult.resultCode);
                onPairingFail(pairingResult);
                return;
            }
            TapNGoFlexiPairingResult pairingResult2 = new TapNGoFlexiPairingResult("SA998", this);
            Logger.d("onPairingFail, result code:" + pairingResult2.resultCode);
            onPairingFail(pairingResult2);
        }
    }

    /**
     * Each listed validation failure maps to one code from SS100 to SS109 in the order shown;
     * VALID or any other value falls through to SS999.
     */
    private String getPayStateInvalidResultCode(PayStateValidationResult payStateValidationResult) {
        switch (payStateValidationResult) {
            case INVALID_APP_ID:
                return "SS100";
            case INVALID_API_KEY:
                return "SS101";
            case INVALID_PUBLIC_KEY:
                return "SS102";
            case INVALID_MERTRADE_NO:
                return "SS103";
            case INVALID_TOTAL_PRICE:
                return "SS104";
            case INVALID_CURRENCY:
                return "SS105";
            case INVALID_REMARK:
                return "SS106";
            case INVALID_PAYMENT_TYPE:
                return "SS107";
            case INVALID_EXTRA:
                return "SS108";
            case INVALID_NOTIFYURL:
                return "SS109";
            default:
                return "SS999";
        }
    }
}
