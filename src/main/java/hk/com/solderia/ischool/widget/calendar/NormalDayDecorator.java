/*
 * Enables the calendar days found in the supplied list and shows them bold in the given color. The
 * dates are reduced to DateFormatter strings at construction. A day matches when its own formatted
 * string equals one of them, so a null list matches no day.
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

public class NormalDayDecorator implements DayViewDecorator {

    private final int color;
    private final List<String> dates;

    public NormalDayDecorator(int color, List<Date> dates) {
        this.color = color;
        this.dates = Stream.ofNullable(dates)
                .map(DateFormatter::format)
                .toList();
    }

    @Override
    public boolean shouldDecorate(final CalendarDay day) {
        final String date = DateFormatter.format(day.getDate());
        return Stream.ofNullable(this.dates).anyMatch(date::equals);
    }

    @Override
    public void decorate(final DayViewFacade view) {
        // Clears the disabled flag explicitly, while the holiday and disabled decorators set it;
        // bold text is added on top of the color span.
        view.setDaysDisabled(false);
        view.addSpan(new ForegroundColorSpan(this.color));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

}
