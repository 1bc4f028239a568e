/*
 * Disables, and colors with the given text color, every calendar day that is not in the supplied
 * date list. The dates become DateFormatter strings once at construction. Each day the calendar
 * asks about is formatted the same way and compared by string equality, so a null or empty list
 * disables every day.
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

public class DisabledDayDecorator implements DayViewDecorator {

    private final int color;
    private final List<String> dates;

    public DisabledDayDecorator(int color, List<Date> dates) {
        this.color = color;
        this.dates = Stream.ofNullable(dates)
                .map(DateFormatter::format)
                .toList();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        final String date = DateFormatter.format(day.getDate());
        return Stream.ofNullable(this.dates).noneMatch(date::equals);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
        view.addSpan(new ForegroundColorSpan(this.color));
    }

}
