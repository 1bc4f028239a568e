/*
 * Month calendar widget that lets the user select dates, with a title naming the month on show. A
 * MonthCalendarPager hosts month views whose day cells are bound by the inner adapter, and each
 * cell asks the Listener for its DayType. Only Normal days respond to a click: the click toggles
 * the date in a Selectables set, notifies the Listener and redraws the month. Selected dates are
 * stored with the time of day cleared. The multiple attribute or setMultiple rebuilds the
 * selection set, so the mode must be set before any dates are selected.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.util.selection.Selectables;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.impl.classschedule.makeup.ClassScheduleMakeupCalendarDayView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CenterCalendarDatePicker extends FrameLayout {

    private final static Logger LOGGER = LoggerFactory.getLogger(CenterCalendarDatePicker.class);

    /**
     * Replaced on every setMultiple call, which drops any existing selection.
     */
    private Selectables<Date> mDateSelectables = new Selectables<>(1);
    private boolean isMultiple;

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
        // The constructor argument is 1 in multiple mode and 0 otherwise.
        if (isMultiple) {
            mDateSelectables = new Selectables<>(1);
        } else {
            mDateSelectables = new Selectables<>(0);
        }
    }

    /**
     * Must be set before the pager binds day cells, because onBindDayHolder calls getDayType
     * without a null check; click handling tolerates null.
     */
    private Listener listener;

    public void setListener(Listener function) {
        this.listener = function;
    }

    public List<Date> getSelectedDates() {
        // Returns a new empty list when nothing is selected.
        if (mDateSelectables.isSelectedAtLeastOne()) {
            return mDateSelectables.getSelecteds();
        } else {
            LOGGER.debug("No date is selected");
            return new ArrayList<>();
        }
    }

    public void setSelectedDates(List<Date> dates) {
        // Clears the selection and then selects each date after normalizing it; a null list
        // throws. Notifying the adapter redraws the visible months with the new selection.
        mDateSelectables.deselectAll();
        for (Date x : dates)
            setSelectDate(x);
        PagerAdapter adapter = calendarPager.getAdapter();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void setSelectDate(Date date) {
        // Uses the default time zone: 14:35:20.123 on a given day becomes 00:00:00.000 on that
        // day, so it can match a day cell's date that is also at midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 去掉时分秒, 日期控件不需要精确到时分秒
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mDateSelectables.select(calendar.getTime());
    }

    TextView titleView;
    MonthCalendarPager calendarPager;
    String dateFormatString;
    private SimpleDateFormat dateFormat;

    public CenterCalendarDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        bindView(context);
        setAttribute(context, attrs);
        // bindView must run first, because these callbacks use calendarPager, titleView and
        // dateFormat.
        calendarPager.setupMonthCalendarView(c -> c.setAdapter(new CalendarAdapter()));
        // Each month change rewrites the title from that month's millisecond value.
        calendarPager.monthSelected((month, dx, dy) -> titleView.setText(dateFormat.format(new Date(month))));
        // Opens on the month of the first selected date if there is one, otherwise on today at
        // midnight.
        long defaultMonth;
        if (mDateSelectables.isSelectedAtLeastOne()) {
            defaultMonth = mDateSelectables.getSelecteds().get(0).getTime();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            defaultMonth = calendar.getTimeInMillis();
        }
        calendarPager.setMonth(defaultMonth);
    }

    private void bindView(Context context) {
        inflate(context, R.layout.center_calendar_date_picker, this);
        titleView = (TextView) findViewById(R.id.calendar_title);
        calendarPager = (MonthCalendarPager) findViewById(R.id.calendar_pager);
        dateFormatString = getResources().getString(R.string.calendar_title_format);
        // The US locale keeps month and day names the same whatever the device language.
        dateFormat = new SimpleDateFormat(dateFormatString, Locale.US);
    }

    private void setAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.CenterCalendarDatePicker, 0, 0);
        // Only the multiple flag is read, and the array is recycled before setMultiple runs.
        boolean multiple = typedArray.getBoolean(R.styleable.CenterCalendarDatePicker_multiple, false);
        typedArray.recycle();
        setMultiple(multiple);
    }

    /**
     * Binds the day cells of every month view, reading the picker's selection set and listener
     * directly.
     */
    class CalendarAdapter extends MonthCalendarView.Adapter<CalendarDayHolder> {

        @Override
        protected CalendarDayHolder onCreateDayHolder(MonthCalendarView calendarView) {
            ClassScheduleMakeupCalendarDayView classScheduleMakeupCalendarDayView = (ClassScheduleMakeupCalendarDayView) LayoutInflater
                    .from(calendarView.getContext()).inflate(R.layout.view_class_schedule_makeup_calendar_day, calendarView, false);
            CalendarDayHolder calendarDayHolder = new CalendarDayHolder(classScheduleMakeupCalendarDayView);
            classScheduleMakeupCalendarDayView.setOnClickListener(view -> {
                // The holder comes from the view tag set in the CalendarDayHolder constructor.
                CalendarDayHolder d = (CalendarDayHolder) view.getTag();
                if (d.isSelectable()) {
                    Date date = d.getDate();
                    // The toggle happens before the listener runs, so onDayClick already sees the
                    // updated selection through getSelectedDates.
                    mDateSelectables.toggle(date);
                    if (listener != null) {
                        listener.onDayClick(date);
                    }
                    calendarView.notifyDateSetChanged();
                }
            });
            return calendarDayHolder;
        }

        @Override
        protected void onBindDayHolder(CalendarDayHolder dayHolder) {
            ClassScheduleMakeupCalendarDayView view = dayHolder.view();
            Date date = new Date(dayHolder.time());
            String day = "";
            // Only cells whose monthType is 1 get a day number; all others show empty text.
            if (dayHolder.monthType() == 1) {
                day = "" + dayHolder.day();
            }
            view.setDay(day);
            boolean selected = mDateSelectables.isSelected(date);
            view.setSelected(selected);
            DayType dayType = listener.getDayType(date);
            // Stored on the holder so the click handler's isSelectable check uses the type from
            // the latest bind.
            dayHolder.setDayType(dayType);
            LOGGER.debug(String.format("Date: %s Type: %s Selected: %s",
                    DateFormatter.format(date), dayType, selected));
        }

    }

    /**
     * Keeps its cell's DayType so clicks can be limited to Normal days, and registers itself as
     * the view's tag.
     */
    static class CalendarDayHolder extends MonthCalendarView.DayHolder<ClassScheduleMakeupCalendarDayView> {

        private DayType dayType;

        CalendarDayHolder(ClassScheduleMakeupCalendarDayView view) {
            super(view);
            view.setTag(this);
        }

        public void setDayType(DayType dayType) {
            this.dayType = dayType;
            view().setDayType(dayType);
        }

        public Date getDate() {
            return new Date(time());
        }

        public boolean isSelectable() {
            // dayType is null before the first bind, which makes the cell unclickable.
            return dayType == DayType.Normal;
        }
    }

    public enum DayType {
        Normal,
        Holiday,
        Reserved,
        Disabled
    }

    public interface Listener {
        void onDayClick(Date d);

        DayType getDayType(Date date);

    }

    /**
     * Reports false even in a layout editor preview.
     */
    @Override
    public boolean isInEditMode() {
        return false;
    }
}
