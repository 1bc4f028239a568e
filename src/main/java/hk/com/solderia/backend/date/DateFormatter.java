/*
 * Converts between Date and yyyy-MM-dd text using one shared US-locale formatter, with DateUtils
 * deciding which dates count as invalid.
 */
package hk.com.solderia.backend.date;

import j$.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private static final SimpleDateFormat dateFormat = new
            SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static String format(final Date date) {
        if (DateUtils.isInvalid(date)) {
            return "TBD";
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * Returns null instead of throwing when the input is null or cannot be parsed. The one string
     * checked first is mapped to new Date(Long.MIN_VALUE) without being parsed.
     */
    public static Date parse(String s) {
        try {
            if (s.equals("292269055-12-03"))
                return new Date(Long.MIN_VALUE);
            return dateFormat.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isValid(String s) {
        Date date = parse(s);
        Objects.nonNull(date);
        return date != null && !DateUtils.isInvalid(date);
    }
}
