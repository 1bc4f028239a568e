// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.payment;

/** Result of the payment authorisation request of a pay statement. */
public interface IAuthPaymentListener {

    void authPaymentSuccess(String resultCode, String messageEn, String messageZh, String paymentInfoId, String appId, String merTradeNo);

    void authPaymentFail(String resultCode, String messageEn, String messageZh, String merTradeNo);
}
