/*
 * Describes one class-group row of a class schedule. Chainable setters fill in the center,
 * subject, instructor, time, duration, classroom and student-count fields, and most of them return
 * the view type. Nested callbacks let a caller decide how a group is drawn, matched against filter
 * text, clicked and released. The callbacks that take data receive a group as a List of
 * ClassScheduleRecord.
 */
package hk.com.solderia.ischool.ui.classschedule.classgrouplist;

import android.content.Context;
import android.graphics.Bitmap;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;

import java.util.List;

public interface ClassScheduleClassGroupItemView {

    interface ReleaseResources {
        void onReleaseResources();
    }

    interface Display {
        /**
         * Receives the whole group, the view to fill and a Context, so a caller can map the
         * group's records onto the setters below.
         */
        void onDisplay(List<ClassScheduleRecord> records, String subjectNameField, ClassScheduleClassGroupItemView view, Context context);
    }

    interface Filter {
        boolean isFilter(List<ClassScheduleRecord> records, CenterRecord centerRecord, String text);
    }

    interface ClassGroupClicked {
        void onClickedClassGroup(List<ClassScheduleRecord> records);
    }

    // ===============
    // ++ Public API ++
    // ===============

    ClassScheduleClassGroupItemView setCenterAvatar(Bitmap bitmap);

    ClassScheduleClassGroupItemView setCenterAvatar(String url, AbstractCenterRecord center);

    ClassScheduleClassGroupItemView setCenterName(String centerName);

    ClassScheduleClassGroupItemView setSubjectName(String subjectName);

    ClassScheduleClassGroupItemView setInstructorName(String instructorName);

    /**
     * Takes the start and end as ints, while the overload below takes an already formatted string.
     */
    ClassScheduleClassGroupItemView setClassTime(int startTime, int endTime);

    ClassScheduleClassGroupItemView setClassTime(String classTime);

    ClassScheduleClassGroupItemView setClassDuration(int duration);

    ClassScheduleClassGroupItemView setDurationUnitTitle(String durationUnitTitle);

    ClassScheduleClassGroupItemView setClassroom(String classroom);

    ClassScheduleClassGroupItemView setAttendingStudentCount(String attendingStudentCount);

    ClassScheduleClassGroupItemView setAbsentStudentCount(String absentStudentCount);

    ClassScheduleClassGroupItemView display(Display onDisplayListener);

    ClassScheduleClassGroupItemView setIsCenterInfoVisible(boolean isCenterInfoVisible);

    /**
     * Unlike display(Display), this takes the records directly and returns void, so it ends a call
     * chain.
     */
    void display(List<ClassScheduleRecord> records, String subjectNameField);

    ClassScheduleClassGroupItemView releaseResources();
}
