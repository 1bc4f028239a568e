// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.elements.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/** A one-off payment of a total price. */
public class SinglePayStatement extends PayStatement implements IPayStatement {

    private static final Pattern PRICE = Pattern.compile("\\d{1,10}(\\.\\d{1,2})?");

    public String totalPrice;
    public String currency;
    public String notifyUrl;

    public SinglePayStatement(String appId, String apiKey, String publicKey, String merTradeNo, PaymentType paymentType,
                              String extras, String remark, String totalPrice, String currency, String notifyUrl) {
        super(appId, apiKey, publicKey, merTradeNo, paymentType, extras, remark);
        this.totalPrice = totalPrice;
        this.currency = currency;
        this.notifyUrl = notifyUrl;
    }

    /** The common checks, then: a positive price with at most two decimals, HKD, an http(s) notify URL if any. */
    @Override
    public PayStateValidationResult validPayState() {
        PayStateValidationResult result = validatePayState();
        if (result != PayStateValidationResult.VALID) {
            return result;
        } else if (!isValidPrice(totalPrice)) {
            return PayStateValidationResult.INVALID_TOTAL_PRICE;
        } else if (!isValidCurrency(currency)) {
            return PayStateValidationResult.INVALID_CURRENCY;
        } else if (!isValidNotifyUrl(notifyUrl)) {
            return PayStateValidationResult.INVALID_NOTIFYURL;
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
                    .put("totalPrice", totalPrice)
                    .put("currency", currency)
                    .put("notifyUrl", notifyUrl)
                    .put("remark", remark)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isValidPrice(String price) {
        return price != null && PRICE.matcher(price).matches() && Double.parseDouble(price) > 0;
    }

    static boolean isValidCurrency(String currency) {
        return "HKD".equals(currency);
    }

    static boolean isValidNotifyUrl(String notifyUrl) {
        return notifyUrl == null || notifyUrl.isEmpty()
                || (notifyUrl.length() <= 255 && (notifyUrl.startsWith("http://") || notifyUrl.startsWith("https://")));
    }
}
