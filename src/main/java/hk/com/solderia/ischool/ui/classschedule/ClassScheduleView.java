package hk.com.solderia.ischool.ui.classschedule;

import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupListView;
import hk.com.solderia.ischool.ui.classschedule.date.ClassScheduleDateListView;
import hk.com.solderia.ischool.ui.classschedule.studentlist.ClassScheduleStudentListView;

/**
 * Class schedule screen: a date strip above either the student list (view type 0) or the class
 * group list (view type 1).
 */
public interface ClassScheduleView {

    interface Refresh {
        void onRefresh();
    }

    interface CalendarClicked {
        void onCalendarClicked();
    }

    interface ViewTypeChanged {
        void onViewTypeChanged(int viewType);
    }

    ClassScheduleView calendarClicked(CalendarClicked calendarClicked);

    ClassScheduleView viewTypeChanged(ViewTypeChanged viewTypeChanged);

    ClassScheduleView refresh(Refresh refresh);

    ClassScheduleView setViewType(int viewType);

    /**
     * Filtering takes three calls, passed on to the current list: compare, store, apply.
     */
    boolean hasNewFilter(String filter);

    void setFilter(String filter);

    void filterItems();

    ClassScheduleView showLoading();

    ClassScheduleView hideLoading();

    ClassScheduleDateListView getDateListView();

    ClassScheduleStudentListView getStudentListView();

    ClassScheduleClassGroupListView getClassGroupListView();

    int getViewType();
}
