/*
 * Declares the contract for one student row in a class schedule. Chainable setters fill in class,
 * student, parent, remark and attendance fields. Single-method callbacks report clicks, long
 * clicks, taps on the avatar, contact number, parent app and attendance buttons, and attach or
 * detach events. Unlike the group row, Display and Filter work on a single ClassScheduleRecord.
 * Attendance values tie the parts together: buttons are added per Attendance, titles are set per
 * Attendance, and the button callback hands an Attendance back.
 */
package hk.com.solderia.ischool.ui.classschedule.studentlist;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.data.istaff.iStaffParentStudentRecord;

public interface ClassScheduleStudentItemView {

    /**
     * Receives an Attendance, the same type that addAttendanceButton and setAttendance take.
     */
    interface AttendanceButtonClicked {
        void onAttendanceButtonClicked(Attendance attendance);
    }

    interface ParentAppClicked {
        void onParentAppClicked();
    }

    interface StudentAvatarClicked {
        void onStudentAvatarClicked();
    }

    /**
     * Receives the number as a String, the same type that setContactNumber takes.
     */
    interface ContactNumberClicked {
        void onContactNumberClicked(String contactNumber);
    }

    interface LongClicked {
        void onLongClicked();
    }

    interface Clicked {
        void onClicked();
    }

    interface ReleaseResources {
        void onReleaseResources();
    }

    interface ViewDetached {
        void onViewDetached();
    }

    interface ViewAttached {
        void onViewAttached();
    }

    interface Display {
        void onDisplay(ClassScheduleRecord record, String subjectNameField, ClassScheduleStudentItemView view);
    }

    /**
     * Gives a boolean verdict for one record, its center record and the filter text.
     */
    interface Filter {
        boolean isFilter(ClassScheduleRecord record, CenterRecord centerRecord, String text);
    }

    // ===============
    // ++ Public API ++
    // ===============

    ClassScheduleStudentItemView setCenterAvatar(String centerAvatarImageUrl, CenterRecord center);

    ClassScheduleStudentItemView setCenterName(String centerName);

    ClassScheduleStudentItemView setSubjectName(String subjectName);

    ClassScheduleStudentItemView setInstructorName(String instructorName);

    ClassScheduleStudentItemView setClassTime(String classTime);

    ClassScheduleStudentItemView setClassDuration(int duration);

    ClassScheduleStudentItemView setClassDurationUnitTitle(String durationUnitTitle);

    /**
     * Takes Integer rather than int, unlike setClassDuration, so null can be passed;
     * setClassExtendableTime works the same way.
     */
    ClassScheduleStudentItemView setClassExtendedDuration(Integer classExtendedDuration);

    ClassScheduleStudentItemView setClassExtendableTime(Integer classExtendableTime);

    ClassScheduleStudentItemView setClassroom(String classroom);

    ClassScheduleStudentItemView setAssessmentCount(int assessmentCount);

    ClassScheduleStudentItemView setLevel(String level);

    /**
     * Takes a visibility flag together with the field's title and value in one call.
     */
    ClassScheduleStudentItemView setExtraField1(boolean shouldShowExtraFiled1, String extraField1Title, String extraField1);

    ClassScheduleStudentItemView setIsCenterInfoVisible(boolean isCenterInfoVisible);

    ClassScheduleStudentItemView setIsSelected(boolean isSelected);

    ClassScheduleStudentItemView setIsHighlighted(boolean isHighlighted);

    ClassScheduleStudentItemView setIsOpenable(boolean isOpenable);

    /**
     * Has three overloads: an image URL with the center and either a Lead or an
     * iStaffParentStudentRecord, or an int resource id alone.
     */
    ClassScheduleStudentItemView setStudentAvatar(String studentAvatarImageUrl, CenterRecord center, Lead lead);

    ClassScheduleStudentItemView setStudentAvatar(String studentAvatarImageUrl, CenterRecord center, iStaffParentStudentRecord parentStudent);

    ClassScheduleStudentItemView setStudentAvatar(int resourceId);

    ClassScheduleStudentItemView setStudentName(String studentName);

    ClassScheduleStudentItemView setAllClassRemarks(String allClassRemarks);

    ClassScheduleStudentItemView setFirstLastClassRemark(String isFirstLastClassRemark);

    /**
     * Pairs display text with one Attendance value.
     */
    ClassScheduleStudentItemView setAttendanceTitle(Attendance attendance, String attendanceTitle);

    ClassScheduleStudentItemView setParentNode(String parentNode);

    ClassScheduleStudentItemView setParentAppIcon(String parentAppIconImageUrl);

    /**
     * Returns void like setError, so either call ends a chain.
     */
    void setActiveError();

    ClassScheduleStudentItemView setAbsentMakeupReason(String absentMakeupReason);

    ClassScheduleStudentItemView setMakeupRemarks(String makeupRemarks);

    ClassScheduleStudentItemView setClassType(String classType);

    ClassScheduleStudentItemView setClassTypeColor(int classTypeColor);

    ClassScheduleStudentItemView setRemarks(String remarks);

    void setError();

    ClassScheduleStudentItemView addAttendanceButton(Attendance attendance);

    ClassScheduleStudentItemView clearAttendanceButton();

    ClassScheduleStudentItemView attendanceButtonClicked(AttendanceButtonClicked onAttendanceButtonClickedListener);

    ClassScheduleStudentItemView clicked(Clicked onClickedListener);

    ClassScheduleStudentItemView longClicked(LongClicked onLongClickedListener);

    /**
     * Attach and detach each take their own listener and are registered separately.
     */
    ClassScheduleStudentItemView viewAttached(ViewAttached onViewAttachedListener);

    ClassScheduleStudentItemView viewDetached(ViewDetached onViewDetachedListener);

    ClassScheduleStudentItemView studentAvatarClicked(StudentAvatarClicked onStudentAvatarClickedListener);

    ClassScheduleStudentItemView contactNumberClicked(ContactNumberClicked onContactNumberClickedListener);

    ClassScheduleStudentItemView parentAppClicked(ParentAppClicked onParentAppClickedListener);

    ClassScheduleStudentItemView display(Display onDisplayListener);

    ClassScheduleStudentItemView setContactNumber(String contactNumber);

    ClassScheduleStudentItemView setAttendance(Attendance attendance);

}
