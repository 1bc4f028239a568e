/*
 * Binds the payment list layout: a confirm button, a footer with order description and price, a
 * RecyclerView inside a swipe-to-refresh container, and an included empty-state view exposed
 * through its own EmptyViewBinding. inflate builds the tree from fragment_payment_recycler_view
 * and passes the root to bind. bind resolves the views in a fixed order, wraps the empty view as
 * soon as it is found, and throws on the first missing view; only a complete set reaches the
 * constructor.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class FragmentPaymentRecyclerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  /**
   * A nested binding rather than a View; the included view itself is reached through its getRoot.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView orderDesc;

  @NonNull
  public final AppCompatTextView orderPrice;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private; bind calls it only after every lookup succeeded and the empty view was wrapped.
   */
  private FragmentPaymentRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull EmptyViewBinding empty,
      @NonNull ConstraintLayout layoutFooter, @NonNull RecyclerView list,
      @NonNull AppCompatTextView orderDesc, @NonNull AppCompatTextView orderPrice,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.empty = empty;
    this.layoutFooter = layoutFooter;
    this.list = list;
    this.orderDesc = orderDesc;
    this.orderPrice = orderPrice;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The app's own id, unlike the framework id used for the list below.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so this runs even when a later view turns out to be
      // missing and bind throws.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      // Framework id android.R.id.list, so the layout must declare the RecyclerView with that id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.order_desc;
      AppCompatTextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.order_price;
      AppCompatTextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // binding_empty goes in rather than the raw view, matching the field's type.
      return new FragmentPaymentRecyclerViewBinding((ConstraintLayout) rootView, buttonConfirm,
          binding_empty, layoutFooter, list, orderDesc, orderPrice, swipeLayout);
    }
    // Names the first missing id by its full resource name; ids after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
