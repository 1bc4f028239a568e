/*
 * Wraps an inflated enrollment record layout with a ConstraintLayout root, exposing a
 * RecyclerView, a SwipeRefreshLayout and an included empty view held as an EmptyViewBinding.
 * Either inflate overload builds the view tree and passes the root to bind, which looks up the
 * three children in field order and builds the binding only when all are present.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentEnrollmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View; bind creates it from the child found under R.id.empty.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView enrollmentRecordList;

  @NonNull
  public final SwipeRefreshLayout enrollmentRecordRefresh;

  private FragmentEnrollmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull RecyclerView enrollmentRecordList,
      @NonNull SwipeRefreshLayout enrollmentRecordRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.enrollmentRecordList = enrollmentRecordList;
    this.enrollmentRecordRefresh = enrollmentRecordRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // keeps it as the returned view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_enrollment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so a break names the missing view. If the empty view is
    // present but enrollment_record_list is not, EmptyViewBinding.bind has already run before the
    // block exits with id equal to R.id.enrollment_record_list.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.enrollment_record_list;
      RecyclerView enrollmentRecordList = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentRecordList == null) {
        break missingId;
      }

      id = R.id.enrollment_record_refresh;
      SwipeRefreshLayout enrollmentRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentRecordRefresh == null) {
        break missingId;
      }

      return new FragmentEnrollmentRecordBinding((ConstraintLayout) rootView, binding_empty,
          enrollmentRecordList, enrollmentRecordRefresh);
    }
    // getResourceName expands the int id, so that example gives a message ending in
    // id/enrollment_record_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
