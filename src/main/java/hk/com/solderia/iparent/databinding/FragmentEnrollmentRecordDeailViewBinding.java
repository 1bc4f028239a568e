/*
 * Wraps an inflated enrollment record detail layout with a ConstraintLayout root, exposing an
 * included empty view as an EmptyViewBinding and a RecyclerView. Either inflate overload builds
 * the tree and passes its root to bind, which requires both children and throws, naming the first
 * one absent.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentEnrollmentRecordDeailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView list;

  private FragmentEnrollmentRecordDeailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentRecordDeailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentRecordDeailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lends it the parent's layout params and returns the root
    // itself; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enrollment_record_deail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentRecordDeailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, on break, it names the missing view; the empty view is
    // checked first.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      // This lookup uses android.R.id.list instead of the imported R.id, so the RecyclerView must
      // carry that id in the layout and a missing one is reported under that name.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentEnrollmentRecordDeailViewBinding((ConstraintLayout) rootView, binding_empty,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
