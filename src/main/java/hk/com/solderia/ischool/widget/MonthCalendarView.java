/*
 * Shows one month as a fixed grid of six rows by seven columns, Sunday first, padded with the
 * trailing days of the previous month and the leading days of the next. An Adapter creates one
 * DayHolder per cell when it is set, and binds every holder after each month change; this view
 * only places the holders' views in six horizontal rows. setMonth works out each cell's midnight
 * timestamp, year, month, day, today flag and month type, stores them in the holders, rebinds the
 * holders, then calls the MonthChanged listener. The adapter must be set before a month is shown,
 * because the holders exist only after setAdapter.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

public class MonthCalendarView extends LinearLayout {

    private static final String TAG = "MonthCalendarView";
    /**
     * Marks time, year and month as unset, both before any month is shown and after the adapter is
     * cleared.
     */
    public static final int INVALID = -1;
    private static final int COLUMN_COUNT = 7;
    private static final int ROW_COUNT = 6;

    /**
     * Row containers are created once in init and reused; setAdapter only swaps their children.
     */
    private final LinearLayout[] mRows = new LinearLayout[ROW_COUNT];
    private Adapter mAdapter;
    private MonthChanged mMonthChanged;
    /**
     * Indexed [row][column], with column 0 as Sunday; filled by setAdapter and set to null when
     * the adapter is cleared.
     */
    private final DayHolder[][] mDayHolders = new DayHolder[ROW_COUNT][COLUMN_COUNT];
    /**
     * Midnight, in the default time zone, of day 1 of the shown month.
     */
    private long mTime;
    private int mYear;
    /**
     * A 1-based month from 1 to 12, unlike Calendar's 0-based MONTH field.
     */
    private int mMonth;
    /**
     * When true, the sixth row is hidden if its first cell belongs to the next month; it defaults
     * to true.
     */
    private boolean mIsRedundantRowHidden;

    public MonthCalendarView(Context context) {
        super(context);
        init(context);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MonthCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTime = INVALID;
        mYear = INVALID;
        mMonth = INVALID;
        mIsRedundantRowHidden = true;
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < ROW_COUNT; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            mRows[i] = row;
            addView(row, new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            ));
        }
    }

    public MonthCalendarView monthChanged(MonthChanged monthChanged) {
        mMonthChanged = monthChanged;
        return this;
    }

    /**
     * Rebuilds all 42 cells through the adapter and then shows the current month. Passing the same
     * adapter again does nothing, and null clears the rows and holders.
     */
    public MonthCalendarView setAdapter(Adapter adapter) {
        if (mAdapter == adapter) { return this; }
        mAdapter = adapter;
        if (adapter == null) {
            for (int i = 0; i < ROW_COUNT; i++) {
                mRows[i].removeAllViews();
                for (int j = 0; j < COLUMN_COUNT; j++) {
                    mDayHolders[i][j] = null;
                }
                // Resetting to INVALID makes the next setMonth redo the fill instead of returning
                // early.
                mYear = INVALID;
                mMonth = INVALID;
            }
            return this;
        }
        for (int i = 0; i < ROW_COUNT; i++) {
            LinearLayout row = mRows[i];
            row.removeAllViews();
            for (int j = 0; j < COLUMN_COUNT; j++) {
                // Each cell gets a new holder, so onCreateDayHolder runs 42 times per adapter.
                DayHolder dayHolder = adapter.onCreateDayHolder(this);
                mDayHolders[i][j] = dayHolder;
                ViewGroup.LayoutParams dayLayoutParams = dayHolder.view().getLayoutParams();
                // The LinearLayout copy keeps only the view's width and height; with no params the
                // width is 0, so weight 1 alone splits the row into seven equal columns.
                LinearLayout.LayoutParams rowLayoutParams = dayLayoutParams == null
                        ? new LayoutParams(0, LayoutParams.WRAP_CONTENT)
                        : new LayoutParams(dayLayoutParams);
                rowLayoutParams.weight = 1;
                row.addView(dayHolder.view(), rowLayoutParams);
            }
        }
        // Forces setMonthAsToday below to fill the new holders even when the month matches the one
        // shown with the old adapter.
        mYear = INVALID;
        mMonth = INVALID;
        setMonthAsToday();
        return this;
    }

    public MonthCalendarView setMonthAsToday() {
        setMonth(System.currentTimeMillis());
        return this;
    }

    public MonthCalendarView setAsPreviousMonth() {
        return setMonthBy(-1);
    }

    public MonthCalendarView setAsNextMonth() {
        return setMonthBy(1);
    }

    /**
     * Moves the shown month by offset months, crossing year boundaries through Calendar.add; for
     * example, December 2023 with offset 1 gives January 2024. A month must already be shown.
     */
    public MonthCalendarView setMonthBy(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, getCalendarMonthFromMonth(mMonth));
        // Day 1 keeps the instance's current day of month, such as the 31st, from spilling a
        // shorter month into the next one before add runs.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        setMonth(calendar.get(Calendar.YEAR), getMonthFromCalendarMonth(calendar.get(Calendar.MONTH)));
        return this;
    }

    /**
     * Picks the year and month that contain time in the default time zone; the day within the
     * month is dropped.
     */
    public MonthCalendarView setMonth(long time) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return setMonth(calendar.get(Calendar.YEAR), getMonthFromCalendarMonth(calendar.get(Calendar.MONTH)));
    }

    /**
     * Returns at once, with no rebinding and no listener call, if year and month equal the shown
     * month. month runs from 1 to 12.
     */
    public MonthCalendarView setMonth(int year, int month) {
        if (mYear == year && mMonth == month) { return this; }
        final int calendarMonth = getCalendarMonthFromMonth(month);
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, calendarMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        final long time = calendar.getTimeInMillis();
        // Number of leading cells taken by the previous month; column 0 is SUNDAY
        final int startMonthBlankCount = getWeekIndexFromCalendarWeekDay(calendar.get(Calendar.DAY_OF_WEEK));
        // Day count of the shown month, for example 29 for a leap-year February.
        final int thisMonthDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Before
        calendar.add(Calendar.MONTH, -1);
        // The calendar is now in the previous month, with the year rolled back for January;
        // because it sits on day 1, no day overflow occurs.
        final int beforeYear = calendar.get(Calendar.YEAR);
        final int beforeCalendarMonth = calendar.get(Calendar.MONTH);
        final int beforeMonth = getMonthFromCalendarMonth(beforeCalendarMonth);
        // Column of the last previous-month cell; it is -1 when the month starts on Sunday, and
        // then no previous-month cells appear.
        final int beforeMonthBlankCount = startMonthBlankCount - 1;
        final int beforeMonthDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Next
        calendar.add(Calendar.MONTH, 2);
        // The +2 is counted from the previous month, so it lands on the month after the shown one.
        final int nextYear = calendar.get(Calendar.YEAR);
        final int nextCalendarMonth = calendar.get(Calendar.MONTH);
        final int nextMonth = getMonthFromCalendarMonth(nextCalendarMonth);

        // Now
        calendar.setTimeInMillis(System.currentTimeMillis());
        // These current-date fields only set the today flag on the one matching cell, if any of
        // the three months contains today.
        final int todayYear = calendar.get(Calendar.YEAR);
        final int todayCalendarMonth = calendar.get(Calendar.MONTH);
        final int todayDayInMonth = calendar.get(Calendar.DAY_OF_MONTH);

        final boolean isBeforeMonthToday = beforeYear == todayYear && beforeCalendarMonth == todayCalendarMonth;
        final boolean isNextMonthToday = nextYear == todayYear && nextCalendarMonth == todayCalendarMonth;
        final boolean isThisMonthToday = year == todayYear && calendarMonth == todayCalendarMonth;

        // Update text
        int i = 0;
        int j = 0;
        // nextText and thisText hold the next day number to place for the next month and for the
        // shown month; cells take them in row-major order.
        int nextText = 1;
        int thisText = 1;
        // State is stored before filling so the THIS branch can read mYear and mMonth.
        mTime = time;
        mYear = year;
        mMonth = month;
        for (i = 0; i < ROW_COUNT; i++) {
            for (j = 0; j < COLUMN_COUNT; j++) {
                final DayHolder day = mDayHolders[i][j];
                // The days are filled row by row like:
                // [PREVIOUS, PREVIOUS, THIS, THIS]
                // [THIS, THIS, THIS, THIS]
                // [THIS, THIS, NEXT, NEXT]
                // THIS month starts at [0, startMonthBlankCount] with day 1.
                // The PREVIOUS month's cell [0, j] shows
                // beforeMonthDayCount - (beforeMonthBlankCount - j),
                // e.g. with 31 days and startMonthBlankCount = 2: [0,0] = 30, [0,1] = 31
                if (i == 0 && j < startMonthBlankCount) {
                    final int text = beforeMonthDayCount - (beforeMonthBlankCount - j);
                    calendar.set(Calendar.YEAR, beforeYear);
                    calendar.set(Calendar.MONTH, beforeCalendarMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, text);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    day.set(
                            calendar.getTimeInMillis(),
                            beforeYear,
                            beforeMonth,
                            text,
                            isBeforeMonthToday && text == todayDayInMonth,
                            DayHolder.MonthType.PREVIOUS
                    );
                } else if (thisText > thisMonthDayCount) {
                    // Reached once every shown-month day is placed; for example, a 30-day month
                    // starting on Sunday fills cells 0 to 29 and leaves 12 next-month cells
                    // numbered 1 to 12.
                    calendar.set(Calendar.YEAR, nextYear);
                    calendar.set(Calendar.MONTH, nextCalendarMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, nextText);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    day.set(
                            calendar.getTimeInMillis(),
                            nextYear,
                            nextMonth,
                            nextText,
                            isNextMonthToday && nextText == todayDayInMonth,
                            DayHolder.MonthType.NEXT
                    );
                    nextText++;
                } else {
                    // Starting at column startMonthBlankCount of row 0, cells take shown-month
                    // days until thisMonthDayCount is passed.
                    calendar.set(Calendar.YEAR, mYear);
                    calendar.set(Calendar.MONTH, calendarMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, thisText);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    day.set(
                            calendar.getTimeInMillis(),
                            mYear,
                            mMonth,
                            thisText,
                            isThisMonthToday && thisText == todayDayInMonth,
                            DayHolder.MonthType.THIS
                    );
                    thisText++;
                }
                // The sixth row's visibility follows its first cell. A 30-day month starting on
                // Sunday makes row 5 all next-month days, so it is hidden; a 31-day month starting
                // on Saturday puts day 30 at row 5, column 0, so the row stays visible.
                if (i + 1 >= ROW_COUNT && j == 0) {
                    mRows[i].setVisibility(mIsRedundantRowHidden && day.monthType() ==
                            DayHolder.MonthType.NEXT ? View.GONE : View.VISIBLE);
                }
            }
        }
        // Binding runs only after all holders have their new data, and the listener is told only
        // after binding.
        notifyDateSetChanged();
        if (mMonthChanged == null) { return this; }
        mMonthChanged.onMonthChanged(time, mYear, mMonth);
        return this;
    }

    /**
     * Rebinds every holder with the data it already holds, without recomputing dates. It calls the
     * adapter for all 42 cells, so an adapter must be set.
     */
    public MonthCalendarView notifyDateSetChanged() {
        for (int i = 0; i < ROW_COUNT; i++) {
            for (int j = 0; j < COLUMN_COUNT; j++) {
                mAdapter.onBindDayHolder(mDayHolders[i][j]);
            }
        }
        return this;
    }

    /**
     * Takes effect at the next setMonth that changes the month; rows already shown are not updated
     * here.
     */
    public MonthCalendarView setIsRedundantRowHidden(boolean isRedundantRowHidden) {
        mIsRedundantRowHidden = isRedundantRowHidden;
        return this;
    }

    /**
     * Midnight of day 1 of the shown month, or INVALID before any month is shown.
     */
    public long time() {
        return mTime;
    }

    public int year() {
        return mYear;
    }

    // [1, 12]
    public int month() {
        return mMonth;
    }

    public boolean isRedundantRowHidden() {
        return mIsRedundantRowHidden;
    }

    /**
     * Turns a 1-based month into Calendar's 0-based value, for example 3 into 2.
     */
    private int getCalendarMonthFromMonth(int i) {
        return i - 1;
    }

    private int getMonthFromCalendarMonth(int i) { return i + 1; }

    /**
     * Calendar.SUNDAY (1) maps to column 0 and SATURDAY (7) maps to column 6.
     */
    private int getWeekIndexFromCalendarWeekDay(int calendarWeekDay) {
        return calendarWeekDay - 1;
    }

    /**
     * Creates the cell holders once per setAdapter and, after each month change, fills their views
     * from each holder's date fields.
     */
    public static abstract class Adapter<DH extends DayHolder> {

        protected abstract DH onCreateDayHolder(MonthCalendarView parent);
        protected abstract void onBindDayHolder(DH dayHolder);
    }

    /**
     * Holds one cell's view and the date it shows; its date fields are written by the calendar
     * view before each binding.
     */
    public static abstract class DayHolder<V extends View> {

        private final V mView;
        private boolean mIsToday;
        private long mTime;
        private int mYear;
        private int mMonth;
        private int mDay;
        private int mMonthType;

        public DayHolder(V view) {
            mView = view;
            mIsToday = false;
        }

        /**
         * Package-private, so the calendar view assigns each cell's date; monthType is one of the
         * MonthType constants.
         */
        void set(long time, int year, int month, int day, boolean isToday, int monthType) {
            mTime = time;
            mYear = year;
            mMonth = month;
            mDay = day;
            mIsToday = isToday;
            mMonthType = monthType;
        }

        public V view() {
            return mView;
        }

        /**
         * Midnight of this cell's date in the default time zone.
         */
        public long time() {
            return mTime;
        }

        public int year() {
            return mYear;
        }

        // [1, 12]
        public int month() {
            return mMonth;
        }

        // [1, 31]
        public int day() {
            return mDay;
        }

        /**
         * True only for the cell whose year, month and day matched the current date when the grid
         * was last filled.
         */
        public boolean isToday() {
            return mIsToday;
        }

        public int monthType() {
            return mMonthType;
        }

        /**
         * Int constants for monthType: previous-month padding, the shown month, or next-month
         * padding.
         */
        public static class MonthType {

            public static final int PREVIOUS = 0;
            public static final int THIS = 1;
            public static final int NEXT = 2;
        }
    }

    /**
     * Called after the shown month changes and the holders are rebound, with the new month's start
     * time, its year and its 1-based month.
     */
    public interface MonthChanged {

        void onMonthChanged(long time, int year, int month);
    }
}
