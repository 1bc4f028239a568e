/*
 * Holds typed references to the views of the coupon selector dialog layout, so callers avoid
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds six required children in a fixed order and throws NullPointerException naming the
 * first one that is absent. The constructor only stores what bind found, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.databinding.EmptyViewBinding;

public final class CouponSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDialog;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnDeselect;

  /**
   * Holds the nested EmptyViewBinding built from the included view rather than the view itself, so
   * that view's own children are reached through this field.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView txtCouponTnc;

  private CouponSelectorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDialog, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnDeselect, @NonNull EmptyViewBinding empty,
      @NonNull RecyclerView list, @NonNull AppCompatTextView txtCouponTnc) {
    this.rootView = rootView;
    this.barrierDialog = barrierDialog;
    this.btnClose = btnClose;
    this.btnDeselect = btnDeselect;
    this.empty = empty;
    this.list = list;
    this.txtCouponTnc = txtCouponTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, while parent
    // still supplies layout params and attaching is done separately below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSelectorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_dialog;
      Barrier barrierDialog = ViewBindings.findChildViewById(rootView, id);
      if (barrierDialog == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_deselect;
      AppCompatTextView btnDeselect = ViewBindings.findChildViewById(rootView, id);
      if (btnDeselect == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built only after the included view's own lookup succeeds, so an
      // absent empty view is reported as R.id.empty.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_coupon_tnc;
      AppCompatTextView txtCouponTnc = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTnc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CouponSelectorDialogBinding((ConstraintLayout) rootView, barrierDialog, btnClose,
          btnDeselect, binding_empty, list, txtCouponTnc);
    }
    // Example: if btn_deselect is absent, id still holds R.id.btn_deselect at the break, so the
    // message ends with its full resource name, and empty, list and txt_coupon_tnc are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
