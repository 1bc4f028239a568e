package hk.com.solderia.backend.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. Date(Long.MIN_VALUE) is the marker the Gson date reader gives for "", "TBD", "NA"
 * and unparseable dates; it counts as invalid, as does null.
 */
public class DateUtils {

    public static boolean isInvalid(Date date) {
        return date == null || date.getTime() == Long.MIN_VALUE;
    }

    public static boolean isBeforeNow(Date date) {
        return date.getTime() < System.currentTimeMillis();
    }

    public static boolean isSameDate(Date date1, Date date2) {
        final Calendar c1 = toCalendar(date1);
        final Calendar c2 = toCalendar(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(Date date1, Date date2) {
        return toCalendar(date1).get(Calendar.YEAR) == toCalendar(date2).get(Calendar.YEAR);
    }

    /**
     * to - from, in the given unit (truncated).
     */
    public static long getDifference(Date from, Date to, TimeUnit unit) {
        return unit.convert(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
    }

    /**
     * Whole calendar days from the first date to the second.
     */
    public static long getDifferenceDays(Date from, Date to) {
        // Rounded, so a day shortened or lengthened by a daylight saving change still counts as one.
        return Math.round((getStartOfDate(to).getTime() - getStartOfDate(from).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static Date getStartOfDate(Date date) {
        final Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getStartOfMonth(Date date) {
        final Calendar calendar = toCalendar(getStartOfDate(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The last day of the month, at its start.
     */
    public static Date getEndOfMonth(Date date) {
        final Calendar calendar = toCalendar(getStartOfDate(date));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static Date addDay(Date date, int days) {
        final Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The time of day as "HH:mm", e.g. "09:30".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * Joins a date and an "HH:mm" time into the server date-time text, e.g. "2020-01-31 09:30:00".
     */
    public static String getFullDateTime(Date date, String time) {
        return String.format("%s %s:00", DateFormatter.format(date), time);
    }

    private static Calendar toCalendar(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
