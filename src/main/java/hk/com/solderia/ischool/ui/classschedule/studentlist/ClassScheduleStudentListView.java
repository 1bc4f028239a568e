/*
 * Declares the student list that the class schedule screen drives. It takes schedule records along
 * with hooks for each row, shows or hides an empty state, and narrows its rows by a filter string.
 * Every method except the three filter methods returns the list itself, so calls can be chained.
 * Filtering runs in order: hasNewFilter compares, setFilter stores, and filterItems applies.
 */
package hk.com.solderia.ischool.ui.classschedule.studentlist;

import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;

import java.util.List;

/**
 * List of the students of the shown classes, one row per schedule record.
 */
public interface ClassScheduleStudentListView {

    /**
     * Shows the empty state in place of rows. Its text comes from setEmptyTitle.
     */
    ClassScheduleStudentListView showEmpty();

    ClassScheduleStudentListView setEmptyTitle(String emptyTitle);

    /**
     * Reverses showEmpty.
     */
    ClassScheduleStudentListView hideEmpty();

    /**
     * The hooks are handed to every row; each works on that row's record.
     */
    ClassScheduleStudentListView setRecords(List<ClassScheduleRecord> records,
                                            CenterService<CenterRecord> centerAPI,
                                            int bgDrawableId,
                                            String subjectNameField,
                                            ClassScheduleStudentItemView.Display onDisplayListener,
                                            ClassScheduleStudentItemView.ViewAttached onViewAttachedListener,
                                            ClassScheduleStudentItemView.ViewDetached onViewDetachedListener,
                                            ClassScheduleStudentItemView.Clicked onClickedListener,
                                            ClassScheduleStudentItemView.LongClicked onLongClickedListener,
                                            ClassScheduleStudentItemView.ContactNumberClicked onContactNumberClickedListener,
                                            ClassScheduleStudentItemView.StudentAvatarClicked onStudentAvatarClickedListener,
                                            ClassScheduleStudentItemView.ParentAppClicked onParentAppClickedListener,
                                            ClassScheduleStudentItemView.AttendanceButtonClicked onAttendanceButtonClickedListener,
                                            ClassScheduleStudentItemView.Filter onFilterListener,
                                            ILocalization localization);

    /**
     * Removes the rows that setRecords added.
     */
    ClassScheduleStudentListView clearItem();

    /**
     * Tells whether newFilter differs from the stored filter, so the caller can skip setFilter and
     * filterItems when the filter has not changed.
     */
    boolean hasNewFilter(String newFilter);

    void setFilter(String filter);

    /**
     * Applies the filter last stored by setFilter to the current rows.
     */
    void filterItems();
}
