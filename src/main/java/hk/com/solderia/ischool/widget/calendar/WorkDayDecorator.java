/*
 * Enables and bolds, in the given color, every calendar day that is not in the supplied holiday
 * list. The list is converted to DateFormatter strings once. Each queried day is formatted the
 * same way and decorated only when no string matches, so a null list decorates every day.
 */
package hk.com.solderia.ischool.widget.calendar;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import hk.com.solderia.backend.date.DateFormatter;

import java.util.Date;
import java.util.List;

public class WorkDayDecorator implements DayViewDecorator {

    private final int color;
    private final List<String> dates;

    public WorkDayDecorator(final int color, final List<Date> holidays) {
        this.color = color;
        CalendarDay.today();
        this.dates = Stream.ofNullable(holidays)
                .map(DateFormatter::format)
                .toList();
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        final String date = DateFormatter.format(day.getDate());
        // The opposite of the holiday test: with a holiday decorator built from the same list,
        // each day falls under exactly one of the two.
        return Stream.ofNullable(this.dates).noneMatch(date::equals);
    }

    @Override
    public void decorate(final DayViewFacade view) {
        view.setDaysDisabled(false);
        view.addSpan(new ForegroundColorSpan(this.color));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

}
