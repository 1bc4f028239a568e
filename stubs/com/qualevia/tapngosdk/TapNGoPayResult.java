// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk;

import android.content.Context;
import android.content.Intent;

import com.qualevia.tapngosdk.constants.PaymentResultMessage;

/** Outcome of a payment: result code ("0" is paid), merchant trade number and message. */
public class TapNGoPayResult {

    private final String resultCode;
    private final String merTradeNo;
    private final String message;

    /** From the wallet's activity result (extras resultCode and merTradeNo). */
    public TapNGoPayResult(Intent data, Context context) {
        this(data != null ? data.getStringExtra("resultCode") : null,
                data != null ? data.getStringExtra("merTradeNo") : null,
                PaymentResultMessage.getMessage(data != null ? data.getStringExtra("resultCode") : null, context));
    }

    /** For an SDK result code, with its standard message. */
    public TapNGoPayResult(String resultCode, Context context) {
        this(resultCode, null, PaymentResultMessage.getMessage(resultCode, context));
    }

    public TapNGoPayResult(String resultCode, String merTradeNo, String message) {
        this.resultCode = resultCode;
        this.merTradeNo = merTradeNo;
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMerTradeNo() {
        return merTradeNo;
    }

    public String getMessage() {
        return message;
    }
}
