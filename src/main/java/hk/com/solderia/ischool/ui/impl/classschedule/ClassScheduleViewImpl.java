/*
 * Hosts the class schedule screen: a date list, a swipe-to-refresh container, a loading spinner
 * and two alternative lists, students and class groups, of which only one is shown at a time. A
 * toggle view flips mViewType between the two lists. Filter calls are forwarded to whichever list
 * mViewType selects. Refresh, calendar and view-type events go to callbacks registered through the
 * chaining setters, and any of these may be left null. showLoading and hideLoading share
 * mAlreadyLoaded to choose between the full-screen spinner and just locking the pull-to-refresh
 * gesture.
 */
package hk.com.solderia.ischool.ui.impl.classschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.ClassScheduleView;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupListView;
import hk.com.solderia.ischool.ui.classschedule.date.ClassScheduleDateListView;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentListView;
import hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist.ClassScheduleClassGroupListViewImpl;
import hk.com.solderia.ischool.ui.impl.classschedule.studentlist.ClassScheduleStudentListViewImpl;
import hk.com.solderia.ischool.util.Ui;

public class ClassScheduleViewImpl extends FrameLayout implements ClassScheduleView {

    private ClassScheduleDateListView mDateListView;
    private ClassScheduleStudentListViewImpl mStudentListView;
    private ClassScheduleClassGroupListViewImpl mClassGroupListView;
    private SwipeRefreshLayout mRefreshView;
    private ProgressBar mLoadingView;
    // 0 = student list, 1 = class group list
    private int mViewType;
    /**
     * Set by the first showLoading after a hideLoading; while it is true, further showLoading
     * calls only disable pull-to-refresh instead of showing the spinner again.
     */
    private boolean mAlreadyLoaded = false;

    /**
     * These callbacks stay null until registered, and every event checks for null, so an event
     * with no callback is ignored.
     */
    private Refresh mRefresh;
    private CalendarClicked mCalendarClicked;
    private ViewTypeChanged mViewTypeChanged;

    public ClassScheduleViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout into this FrameLayout and looks up the children by id; the two lists are
     * assigned to their Impl types, so the layout must hold those classes at those ids.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.class_schedule, this, true);

        mDateListView = findViewById(R.id.class_schedule_date_list);
        mRefreshView = findViewById(R.id.class_schedule_refresh);
        mLoadingView = findViewById(R.id.class_schedule_loading);

        final View calendarView = findViewById(R.id.class_schedule_calendar);
        mStudentListView = findViewById(R.id.class_schedule_student_list);
        mClassGroupListView = findViewById(R.id.class_schedule_class_group_list);
        final View viewTypeView = findViewById(R.id.class_schedule_view_type);

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefresh != null) {
                    mRefresh.onRefresh();
                }
            }
        });

        calendarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCalendarClicked != null) {
                    mCalendarClicked.onCalendarClicked();
                }
            }
        });

        // Type 1 becomes 0, and any other value, including 0, becomes 1; starting at 1, successive
        // taps give 0, 1, 0.
        viewTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewType = mViewType == 1
                        ? 0
                        : 1;

                setViewType(viewType);
            }
        });

        // The screen starts on the class group list.
        setViewType(1);
    }

    @Override
    public ClassScheduleView calendarClicked(CalendarClicked calendarClicked) {
        mCalendarClicked = calendarClicked;
        return this;
    }

    @Override
    public ClassScheduleView viewTypeChanged(ViewTypeChanged viewTypeChanged) {
        mViewTypeChanged = viewTypeChanged;
        return this;
    }

    @Override
    public ClassScheduleView refresh(Refresh refresh) {
        mRefresh = refresh;
        return this;
    }

    @Override
    public ClassScheduleView setViewType(int viewType) {
        // The field, both visibilities and the callback change in one runnable, so once it has
        // run, mViewType matches the list that is visible.
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mViewType = viewType;

                mStudentListView.setVisibility(viewType == 0
                        ? VISIBLE
                        : GONE);

                mClassGroupListView.setVisibility(viewType == 1
                        ? VISIBLE
                        : GONE);

                // This fires for taps and for direct calls alike, even when the new type equals
                // the old one.
                if (mViewTypeChanged != null) {
                    mViewTypeChanged.onViewTypeChanged(viewType);
                }
            }
        });

        return this;
    }

    @Override
    public boolean hasNewFilter(String filter) {
        // Dispatch on the current type; a type other than 0 or 1 reports no new filter here, and
        // setFilter and filterItems then do nothing.
        if (mViewType == 0) {
            return mStudentListView.hasNewFilter(filter);
        } else if (mViewType == 1) {
            return mClassGroupListView.hasNewFilter(filter);
        } else {
            return false;
        }
    }

    @Override
    public void setFilter(String filter) {
        if (mViewType == 0) {
            mStudentListView.setFilter(filter);
        } else if (mViewType == 1) {
            mClassGroupListView.setFilter(filter);
        }
    }

    @Override
    public void filterItems() {
        if (mViewType == 0) {
            mStudentListView.filterItems();
        } else if (mViewType == 1) {
            mClassGroupListView.filterItems();
        }
    }

    @Override
    public ClassScheduleView showLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second showLoading before hideLoading only locks the pull-to-refresh gesture
                // while the load runs.
                if (mAlreadyLoaded) {
                    mRefreshView.setEnabled(false);
                } else {
                    mAlreadyLoaded = true;

                    // When the load was started by pulling, the swipe spinner is already showing,
                    // so the progress bar and the empty-state reset are skipped; the flag is still
                    // set.
                    if (mRefreshView.isRefreshing()) {
                        return;
                    }

                    mStudentListView.hideEmpty();
                    mClassGroupListView.hideEmpty();
                    mLoadingView.setVisibility(VISIBLE);
                }
            }
        });

        return this;
    }

    @Override
    public ClassScheduleView hideLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the state showLoading set, so the next showLoading takes the first-load
                // path again; INVISIBLE keeps the bar's layout space, unlike GONE.
                mAlreadyLoaded = false;

                mRefreshView.setEnabled(true);
                mRefreshView.setRefreshing(false);
                mLoadingView.setVisibility(INVISIBLE);
            }
        });

        return this;
    }

    @Override
    public ClassScheduleDateListView getDateListView() {
        return mDateListView;
    }

    @Override
    public ClassScheduleStudentListView getStudentListView() {
        return mStudentListView;
    }

    @Override
    public ClassScheduleClassGroupListView getClassGroupListView() {
        return mClassGroupListView;
    }

    @Override
    public int getViewType() {
        return mViewType;
    }
}
