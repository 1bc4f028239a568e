/*
 * Wraps the camera scan layout, a ConstraintLayout root holding one ScanQRCodeAndCheckInView, in
 * typed references. Callers either inflate the layout through an inflate overload, optionally
 * adding it to a parent, or pass an existing tree to bind. Every path ends in bind, which searches
 * below the root for the scanner view by id and throws a NullPointerException naming the id when
 * it cannot be found.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.attendance.ScanQRCodeAndCheckInView;

public final class CameraScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanQRCodeAndCheckInView scannerCheckInView;

  private CameraScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScanQRCodeAndCheckInView scannerCheckInView) {
    this.rootView = rootView;
    this.scannerCheckInView = scannerCheckInView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; the view joins the parent
    // through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.scanner_check_in_view;
      // The generic lookup result is checked against ScanQRCodeAndCheckInView on assignment, so a
      // view of another type with this id raises ClassCastException rather than the missing-view
      // message.
      ScanQRCodeAndCheckInView scannerCheckInView = ViewBindings.findChildViewById(rootView, id);
      if (scannerCheckInView == null) {
        break missingId;
      }

      return new CameraScanCodeBinding((ConstraintLayout) rootView, scannerCheckInView);
    }
    // For example, with no scanner view present, the message ends in the resource name for
    // id/scanner_check_in_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
