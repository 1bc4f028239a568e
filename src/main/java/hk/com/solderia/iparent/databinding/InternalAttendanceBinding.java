/*
 * Binds the internal_attendance layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate attaches the layout to parent and then
 * binds parent itself, so getRoot returns that parent and all four required views are looked up
 * beneath it. There is no detach option and no single-argument inflate.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.impl.attendance.StudentListViewImpl;

public final class InternalAttendanceBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, typed as plain View because
   * the root is whatever container the views were added into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView attendanceCode;

  @NonNull
  public final ProgressBar attendanceCodeLoading;

  @NonNull
  public final StudentListViewImpl attendanceStudentList;

  @NonNull
  public final ImageView attendanceSwitchType;

  private InternalAttendanceBinding(@NonNull View rootView, @NonNull ImageView attendanceCode,
      @NonNull ProgressBar attendanceCodeLoading,
      @NonNull StudentListViewImpl attendanceStudentList,
      @NonNull ImageView attendanceSwitchType) {
    this.rootView = rootView;
    this.attendanceCode = attendanceCode;
    this.attendanceCodeLoading = attendanceCodeLoading;
    this.attendanceStudentList = attendanceStudentList;
    this.attendanceSwitchType = attendanceSwitchType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the views must be added into parent, and parent then becomes the
    // root given to bind; the exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become children of
    // parent; its return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.internal_attendance, parent);
    return bind(parent);
  }

  @NonNull
  public static InternalAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attendance_code;
      ImageView attendanceCode = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCode == null) {
        break missingId;
      }

      id = R.id.attendance_code_loading;
      ProgressBar attendanceCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCodeLoading == null) {
        break missingId;
      }

      id = R.id.attendance_student_list;
      StudentListViewImpl attendanceStudentList = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStudentList == null) {
        break missingId;
      }

      id = R.id.attendance_switch_type;
      ImageView attendanceSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSwitchType == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root as long as all
      // four ids are found beneath it.
      return new InternalAttendanceBinding(rootView, attendanceCode, attendanceCodeLoading,
          attendanceStudentList, attendanceSwitchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
