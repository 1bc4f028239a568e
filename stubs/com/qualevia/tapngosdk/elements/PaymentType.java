// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.elements;

public enum PaymentType {
    SINGLE_PAYMENT,
    RECURRENT_PAYMENT,
    SINGLE_AND_RECURRENT_PAYMENT
}
