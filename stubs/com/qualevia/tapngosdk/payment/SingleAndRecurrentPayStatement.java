// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.payment;

import com.qualevia.tapngosdk.elements.PaymentType;

/** A one-off payment that also sets up recurrent payments; checked like a single payment. */
public class SingleAndRecurrentPayStatement extends SinglePayStatement {

    public SingleAndRecurrentPayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentType,
                                          String extras, String remark, String totalPrice, String currency, String notifyUrl) {
        super(appId, apiKey, publicKey, merTradeNo, paymentType, extras, remark, totalPrice, currency, notifyUrl);
    }
}
