// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.payment;

import android.content.Context;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;

public interface IPayStatement {

    /** Checks every field of the statement; VALID or the first invalid field. */
    PayStateValidationResult validPayState();

    /** Asks the payment gateway to authorise the statement; the outcome goes to the listener. */
    void authPayment(IAuthPaymentListener authPaymentListener, Context context);
}
