// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.constants;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The text shown for each SDK result code. */
public final class PaymentResultMessage {

    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("0", "Success");
        MESSAGES.put("SA998", "The payment was cancelled");
        MESSAGES.put("SM100", "The payment could not be authorised: network error");
        MESSAGES.put("SM101", "The payment could not be authorised");
        MESSAGES.put("SM102", "The payment could not be authorised: the reply could not be verified");
        MESSAGES.put("SM103", "The payment could not be authorised: the trade number was used before");
        MESSAGES.put("SM999", "The payment could not be authorised: no reply from the payment service");
        MESSAGES.put("SS100", "Invalid app id");
        MESSAGES.put("SS101", "Invalid API key");
        MESSAGES.put("SS102", "Invalid public key");
        MESSAGES.put("SS103", "Invalid merchant trade number");
        MESSAGES.put("SS104", "Invalid total price");
        MESSAGES.put("SS105", "Invalid currency");
        MESSAGES.put("SS106", "Invalid remark");
        MESSAGES.put("SS107", "Invalid payment type");
        MESSAGES.put("SS108", "Invalid extras");
        MESSAGES.put("SS109", "Invalid notify URL");
        MESSAGES.put("SS200", "The Tap & Go wallet is not installed or does not support this SDK version");
        MESSAGES.put("SS500", "No payment was set before the payment started");
        MESSAGES.put("SS999", "The payment could not be started");
    }

    private PaymentResultMessage() {
    }

    public static String getMessage(String resultCode, Context context) {
        String message = resultCode != null ? MESSAGES.get(resultCode) : null;
        return message != null ? message : "Unknown result " + resultCode;
    }
}
