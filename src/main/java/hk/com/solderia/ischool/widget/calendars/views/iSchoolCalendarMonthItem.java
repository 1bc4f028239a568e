/*
 * Renders one month page. The item holds the year, the month and the display options, and its
 * holder builds six rows of seven DayHolder cells once, in code. Bind finds the weekday of the 1st
 * and fills each cell with its day or clears it. Each filled cell gets a click that reports its
 * date and the holder's current adapter position to the Listener. The sixth row is hidden when the
 * month fits in five. Every cell asks the shared callback what to show for its date.
 */
package hk.com.solderia.ischool.widget.calendars.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.calendars.DayHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month of iSchoolCalendarView: its name and a grid of six weeks starting on Sunday. Month is
 * 0-based like Calendar.MONTH.
 */
public class iSchoolCalendarMonthItem extends FlexibleItem<iSchoolCalendarMonthItem.iSchoolCalendarMonthItemViewHolder> {

    public interface Listener {
        void onSelect(Date date, int position);
    }

    private static final int WEEKS = 6;
    private static final int DAYS = 7;

    private final int year;
    private final int month;
    private final boolean isShowTimeSlot;
    private final boolean isShowToday;
    private final boolean isShowClassDot;
    private final int currentDayColor;
    private final int otherDateColor;
    private final Drawable dateBackground;
    private final DayHolder.DayHolderCallback callback;
    private final Listener listener;

    public iSchoolCalendarMonthItem(int year, int month,
                                    boolean isShowTimeSlot, boolean isMultipleSelectMode, boolean isShowToday, boolean isShowClassDot,
                                    int currentDayColor, int otherDateColor, Drawable dateBackground,
                                    DayHolder.DayHolderCallback callback, Listener listener) {
        this.year = year;
        this.month = month;
        this.isShowTimeSlot = isShowTimeSlot;
        this.isShowToday = isShowToday;
        this.isShowClassDot = isShowClassDot;
        this.currentDayColor = currentDayColor;
        this.otherDateColor = otherDateColor;
        this.dateBackground = dateBackground;
        this.callback = callback;
        this.listener = listener;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /**
     * Clearing the calendar first zeroes every field, so the result is local midnight of the 1st
     * with no time carried over from now.
     */
    public Date getFirstDayOFMonth() {
        final Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof iSchoolCalendarMonthItem) {
            iSchoolCalendarMonthItem other = (iSchoolCalendarMonthItem) o;
            // Identity rests on year and month only; options, colours and callbacks are ignored,
            // so a rebuilt item for the same month equals the old one.
            return other.year == year && other.month == month;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consecutive months get consecutive codes: year 10 month 11 gives 131, and year 11 month
        // 0 gives 132. Equal items always share a code.
        return year * 12 + month;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ischool_calendar_month_item;
    }

    @Override
    public iSchoolCalendarMonthItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new iSchoolCalendarMonthItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, iSchoolCalendarMonthItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        final Date firstDay = getFirstDayOFMonth();
        holder.titleView.setText(String.format("%s %d", callback.getMonthName(month), year));
        // The month containing today is coloured only when isShowToday is set; every other month
        // uses otherDateColor.
        holder.titleView.setTextColor(isShowToday && callback.isCurrentMonth(firstDay) ? currentDayColor : otherDateColor);

        final Calendar calendar = Calendar.getInstance();
        // Example: if the 1st falls on a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the
        // offset is 3.
        calendar.setTime(firstDay);
        // Sunday is column 0.
        final int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Also sets the sixth row. The row shows when offset plus days exceeds 35: an offset of 5
        // with 31 days fills 36 cells and shows it, while an offset of 3 with 30 days fills 33
        // cells and hides it.
        final int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Maps a cell to a day as day = cell − offset + 1. With offset 3, cells 0 to 2 are blank
        // and cell 3 is day 1.
        for (int cell = 0; cell < WEEKS * DAYS; cell++) {
            final DayHolder dayHolder = holder.dayHolders[cell];
            final int day = cell - offset + 1;
            if (day < 1 || day > dayCount) {
                // Must run before clear. setOnClickListener makes the view clickable even for
                // null, and clear then sets it back to not clickable.
                dayHolder.getView().setOnClickListener(null);
                dayHolder.clear();
                continue;
            }
            // One calendar is moved day by day. getTime returns a new Date each time, so each
            // cell's click captures its own date.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            final Date date = calendar.getTime();
            dayHolder.bind(date, day, callback, isShowTimeSlot, isShowToday, isShowClassDot,
                    currentDayColor, otherDateColor, dateBackground);
            // The position is read at click time, not at bind time, so it reports where the holder
            // is when the tap happens.
            dayHolder.getView().setOnClickListener(v -> listener.onSelect(date, holder.getBindingAdapterPosition()));
        }

        // The sixth week stays hidden when the month does not reach it.
        holder.weekViews[WEEKS - 1].setVisibility(offset + dayCount > (WEEKS - 1) * DAYS ? View.VISIBLE : View.GONE);
    }

    static class iSchoolCalendarMonthItemViewHolder extends FlexibleItemViewHolder {

        private final TextView titleView;
        /**
         * Kept so bind can show or hide the last row.
         */
        private final LinearLayout[] weekViews = new LinearLayout[WEEKS];
        private final DayHolder[] dayHolders = new DayHolder[WEEKS * DAYS];

        iSchoolCalendarMonthItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = view.findViewById(R.id.ischool_calendar_month_item_title);
            final LinearLayout weeks = view.findViewById(R.id.ischool_calendar_month_item_weeks);
            // 44dp rounded to pixels; at density 2.0 each row is 88 px tall.
            final int cellHeight = Math.round(44 * view.getResources().getDisplayMetrics().density);
            for (int week = 0; week < WEEKS; week++) {
                final LinearLayout row = new LinearLayout(view.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int day = 0; day < DAYS; day++) {
                    final DayHolder dayHolder = new DayHolder(row);
                    // Zero width with weight 1 splits each row into seven equal columns.
                    row.addView(dayHolder.getView(), new LinearLayout.LayoutParams(0, cellHeight, 1));
                    // The index week × 7 + day matches the cell numbering bind uses, so cell 0 is
                    // the Sunday of the first row.
                    dayHolders[week * DAYS + day] = dayHolder;
                }
                weeks.addView(row);
                weekViews[week] = row;
            }
        }
    }
}
