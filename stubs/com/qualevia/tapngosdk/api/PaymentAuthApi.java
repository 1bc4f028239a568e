// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualevia.tapngosdk.api.request.PaymentAuthApiRequest;
import com.qualevia.tapngosdk.api.response.IApiResponseListener;
import com.qualevia.tapngosdk.api.response.PaymentAuthResponse;
import com.qualevia.tapngosdk.utils.Logger;

/**
 * The payment authorisation call. This is billing: the stand-in sends nothing to the TapNGo
 * gateway and answers, on the main thread, that no reply was received (API999), so every payment
 * attempt ends unpaid.
 */
public class PaymentAuthApi {

    private final IApiResponseListener listener;
    private final Context context;

    public PaymentAuthApi(IApiResponseListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void call(PaymentAuthApiRequest request) {
        Logger.d("PaymentAuthApi: no gateway in this build, payment not authorised: " + request.getUrl());
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(PaymentAuthResponse.getFailResponse(context)));
    }
}
