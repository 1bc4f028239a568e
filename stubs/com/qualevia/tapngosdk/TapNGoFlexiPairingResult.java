// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk;

import android.content.Context;
import android.content.Intent;

import com.qualevia.tapngosdk.constants.PaymentResultMessage;

/** Outcome of a flexi pairing: result code ("0" is paired) and messages. */
public class TapNGoFlexiPairingResult {

    public final String resultCode;
    public final String detailResultMessage;
    public final String resultMessage;

    public TapNGoFlexiPairingResult(String resultCode, String detailResultMessage, String resultMessage) {
        this.resultCode = resultCode;
        this.detailResultMessage = detailResultMessage;
        this.resultMessage = resultMessage;
    }

    /** For an SDK result code, with its standard message. */
    public TapNGoFlexiPairingResult(String resultCode, Context context) {
        this(resultCode, null, PaymentResultMessage.getMessage(resultCode, context));
    }

    /** From the wallet's activity result (extra resultCode). */
    public TapNGoFlexiPairingResult(Intent data, Context context) {
        this(data != null ? data.getStringExtra("resultCode") : null, context);
    }
}
