// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

/** Sets up recurrent payments (pairing); no price. */
public class RecurrentPayStatement extends PayStatement implements IPayStatement {

    public String currency;

    public RecurrentPayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentType,
                                 String extras, String remark, String currency) {
        super(appId, apiKey, publicKey, merTradeNo, paymentType, extras, remark);
        this.currency = currency;
    }

    /** The common checks, then HKD. */
    @Override
    public PayStateValidationResult validPayState() {
        PayStateValidationResult result = validatePayState();
        if (result != PayStateValidationResult.VALID) {
            return result;
        } else if (!SinglePayStatement.isValidCurrency(currency)) {
            return PayStateValidationResult.INVALID_CURRENCY;
        }
        return PayStateValidationResult.VALID;
    }

    @Override
    public void authPayment(IAuthPaymentListener authPaymentListener, Context context) {
        super.authPayment(authPaymentListener, context);
    }

    @Override
    String getExtras() {
        return extras;
    }

    @Override
    String getPayload() {
        try {
            return new JSONObject()
                    .put("currency", currency)
                    .put("remark", remark)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
