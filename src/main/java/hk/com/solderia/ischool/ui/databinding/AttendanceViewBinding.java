/*
 * Binds the next-scan button, class list and barcode scanner view of attendance_view, which is
 * inflated directly into a caller's parent. inflate attaches the layout to that parent and binds
 * the parent itself, so the root of the binding is that parent. bind finds the three views by id
 * in order and throws a NullPointerException naming the first one missing.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.barcode.iSchoolZXingScannerView;

/**
 * View binding of attendance_view.
 */
public final class AttendanceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnNextScan;

  @NonNull
  public final RecyclerView classView;

  @NonNull
  public final iSchoolZXingScannerView scanner;

  private AttendanceViewBinding(@NonNull View rootView, @NonNull Button btnNextScan,
      @NonNull RecyclerView classView, @NonNull iSchoolZXingScannerView scanner) {
    this.rootView = rootView;
    this.btnNextScan = btnNextScan;
    this.classView = classView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required since the layout is attached to it and it becomes the root; a null parent
    // fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to the non-null parent, so bind searches
    // them under parent.
    inflater.inflate(R.layout.attendance_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AttendanceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next_scan;
      Button btnNextScan = ViewBindings.findChildViewById(rootView, id);
      if (btnNextScan == null) {
        break missingId;
      }

      id = R.id.class_view;
      RecyclerView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.scanner;
      // A view at this id of a class other than iSchoolZXingScannerView fails with a
      // ClassCastException on assignment.
      iSchoolZXingScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // The root is not cast, so any view that holds all three ids can be bound.
      return new AttendanceViewBinding(rootView, btnNextScan, classView, scanner);
    }
    // Reached only by a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
