package hk.com.solderia.ischool.widget.classschedule;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import hk.com.solderia.ischool.widget.calendar.DisabledDayDecorator;
import hk.com.solderia.ischool.widget.calendar.HolidayDayDecorator;
import hk.com.solderia.ischool.widget.calendar.NormalDayDecorator;
import hk.com.solderia.ischool.widget.calendar.WorkDayDecorator;

import java.util.Date;
import java.util.List;

/**
 * Month calendar for choosing a makeup date. Days can be limited to a list of available dates or
 * opened as all working days; holidays are always disabled and shown in red.
 */
public class MakeupDatePicker extends MaterialCalendarView {

    private static final int HOLIDAY_COLOR = Color.RED;
    private static final int AVAILABLE_COLOR = Color.BLACK;
    private static final int DISABLED_COLOR = Color.LTGRAY;

    private List<Date> holidays;
    private List<Date> availableDates;
    private boolean showWorkingDay;

    public MakeupDatePicker(Context context) {
        super(context);
    }

    public MakeupDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentDate(long time) {
        setCurrentDate(new Date(time));
    }

    public void setSelectedDate(long time) {
        setSelectedDate(new Date(time));
    }

    /**
     * Limits paging and selection to the months between the two dates.
     */
    public void setStartAndEndDate(Date startDate, Date endDate) {
        state().edit()
                .setMinimumDate(startDate)
                .setMaximumDate(endDate)
                .commit();
    }

    /**
     * Only these dates can be picked; every other day is disabled.
     */
    public void setAvailableDate(List<Date> availableDates) {
        this.availableDates = availableDates;
        this.showWorkingDay = false;
        updateDecorators();
    }

    /**
     * Every day that is not a holiday can be picked.
     */
    public void showWorkingDay() {
        this.availableDates = null;
        this.showWorkingDay = true;
        updateDecorators();
    }

    public void setHoliday(List<Date> holidays) {
        this.holidays = holidays;
        updateDecorators();
    }

    /**
     * Holidays are decorated last, so they stay disabled even when listed as available.
     */
    private void updateDecorators() {
        removeDecorators();
        if (availableDates != null) {
            addDecorator(new DisabledDayDecorator(DISABLED_COLOR, availableDates));
            addDecorator(new NormalDayDecorator(AVAILABLE_COLOR, availableDates));
        } else if (showWorkingDay) {
            addDecorator(new WorkDayDecorator(AVAILABLE_COLOR, holidays));
        }
        if (holidays != null) {
            addDecorator(new HolidayDayDecorator(HOLIDAY_COLOR, holidays));
        }
    }
}
