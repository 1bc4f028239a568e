/*
 * Declares the contract for a list of class-group rows. setGroup hands over the grouped records, a
 * center service and the Display, ClassGroupClicked and Filter callbacks used by the rows. The
 * title setters label the row fields, and showEmpty and hideEmpty toggle an empty state.
 */
package hk.com.solderia.ischool.ui.classschedule.classgrouplist;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.services.CenterService;

import java.util.List;

public interface ClassScheduleClassGroupListView {

    interface SetupClassGroupItemView {
        void onSetupClassGroupItemView(ClassScheduleClassGroupItemView view);
    }

    // ===============
    // ++ Public API ++
    // ===============

    ClassScheduleClassGroupListView showEmpty();

    ClassScheduleClassGroupListView setEmptyTitle(String emptyTitle);

    ClassScheduleClassGroupListView hideEmpty();

    ClassScheduleClassGroupListView setClassroomTitle(String classroomTitle);

    ClassScheduleClassGroupListView setSubjectNameTitle(String subjectNameTitle);

    ClassScheduleClassGroupListView setInstructorNameTitle(String instructorNameTitle);

    ClassScheduleClassGroupListView setClassTimeTitle(String classTimeTitle);

    ClassScheduleClassGroupListView setStudentCountTitle(String studentCountTitle);

    ClassScheduleClassGroupListView setupClassGroupItemView(SetupClassGroupItemView onSetupClassGroupItemViewListener);

    /**
     * Each inner list is one group, the same shape that every ClassScheduleClassGroupItemView data
     * callback receives.
     */
    ClassScheduleClassGroupListView setGroup(List<List<ClassScheduleRecord>> groups, CenterService<CenterRecord> centerAPI, String subjectNameField, ClassScheduleClassGroupItemView.Display onDisplayListener, ClassScheduleClassGroupItemView.ClassGroupClicked onClassGroupViewClickedListener, ClassScheduleClassGroupItemView.Filter onFilterListener);

    ClassScheduleClassGroupListView clearItem();

    boolean hasNewFilter(String newFilter);

    void setFilter(String filter);

    /**
     * Takes no argument, so any filter text it applies must already be held by the view, for
     * example from setFilter.
     */
    void filterItems();
}
