/*
 * Renders one class group row: the center avatar and name, an analog clock and text for the start
 * time, the duration, subject, instructor, classroom and attendance counts. The view does not read
 * records itself. display(records, server) hands them to the Display strategy set by
 * display(Display), and that strategy receives this view and the context and pushes values back
 * through the setters. Each setter posts its work through Ui.runOnUiThread and returns this, so
 * calls can be chained. The duration text uses state left by setDurationUnitTitle, so the unit has
 * to be set first.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.classgrouplist;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.ClassScheduleRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.classgrouplist.ClassScheduleClassGroupItemView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.AnalogClockView;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

import java.util.List;

public class ClassScheduleClassGroupItemViewImpl extends FrameLayout implements ClassScheduleClassGroupItemView {

    private View mCenterInfoWrapper;
    private iSchoolImageAvatarView mCenterAvatarView;
    private TextView mCenterNameView;
    private AnalogClockView mAnalogClockView;
    private TextView mClassTimeView;
    private TextView mClassDurationView;
    private TextView mSubjectNameView;
    private TextView mInstructorNameView;
    private TextView mClassroomView;
    private TextView mAttendingStudentCountView;
    private TextView mAbsentStudentCountView;
    /**
     * Strategy that fills this view; it is null until display(Display) is called, and while it is
     * null display(records, server) draws nothing.
     */
    private Display mDisplay;
    /**
     * Suffix appended to the duration number; it is written by setDurationUnitTitle and read when
     * the setClassDuration runnable runs.
     */
    private String mDurationUnitTitle;

    public ClassScheduleClassGroupItemViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleClassGroupItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleClassGroupItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleClassGroupItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.color.backgroundContent);

        LayoutInflater.from(context).inflate(R.layout.class_schedule_class_group_item, this, true);

        mCenterInfoWrapper = findViewById(R.id.class_schedule_class_group_item_center_info);
        mCenterAvatarView = findViewById(R.id.class_schedule_class_group_item_center_avatar);
        mCenterNameView = findViewById(R.id.class_schedule_class_group_item_center_title);
        mAnalogClockView = findViewById(R.id.class_schedule_class_group_item_clock);
        mClassTimeView = findViewById(R.id.class_schedule_class_group_item_class_time);
        mClassDurationView = findViewById(R.id.class_schedule_class_group_item_class_duration);
        mSubjectNameView = findViewById(R.id.class_schedule_class_group_item_subject_name);
        mInstructorNameView = findViewById(R.id.class_schedule_class_group_item_instructor_name);
        mClassroomView = findViewById(R.id.class_schedule_class_group_item_classroom);
        mAttendingStudentCountView = findViewById(R.id.class_schedule_class_group_item_attending_student_count);
        mAbsentStudentCountView = findViewById(R.id.class_schedule_class_group_item_absent_student_count);

        mCenterAvatarView.setRoundCornerRadius(5);
    }

    @Override
    public ClassScheduleClassGroupItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView releaseResources() {
        // Frees what the avatar view holds by delegating to its release.
        mCenterAvatarView.release();
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setDurationUnitTitle(String unit) {
        // Stored through the same runnable path that setClassDuration uses, so calling this before
        // setClassDuration puts the unit in place when the duration text is built.
        Ui.runOnUiThread(() -> mDurationUnitTitle = unit);
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setCenterAvatar(String imagePath, AbstractCenterRecord centerRecord) {
        // Loads the avatar from the center record.
        Ui.runOnUiThread(() -> mCenterAvatarView.load(centerRecord));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setCenterAvatar(Bitmap bitmap) {
        Ui.runOnUiThread(() -> mCenterAvatarView.setImageBitmap(bitmap));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setCenterName(String name) {
        Ui.runOnUiThread(() -> mCenterNameView.setText(name));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setClassTime(String classTime) {
        Ui.runOnUiThread(() -> mClassTimeView.setText(classTime));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setClassTime(int hour, int minute) {
        // Moves the analog clock hands only; the written form of the time goes through the String
        // overload.
        Ui.runOnUiThread(() -> mAnalogClockView.setTime(hour, minute));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setClassDuration(int classDuration) {
        Ui.runOnUiThread(() -> {
            // Concatenates the number and the unit, for example 45 with unit "min" gives "45min";
            // if no unit was set, Java writes the null field as the text null.
            final String classDurationTitle = classDuration + mDurationUnitTitle;
            mClassDurationView.setText(classDurationTitle);
        });

        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setSubjectName(String subjectName) {
        Ui.runOnUiThread(() -> mSubjectNameView.setText(subjectName));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setInstructorName(String instructorName) {
        Ui.runOnUiThread(() -> mInstructorNameView.setText(instructorName));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setClassroom(String classroom) {
        Ui.runOnUiThread(() -> mClassroomView.setText(classroom));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setAttendingStudentCount(String attendingCount) {
        Ui.runOnUiThread(() -> mAttendingStudentCountView.setText(attendingCount));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setAbsentStudentCount(String absentCount) {
        Ui.runOnUiThread(() -> mAbsentStudentCountView.setText(absentCount));
        return this;
    }

    @Override
    public ClassScheduleClassGroupItemView setIsCenterInfoVisible(boolean isVisible) {
        // GONE takes the center block out of layout, so a row without center info collapses
        // instead of leaving a blank gap.
        Ui.runOnUiThread(() -> mCenterInfoWrapper.setVisibility(isVisible ? VISIBLE : GONE));
        return this;
    }

    @Override
    public void display(List<ClassScheduleRecord> classScheduleRecords, String server) {
        // With no Display strategy the row is not updated and keeps whatever it showed before,
        // which a recycled row may still carry.
        if (mDisplay != null) {
            mDisplay.onDisplay(classScheduleRecords, server, this, getContext());
        }
    }
}
