// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.utils;

import org.slf4j.LoggerFactory;

/** Debug log of the SDK. */
public final class Logger {

    private static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger("TapNGoSdk");

    private Logger() {
    }

    public static void d(String message) {
        LOGGER.debug(message);
    }
}
