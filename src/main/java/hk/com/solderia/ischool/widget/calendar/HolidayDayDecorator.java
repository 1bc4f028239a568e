/*
 * Disables and colors the calendar days that appear in the supplied holiday list and leaves all
 * others alone. The holidays are formatted once with DateFormatter. A queried day matches when its
 * formatted string equals one of them, so a null or empty list decorates no day.
 */
package hk.com.solderia.ischool.widget.calendar;

import android.text.style.ForegroundColorSpan;

import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import hk.com.solderia.backend.date.DateFormatter;

import java.util.Date;
import java.util.List;

public class HolidayDayDecorator implements DayViewDecorator {

    private final int color;
    private final List<String> holidays;

    public HolidayDayDecorator(int color, List<Date> holidays) {
        this.color = color;
        this.holidays = Stream.ofNullable(holidays)
                .map(DateFormatter::format)
                .toList();
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        final String date = DateFormatter.format(day.getDate());
        // A linear scan over the formatted strings, repeated for each day the calendar checks.
        return Stream.ofNullable(this.holidays).anyMatch(date::equals);
    }

    @Override
    public void decorate(final DayViewFacade view) {
        view.setDaysDisabled(true);
        view.addSpan(new ForegroundColorSpan(this.color));
    }

}
