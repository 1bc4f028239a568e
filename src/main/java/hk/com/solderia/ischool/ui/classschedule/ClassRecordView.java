package hk.com.solderia.ischool.ui.classschedule;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ViewClassRecordBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.attendance.AttendanceUtils;

import java.util.Locale;

/**
 * Shows one class record row: a left panel with start time, duration and class type, a block of
 * optional info lines, and an attendance icon. Each bind method handles one area. Null or empty
 * text hides that line together with its icon. The caller may fill only the parts it has.
 */
public class ClassRecordView extends LinearLayout {

    private ViewClassRecordBinding binding;

    public ClassRecordView(Context context) {
        super(context);
        init(context);
    }

    public ClassRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout with this view as the parent, so the inflated children become direct
        // content of this LinearLayout.
        binding = ViewClassRecordBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundContent));
        setOrientation(LinearLayout.HORIZONTAL);
        int topMargin = Ui.convertDpToPixel(context, 0);
        int horizontalMargin = Ui.convertDpToPixel(context, 10);
        setPadding(horizontalMargin, topMargin, horizontalMargin, topMargin);
    }

    public void bindLeftPanel(String startTime, String duration, int extended, String durationUnit, ClassType classType, String classTypeStr) {
        binding.txtClassStartTime.setText(startTime);
        // Any non-zero value, negative ones included, counts as extended.
        boolean isExtended = extended != 0;
        // With duration "60", extended 15 and unit "min" this gives "60+15min" in the extended
        // colour; with extended 0 it gives "60min". Locale.US keeps the number in ASCII digits
        // whatever the device locale.
        binding.txtClassDuration.setText(String.format("%s%s",isExtended ? String.format(Locale.US, "%s+%d", duration, extended) : duration, durationUnit));
        binding.txtClassDuration.setTextColor(ContextCompat.getColor(getContext(),isExtended ? R.color.class_record_duration_extended : R.color.class_record_duration_normal));
        binding.txtClassType.setText(classTypeStr);
        // Only ClassType.Makeup gets the makeup colour; every other value, null included, uses the
        // class colour.
        binding.txtClassType.setTextColor(ContextCompat.getColor(getContext(), classType == ClassType.Makeup ? R.color.class_record_class_type_makeup : R.color.class_record_class_type_class));
    }

    /**
     * Each line is shown or hidden on its own, and each branch sets visibility both ways. A reused
     * row therefore never keeps a line from earlier data. The student name has no icon, so only
     * its text view is toggled.
     */
    public void bindClassInfo(String classDate, String studentName, String subjectName, String classroomName) {
        if(TextUtils.isEmpty(classDate)) {
            binding.imgClassDate.setVisibility(View.GONE);
            binding.txtClassDate.setVisibility(View.GONE);
        } else {
            binding.imgClassDate.setVisibility(View.VISIBLE);
            binding.txtClassDate.setVisibility(View.VISIBLE);
            binding.txtClassDate.setText(classDate);
        }
        if(TextUtils.isEmpty(studentName)) {
            binding.txtClassStudentName.setVisibility(View.GONE);
        } else {
            binding.txtClassStudentName.setVisibility(View.VISIBLE);
            binding.txtClassStudentName.setText(studentName);
        }
        if (TextUtils.isEmpty(subjectName)) {
            binding.imgClassSubjectName.setVisibility(View.GONE);
            binding.txtClassSubjectName.setVisibility(View.GONE);
        } else {
            binding.imgClassSubjectName.setVisibility(View.VISIBLE);
            binding.txtClassSubjectName.setVisibility(View.VISIBLE);
            binding.txtClassSubjectName.setText(subjectName);
        }
        if(TextUtils.isEmpty(classroomName)) {
            binding.imgClassClassroom.setVisibility(View.GONE);
            binding.txtClassClassroom.setVisibility(View.GONE);
        } else {
            binding.imgClassClassroom.setVisibility(View.VISIBLE);
            binding.txtClassClassroom.setVisibility(View.VISIBLE);
            binding.txtClassClassroom.setText(classroomName);
        }
    }

    public void bindRemark(String remark) {
        if(TextUtils.isEmpty(remark)) {
            binding.imgClassInfo.setVisibility(View.GONE);
            binding.txtClassInfo.setVisibility(View.GONE);
        } else {
            binding.imgClassInfo.setVisibility(View.VISIBLE);
            binding.txtClassInfo.setVisibility(View.VISIBLE);
            binding.txtClassInfo.setText(remark);
        }
    }

    public void bindRequestInfo(String requestInfo) {
        if (TextUtils.isEmpty(requestInfo)) {
            binding.imgClassRequest.setVisibility(View.GONE);
            binding.txtClassRequest.setVisibility(View.GONE);
        } else {
            binding.imgClassRequest.setVisibility(View.VISIBLE);
            binding.txtClassRequest.setText(requestInfo);
            binding.txtClassRequest.setVisibility(View.VISIBLE);
        }
    }

    public void bindAttendance(Attendance attendance) {
        // If looking up or setting the icon throws, the icon becomes INVISIBLE rather than GONE.
        // It still takes its space, so the row layout does not shift.
        try {
            binding.imgAttendance.setVisibility(View.VISIBLE);
            binding.imgAttendance.setImageResource(AttendanceUtils.getNoBGIcon(attendance));
        } catch (Exception e) {
            binding.imgAttendance.setVisibility(View.INVISIBLE);
        }

    }

    public void bindParentNote(String parentNote) {
        if (TextUtils.isEmpty(parentNote)) {
            binding.imgClassParentNote.setVisibility(View.GONE);
            binding.txtClassParentNote.setVisibility(View.GONE);
        } else {
            binding.imgClassParentNote.setVisibility(View.VISIBLE);
            binding.txtClassParentNote.setText(parentNote);
            binding.txtClassParentNote.setVisibility(View.VISIBLE);
        }
    }
}
