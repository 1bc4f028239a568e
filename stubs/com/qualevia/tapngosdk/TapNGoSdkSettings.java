// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk;

import com.qualevia.tapngosdk.constants.Constants;

/** SDK-wide settings: sandbox mode is off (this stand-in never calls a gateway; see PaymentAuthApi). */
public final class TapNGoSdkSettings {

    private static final boolean SANDBOX_MODE = false;

    private TapNGoSdkSettings() {
    }

    public static boolean isSandboxModeEnabled() {
        return SANDBOX_MODE;
    }

    public static String getSdkVersion() {
        return Constants.getSDKVersion();
    }
}
