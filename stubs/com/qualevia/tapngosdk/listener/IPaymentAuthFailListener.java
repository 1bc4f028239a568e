// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.listener;

public interface IPaymentAuthFailListener {

    void onReceivePaymentAuthFail(String resultCode, String resultMessage, String detailResultMessage);
}
