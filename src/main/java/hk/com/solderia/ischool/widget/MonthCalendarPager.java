/*
 * A ViewPager whose fixed adapter has one page per month, where page = (year − 1900) × 12 +
 * zero-based month. Both swipes and setMonth turn the page back into a year and month and report
 * it through MonthSelected. The setup callback may be set at any time. Setting it makes the live
 * pages rebuild, since getItemPosition returns POSITION_NONE, so every page gets configured.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * Pages through months, one MonthCalendarView per page, from January 1900 to December 2099. Each
 * new page is handed to the setup callback before it shows its month.
 */
public class MonthCalendarPager extends ViewPager {

    private static final int FIRST_YEAR = 1900;
    /**
     * 200 years of 12 months, so positions run from 0 to 2399.
     */
    private static final int MONTH_COUNT = 200 * 12;

    public interface SetupMonthCalendarView {
        void onSetupMonthCalendarView(MonthCalendarView view);
    }

    public interface MonthSelected {
        /**
         * time is the first day of the month; month runs 1 to 12.
         */
        void onMonthSelected(long time, int year, int month);
    }

    /**
     * Read when each page is created; when null, pages are shown without setup.
     */
    private SetupMonthCalendarView mSetupMonthCalendarView;
    private MonthSelected mMonthSelected;

    public MonthCalendarPager(Context context) {
        super(context);
        init();
    }

    public MonthCalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAdapter(new MonthAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for jumps to another page, but not when the target page is
                // already current; setMonth covers that case itself.
                notifyMonthSelected(position);
            }
        });
    }

    public MonthCalendarPager setupMonthCalendarView(SetupMonthCalendarView setupMonthCalendarView) {
        mSetupMonthCalendarView = setupMonthCalendarView;
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            // Drops and recreates the existing pages so the new setup callback reaches them too.
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public MonthCalendarPager monthSelected(MonthSelected monthSelected) {
        mMonthSelected = monthSelected;
        return this;
    }

    /**
     * Shows the month holding the given time and reports it, even when that month is already shown.
     */
    public MonthCalendarPager setMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Example: March 2024 gives (2024 − 1900) × 12 + 2 = 1490, because Calendar.MONTH counts
        // from 0.
        int position = (calendar.get(Calendar.YEAR) - FIRST_YEAR) * 12 + calendar.get(Calendar.MONTH);
        // Times before 1900 clamp to page 0, and times after 2099 clamp to page 2399.
        position = Math.max(0, Math.min(MONTH_COUNT - 1, position));
        // Checked before the jump, because setCurrentItem to the page already shown triggers no
        // onPageSelected.
        boolean sameMonth = position == getCurrentItem();
        setCurrentItem(position, false);
        if (sameMonth) {
            notifyMonthSelected(position);
        }
        return this;
    }

    private void notifyMonthSelected(int position) {
        if (mMonthSelected != null) {
            Calendar calendar = firstDayOf(position);
            mMonthSelected.onMonthSelected(calendar.getTimeInMillis(),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }
    }

    private static Calendar firstDayOf(int position) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the result is midnight on the first day in the default time
        // zone.
        calendar.clear();
        // Example: position 1490 gives year 1900 + 124 = 2024 and month index 2, that is March 1.
        calendar.set(FIRST_YEAR + position / 12, position % 12, 1);
        return calendar;
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view for each page; destroyed pages are removed, not reused.
            MonthCalendarView view = new MonthCalendarView(container.getContext());
            if (mSetupMonthCalendarView != null) {
                mSetupMonthCalendarView.onSetupMonthCalendarView(view);
            }
            Calendar calendar = firstDayOf(position);
            // Month is passed as 1 to 12.
            view.setMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt on notifyDataSetChanged, so every day is bound again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
