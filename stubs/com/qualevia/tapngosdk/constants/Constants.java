// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.constants;

import android.os.Build;

public final class Constants {

    private static final String SDK_VERSION = "1.0";

    private Constants() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }
}
