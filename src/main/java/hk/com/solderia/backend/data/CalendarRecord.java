/*
 * Holds one calendar entry (a center key, a date and a one-letter day code) and, in a static
 * initializer, fixes a window shared by all callers: local midnight on 1 January 2000 as the base,
 * 1 January 2031 as the end, and a capped day count. The two static helpers step from that base by
 * calendar units.
 */
package hk.com.solderia.backend.data;

import java.util.Calendar;
import java.util.Date;

public class CalendarRecord {

    public static final int MILLISECOND_PER_DAY = 86400000;
    public static final int START_YEAR = 2000;
    public static final long START_MILLIS;
    public static final int DISPLAYABLE_DAY_COUNT;

    public static final int END_YEAR = 2031;
    public static final long END_MILLIS;

    /**
     * Steps through Calendar rather than adding MILLISECOND_PER_DAY multiples, so the time of day
     * holds across clock shifts; 31 gives 1 February 2000 at midnight, and a negative count moves
     * before the base.
     */
    public static long getMillisAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(START_MILLIS);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    /**
     * 13 gives 1 February 2001 at midnight.
     */
    public static long getMillisAfterMonths(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(START_MILLIS);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    static {

        // Starts from the current instant in the default time zone, so each time field is
        // overwritten; HOUR 0 with AM_PM AM means midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, START_YEAR);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.AM_PM, Calendar.AM);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        START_MILLIS = cal.getTimeInMillis();

        // Days from the base to the largest long value: about 9.22e18 / 8.64e7 ≈ 1.07e11, above
        // Integer.MAX_VALUE, so the min caps the count at Integer.MAX_VALUE.
        long maxMillis = Long.MAX_VALUE;
        long maxDifference = maxMillis - START_MILLIS;
        float maxDiffDayFloat = maxDifference / (float) CalendarRecord.MILLISECOND_PER_DAY;
        DISPLAYABLE_DAY_COUNT = (int) Math.min(Integer.MAX_VALUE, maxDiffDayFloat);

        // Reuses the base calendar with only the year changed, so END_MILLIS is local midnight on
        // 1 January 2031.
        cal.set(Calendar.YEAR, END_YEAR);
        END_MILLIS = cal.getTimeInMillis();

    }


    private String centerkey;
    private Date date;
    private String centerday;

    public CalendarRecord() {
    }

    /**
     * @return the centerkey
     */
    public String getCenterkey() {
        return centerkey;
    }

    /**
     * @param centerkey the centerkey to set
     */
    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return the centerday
     */
    public String getCenterday() {
        return centerday;
    }

    /**
     * @param centerday the centerday to set
     */
    public void setCenterday(String centerday) {
        this.centerday = centerday;
    }

    /**
     * A null or any other code makes both this and isReserved false.
     */
    public boolean isHoliday() {
        return "H".equals(centerday);
    }

    public boolean isReserved() {
        return "R".equals(centerday);
    }

    /**
     * Null fields equal only null fields; hashCode mixes the same three fields, so equal records
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarRecord)) return false;

        CalendarRecord that = (CalendarRecord) o;

        if (getCenterkey() != null ? !getCenterkey().equals(that.getCenterkey()) : that.getCenterkey() != null)
            return false;
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null)
            return false;
        return getCenterday() != null ? getCenterday().equals(that.getCenterday()) : that.getCenterday() == null;

    }

    @Override
    public int hashCode() {
        int result = getCenterkey() != null ? getCenterkey().hashCode() : 0;
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getCenterday() != null ? getCenterday().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CalendarRecord{" +
                "centerkey='" + centerkey + '\'' +
                ", date=" + date +
                ", centerday='" + centerday + '\'' +
                '}';
    }
}
