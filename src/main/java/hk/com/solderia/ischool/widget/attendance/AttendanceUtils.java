package hk.com.solderia.ischool.widget.attendance;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.ischool.ui.R;

/**
 * Colours and icons of the attendance states.
 */
public class AttendanceUtils {

    private AttendanceUtils() {
    }

    /**
     * Background colour of the state's button.
     */
    @ColorRes
    public static int getColor(Attendance attendance) {
        switch (attendance) {
            case PRESENT:
                return R.color.attendance_success;
            case ABSENT:
                return R.color.attendance_error;
            case MAKEUP:
                return R.color.class_record_class_type_makeup;
            case EXTEND:
                return R.color.class_record_duration_extended;
            default:
                return R.color.attendance_tab_txt;
        }
    }

    /**
     * Icon drawn on the state's coloured background; every state has one.
     */
    @DrawableRes
    public static int getBGIcon(Attendance attendance) {
        switch (attendance) {
            case PRESENT:
                return R.drawable.ic_attendance_bg_present;
            case ABSENT:
                return R.drawable.ic_attendance_bg_absent;
            case MAKEUP:
                return R.drawable.ic_attendance_bg_makeup;
            case EXTEND:
                return R.drawable.ic_attendance_bg_extend;
            default:
                return R.drawable.ic_attendance_bg_unknown;
        }
    }

    /**
     * Icon without background. Only present, absent and extend have one; the other states throw,
     * which tells the caller to hide the icon.
     */
    @DrawableRes
    public static int getNoBGIcon(Attendance attendance) {
        switch (attendance) {
            case PRESENT:
                return R.drawable.ic_attendance_no_bg_present;
            case ABSENT:
                return R.drawable.ic_attendance_no_bg_absent;
            case EXTEND:
                return R.drawable.ic_attendance_no_bg_extend;
            default:
                throw new IllegalArgumentException("No icon for " + attendance);
        }
    }
}
