/*
 * Gives typed access to the fragment_class_schedule_filter layout: a nested binding for the view
 * with ID empty, a RecyclerView and a header TextView. inflate creates the tree and hands its root
 * to bind. bind stops at the first missing ID and throws with that ID's resource name.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentClassScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the object returned by EmptyViewBinding.bind for the view with ID empty, not the raw
   * view itself.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView recyclerViewClassTypeFilter;

  @NonNull
  public final TextView txtHeaderClassStudent;

  /**
   * Private, and called only from bind after all three lookups have succeeded.
   */
  private FragmentClassScheduleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull RecyclerView recyclerViewClassTypeFilter,
      @NonNull TextView txtHeaderClassStudent) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerViewClassTypeFilter = recyclerViewClassTypeFilter;
    this.txtHeaderClassStudent = txtHeaderClassStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by hand so that bind gets the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_class_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassScheduleFilterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw, so only the first missing
    // ID is reported.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The view is wrapped right after its own null check, before the next lookup. If
      // EmptyViewBinding.bind throws, the RecyclerView and header are never checked.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.recycler_view_class_type_filter;
      RecyclerView recyclerViewClassTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClassTypeFilter == null) {
        break missingId;
      }

      id = R.id.txt_header_class_student;
      TextView txtHeaderClassStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderClassStudent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed. A root of another
      // class throws ClassCastException here.
      return new FragmentClassScheduleFilterBinding((ConstraintLayout) rootView, binding_empty,
          recyclerViewClassTypeFilter, txtHeaderClassStudent);
    }
    // id holds the last ID tried, which is the one that came back null. That ID is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
