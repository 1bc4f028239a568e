/*
 * Gives typed access to the views of the fragment_checkout layout: the confirm button, the price
 * and coupon text views, the layout sections and five payment radio buttons plus their group. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each of the 22
 * child IDs in a fixed order and calls the constructor only when every lookup has found a view. If
 * one is missing, it throws instead, naming the first missing ID. All fields are final and set
 * once, so an instance always refers to a single inflated tree.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. Its type is ConstraintLayout because
   * bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final ConstraintLayout layoutCouponInfo;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final ConstraintLayout layoutPaymentInfo;

  /**
   * Declared as plain View, so a view of any class with the order_divider ID passes the lookup.
   */
  @NonNull
  public final View orderDivider;

  @NonNull
  public final AppCompatTextView orderPayTotalData;

  @NonNull
  public final AppCompatTextView orderPayTotalLabel;

  @NonNull
  public final AppCompatTextView orderPaymentMethodTitle;

  @NonNull
  public final AppCompatTextView orderSubtotalData;

  @NonNull
  public final AppCompatTextView orderSubtotalLabel;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderTotalPaidData;

  @NonNull
  public final AppCompatTextView orderTotalPaidLabel;

  @NonNull
  public final RadioButton radioAlipay;

  @NonNull
  public final RadioButton radioFps;

  /**
   * This is the only RadioGroup field. The five payment buttons are separate fields, and each is
   * found by its own ID from the root, not through this group.
   */
  @NonNull
  public final RadioGroup radioGpPaymentMethod;

  @NonNull
  public final RadioButton radioPayMe;

  @NonNull
  public final RadioButton radioTapNGo;

  @NonNull
  public final RadioButton radioVisaCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtCouponAmount;

  @NonNull
  public final AppCompatTextView txtCouponLabel;

  /**
   * The constructor is private, and bind calls it only after all 22 lookups have returned
   * non-null. Because of that, no public field ever needs a null check.
   */
  private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull ConstraintLayout layoutCouponInfo,
      @NonNull RelativeLayout layoutFooter, @NonNull ConstraintLayout layoutPaymentInfo,
      @NonNull View orderDivider, @NonNull AppCompatTextView orderPayTotalData,
      @NonNull AppCompatTextView orderPayTotalLabel,
      @NonNull AppCompatTextView orderPaymentMethodTitle,
      @NonNull AppCompatTextView orderSubtotalData, @NonNull AppCompatTextView orderSubtotalLabel,
      @NonNull AppCompatTextView orderTitle, @NonNull AppCompatTextView orderTotalPaidData,
      @NonNull AppCompatTextView orderTotalPaidLabel, @NonNull RadioButton radioAlipay,
      @NonNull RadioButton radioFps, @NonNull RadioGroup radioGpPaymentMethod,
      @NonNull RadioButton radioPayMe, @NonNull RadioButton radioTapNGo,
      @NonNull RadioButton radioVisaCard, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView txtCouponAmount, @NonNull AppCompatTextView txtCouponLabel) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutFooter = layoutFooter;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.orderDivider = orderDivider;
    this.orderPayTotalData = orderPayTotalData;
    this.orderPayTotalLabel = orderPayTotalLabel;
    this.orderPaymentMethodTitle = orderPaymentMethodTitle;
    this.orderSubtotalData = orderSubtotalData;
    this.orderSubtotalLabel = orderSubtotalLabel;
    this.orderTitle = orderTitle;
    this.orderTotalPaidData = orderTotalPaidData;
    this.orderTotalPaidLabel = orderTotalPaidLabel;
    this.radioAlipay = radioAlipay;
    this.radioFps = radioFps;
    this.radioGpPaymentMethod = radioGpPaymentMethod;
    this.radioPayMe = radioPayMe;
    this.radioTapNGo = radioTapNGo;
    this.radioVisaCard = radioVisaCard;
    this.scrollView = scrollView;
    this.txtCouponAmount = txtCouponAmount;
    this.txtCouponLabel = txtCouponLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, since the field is assigned directly.
    // Changes made through it reach the same tree the other fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false and attaching is done below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping every later
    // lookup. The error therefore names only the first missing view in this order.
    missingId: {
      id = R.id.button_confirm;
      // findChildViewById searches the views below rootView for the ID and returns null when none
      // matches. The result is assigned to the declared type, so a view of the wrong class with
      // this ID throws ClassCastException here.
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      ConstraintLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_payment_info;
      ConstraintLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.order_divider;
      View orderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDivider == null) {
        break missingId;
      }

      id = R.id.order_pay_total_data;
      AppCompatTextView orderPayTotalData = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalData == null) {
        break missingId;
      }

      id = R.id.order_pay_total_label;
      AppCompatTextView orderPayTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_payment_method_title;
      AppCompatTextView orderPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.order_subtotal_data;
      AppCompatTextView orderSubtotalData = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtotalData == null) {
        break missingId;
      }

      id = R.id.order_subtotal_label;
      AppCompatTextView orderSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.order_title;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.order_total_paid_data;
      AppCompatTextView orderTotalPaidData = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPaidData == null) {
        break missingId;
      }

      id = R.id.order_total_paid_label;
      AppCompatTextView orderTotalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPaidLabel == null) {
        break missingId;
      }

      id = R.id.radio_alipay;
      RadioButton radioAlipay = ViewBindings.findChildViewById(rootView, id);
      if (radioAlipay == null) {
        break missingId;
      }

      id = R.id.radio_fps;
      RadioButton radioFps = ViewBindings.findChildViewById(rootView, id);
      if (radioFps == null) {
        break missingId;
      }

      // The group is looked up from the root like any other view, independently of the radio
      // buttons found before and after it.
      id = R.id.radio_gp_payment_method;
      RadioGroup radioGpPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGpPaymentMethod == null) {
        break missingId;
      }

      id = R.id.radio_pay_me;
      RadioButton radioPayMe = ViewBindings.findChildViewById(rootView, id);
      if (radioPayMe == null) {
        break missingId;
      }

      id = R.id.radio_tap_n_go;
      RadioButton radioTapNGo = ViewBindings.findChildViewById(rootView, id);
      if (radioTapNGo == null) {
        break missingId;
      }

      id = R.id.radio_visa_card;
      RadioButton radioVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (radioVisaCard == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the other IDs in this method. A rename in the
      // layout has to match this exact spelling.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_coupon_amount;
      AppCompatTextView txtCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponAmount == null) {
        break missingId;
      }

      id = R.id.txt_coupon_label;
      AppCompatTextView txtCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponLabel == null) {
        break missingId;
      }

      // Reached only if all 22 lookups succeeded. The cast to ConstraintLayout happens after them,
      // so a root of another type that also lacks a child reports the missing child, not the wrong
      // type.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, buttonConfirm,
          layoutCouponInfo, layoutFooter, layoutPaymentInfo, orderDivider, orderPayTotalData,
          orderPayTotalLabel, orderPaymentMethodTitle, orderSubtotalData, orderSubtotalLabel,
          orderTitle, orderTotalPaidData, orderTotalPaidLabel, radioAlipay, radioFps,
          radioGpPaymentMethod, radioPayMe, radioTapNGo, radioVisaCard, scrollView, txtCouponAmount,
          txtCouponLabel);
    }
    // id still holds the ID whose lookup failed. For example, if the confirm button is absent,
    // getResourceName returns the full resource name ending in button_confirm, and that goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the failure here makes a layout that lacks a required view fail at bind time,
    // instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
