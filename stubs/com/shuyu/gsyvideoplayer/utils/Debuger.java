// Stand-in for the GSYVideoPlayer library (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Debug log of the player. */
public final class Debuger {

    private static final Logger LOGGER = LoggerFactory.getLogger(Debuger.class);

    private Debuger() {
    }

    public static void printfLog(String log) {
        LOGGER.debug(log);
    }

    public static void printfWarning(String log) {
        LOGGER.warn(log);
    }
}
