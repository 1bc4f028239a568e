// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.exception;

import com.qualevia.tapngosdk.elements.PayStateValidationResult;

/** A payment or pairing that could not be started; an invalid statement carries its validation result. */
public class DoPaymentException extends Exception {

    public final PayStateValidationResult payStateValidationResult;

    public DoPaymentException(String message) {
        this(message, null);
    }

    public DoPaymentException(String message, PayStateValidationResult payStateValidationResult) {
        super(message);
        this.payStateValidationResult = payStateValidationResult;
    }
}
