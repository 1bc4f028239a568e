// Stand-in for the rest of the bundled TapNGo payment SDK (not served by any registry): only the members this app and the checked-in SDK files call.
package com.qualevia.tapngosdk.utils;

public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /** The text without leading and trailing spaces, tabs and line breaks; null stays null. */
    public static String trimLeadingAndTrailingWhiteSpaceAndNewlineCharacters(String text) {
        return text == null ? null : text.strip();
    }
}
