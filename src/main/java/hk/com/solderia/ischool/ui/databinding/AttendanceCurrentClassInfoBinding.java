/*
 * Holds typed references to the five text views of attendance_current_class_info: check-in status,
 * class type, room, subject and time. inflate builds the layout without attaching it, adds it to a
 * parent only when asked, and passes the root to bind. bind finds each text view by id in that
 * order, stops at the first one it cannot find, and reports its resource name in a
 * NullPointerException. The root is cast to LinearLayout, so the layout root must be that type.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of attendance_current_class_info.
 */
public final class AttendanceCurrentClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCheckInStatus;

  @NonNull
  public final TextView txtClassType;

  @NonNull
  public final TextView txtRoom;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTime;

  /**
   * Private: only bind creates instances, after all five lookups have returned non-null views.
   */
  private AttendanceCurrentClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCheckInStatus, @NonNull TextView txtClassType, @NonNull TextView txtRoom,
      @NonNull TextView txtSubject, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtCheckInStatus = txtCheckInStatus;
    this.txtClassType = txtClassType;
    this.txtRoom = txtRoom;
    this.txtSubject = txtSubject;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCurrentClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCurrentClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned; when attachToParent is true
    // it is added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.attendance_current_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCurrentClassInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.txt_check_in_status;
      TextView txtCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInStatus == null) {
        break missingId;
      }

      id = R.id.txt_class_type;
      TextView txtClassType = ViewBindings.findChildViewById(rootView, id);
      if (txtClassType == null) {
        break missingId;
      }

      id = R.id.txt_room;
      TextView txtRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtRoom == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException, separate from the missing-view error,
      // if the root has another type.
      return new AttendanceCurrentClassInfoBinding((LinearLayout) rootView, txtCheckInStatus,
          txtClassType, txtRoom, txtSubject, txtTime);
    }
    // Only the first missing id is named, since lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
