/*
 * Converts between Date and the server's date-time text through one shared SimpleDateFormat, fixed
 * to Locale.US so that digits stay ASCII.
 */
package hk.com.solderia.backend.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server's date-time text form, e.g. "2020-01-31 14:30:00".
 */
public class DateTimeFormatter {

    public static final DateFormat SERVER_DATE_TIME_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static String format(final Date date) {
        if (DateUtils.isInvalid(date)) {
            return "TBD";
        }
        // SimpleDateFormat keeps parse state in the instance and is not thread-safe, so every use
        // locks the shared instance.
        synchronized (SERVER_DATE_TIME_FORMAT) {
            return SERVER_DATE_TIME_FORMAT.format(date);
        }
    }

    /**
     * Returns null when the text is not a full date-time.
     */
    public static Date parse(final String s) {
        try {
            synchronized (SERVER_DATE_TIME_FORMAT) {
                return SERVER_DATE_TIME_FORMAT.parse(s);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
