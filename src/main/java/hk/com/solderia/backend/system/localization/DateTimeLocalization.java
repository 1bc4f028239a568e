package hk.com.solderia.backend.system.localization;

import android.text.TextUtils;

import hk.com.solderia.backend.date.DateUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats dates with the given format and shows the server's placeholders (an invalid date, a
 * "TBD" or "Multi" time) as translated titles.
 */
public class DateTimeLocalization implements IDateTimeLocalization {

    private final ILocalization localization;
    private final DateFormat dateFormat;

    public DateTimeLocalization(ILocalization localization, DateFormat dateFormat) {
        this.localization = localization;
        this.dateFormat = dateFormat;
    }

    @Override
    public String getDisplayDate(Date date) {
        if (DateUtils.isInvalid(date)) {
            return localization.getTitle("TBD");
        }
        return dateFormat.format(date);
    }

    @Override
    public String getDisplayTime(String time) {
        if (TextUtils.equals(time, "TBD") || TextUtils.equals(time, "Multi")) {
            return localization.getTitle(time);
        }
        return time;
    }
}
