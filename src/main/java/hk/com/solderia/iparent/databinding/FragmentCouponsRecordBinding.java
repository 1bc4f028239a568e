/*
 * Wraps an inflated coupons record layout with a FrameLayout root, exposing a RecyclerView, a
 * SwipeRefreshLayout and an included empty view held as its own EmptyViewBinding. Either inflate
 * overload builds the tree and calls bind, which finds each child by id in order and throws on the
 * first one absent, naming its resource.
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

public final class FragmentCouponsRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponRecordList;

  /**
   * Holds a nested binding rather than a View: bind passes the child found under R.id.empty to
   * EmptyViewBinding.bind before construction.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final SwipeRefreshLayout salesRecordRefresh;

  private FragmentCouponsRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView couponRecordList, @NonNull EmptyViewBinding empty,
      @NonNull SwipeRefreshLayout salesRecordRefresh) {
    this.rootView = rootView;
    this.couponRecordList = couponRecordList;
    this.empty = empty;
    this.salesRecordRefresh = salesRecordRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params while keeping the
    // root as the returned view; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupons_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coupon_record_list;
      RecyclerView couponRecordList = ViewBindings.findChildViewById(rootView, id);
      if (couponRecordList == null) {
        break missingId;
      }

      // The empty child is looked up as a plain View and checked for null first, so
      // EmptyViewBinding.bind is never handed null.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.sales_record_refresh;
      SwipeRefreshLayout salesRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (salesRecordRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentCouponsRecordBinding((FrameLayout) rootView, couponRecordList, binding_empty,
          salesRecordRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
