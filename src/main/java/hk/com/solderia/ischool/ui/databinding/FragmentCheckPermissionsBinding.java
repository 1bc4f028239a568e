/*
 * Binds the fragment_check_permissions layout, a SwipeRefreshLayout root containing an included
 * empty view and a RecyclerView list. bind first finds the included view and hands it to
 * EmptyViewBinding.bind, then finds the list. The root itself doubles as swipeLayout. Missing
 * lookups fail with a NullPointerException naming the first missing id, while a failure inside the
 * empty view is thrown from EmptyViewBinding instead.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of fragment_check_permissions.
 */
public final class FragmentCheckPermissionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentCheckPermissionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that parent only supplies layout params; addView
    // attaches when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_check_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view must itself be a ConstraintLayout that contains text1, or
      // EmptyViewBinding.bind throws before list is looked up.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // There is no lookup here because swipeLayout and the root are the same SwipeRefreshLayout,
      // so only empty and list can be reported as missing.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;


      return new FragmentCheckPermissionsBinding((SwipeRefreshLayout) rootView, binding_empty, list,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
