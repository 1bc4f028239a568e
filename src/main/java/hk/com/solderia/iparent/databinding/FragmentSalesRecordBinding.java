/*
 * Binds the sales record layout: a RecyclerView, a swipe-to-refresh container, and an included
 * empty-state view exposed as an EmptyViewBinding. inflate builds the tree from
 * fragment_sales_record and passes the root to bind, which looks up the views in order, wraps the
 * empty view, and throws with the resource name of the first view it cannot find.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentSalesRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the included view's binding, not the view; its root comes from getRoot.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView salesRecordList;

  @NonNull
  public final SwipeRefreshLayout salesRecordRefresh;

  private FragmentSalesRecordBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding empty,
      @NonNull RecyclerView salesRecordList,
      @NonNull SwipeRefreshLayout salesRecordRefresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.salesRecordList = salesRecordList;
    this.salesRecordRefresh = salesRecordRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // The empty view is checked first, so if it and the list are both absent only empty is
    // reported.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped immediately, before the list and refresh lookups, so this runs even if bind later
      // throws.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.sales_record_list;
      RecyclerView salesRecordList = ViewBindings.findChildViewById(rootView, id);
      if (salesRecordList == null) {
        break missingId;
      }

      id = R.id.sales_record_refresh;
      SwipeRefreshLayout salesRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (salesRecordRefresh == null) {
        break missingId;
      }

      // The wrapped binding_empty is passed, not the raw view found above.
      return new FragmentSalesRecordBinding((FrameLayout) rootView, binding_empty, salesRecordList,
          salesRecordRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
