// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.elements;

/** Outcome of validating a pay statement: VALID or the first field found invalid. */
public enum PayStateValidationResult {
    VALID,
    INVALID_APP_ID,
    INVALID_API_KEY,
    INVALID_PUBLIC_KEY,
    INVALID_MERTRADE_NO,
    INVALID_TOTAL_PRICE,
    INVALID_CURRENCY,
    INVALID_REMARK,
    INVALID_PAYMENT_TYPE,
    INVALID_EXTRA,
    INVALID_NOTIFYURL
}
