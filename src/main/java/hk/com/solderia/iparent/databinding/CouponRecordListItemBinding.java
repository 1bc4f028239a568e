/*
 * Binds the coupon_record_list_item layout, a FrameLayout root holding two AppCompatImageViews and
 * a CouponRecordView. The inflate methods inflate the layout detached, optionally add it to a
 * parent, then call bind. bind finds the three children by id in order and either builds the
 * binding or throws, naming the first id not found.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.sales.views.CouponRecordView;

public final class CouponRecordListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnSelected;

  /**
   * The view under coupon_view must be a CouponRecordView; any other type makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CouponRecordView couponView;

  @NonNull
  public final AppCompatImageView layoutOverlay;

  private CouponRecordListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnSelected, @NonNull CouponRecordView couponView,
      @NonNull AppCompatImageView layoutOverlay) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.couponView = couponView;
    this.layoutOverlay = layoutOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated FrameLayout; calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRecordListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in order btn_selected, coupon_view, layout_overlay; if the first and last are
    // both missing, only btn_selected is named.
    missingId: {
      id = R.id.btn_selected;
      AppCompatImageView btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      CouponRecordView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      AppCompatImageView layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after all three children were found.
      return new CouponRecordListItemBinding((FrameLayout) rootView, btnSelected, couponView,
          layoutOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
