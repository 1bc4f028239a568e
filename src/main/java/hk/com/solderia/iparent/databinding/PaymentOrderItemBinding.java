/*
 * Holds typed references to the seven child views of the payment_order_item layout under a
 * ConstraintLayout root: a title, an amount and three description texts, an iSchoolImageAvatarView
 * and a selection image. The two inflate overloads both pass through bind, which can also be
 * called on a view inflated elsewhere. bind resolves each id in turn and stops at the first one
 * not found, throwing a NullPointerException that names it; otherwise it passes all the views to
 * the private constructor. The fields are final and set once, so the binding always refers to the
 * view tree it was built from.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class PaymentOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderAmt;

  /**
   * The lookup in bind is assigned to this type, so a view of another class under order_avatar
   * fails there with a ClassCastException instead of reaching the missing-view message.
   */
  @NonNull
  public final iSchoolImageAvatarView orderAvatar;

  @NonNull
  public final AppCompatTextView orderDesc1;

  @NonNull
  public final AppCompatTextView orderDesc2;

  @NonNull
  public final AppCompatTextView orderDesc3;

  @NonNull
  public final AppCompatImageView orderSelected;

  @NonNull
  public final AppCompatTextView orderTitle;

  private PaymentOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderAmt, @NonNull iSchoolImageAvatarView orderAvatar,
      @NonNull AppCompatTextView orderDesc1, @NonNull AppCompatTextView orderDesc2,
      @NonNull AppCompatTextView orderDesc3, @NonNull AppCompatImageView orderSelected,
      @NonNull AppCompatTextView orderTitle) {
    this.rootView = rootView;
    this.orderAmt = orderAmt;
    this.orderAvatar = orderAvatar;
    this.orderDesc1 = orderDesc1;
    this.orderDesc2 = orderDesc2;
    this.orderDesc3 = orderDesc3;
    this.orderSelected = orderSelected;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflate call so that the returned view is the layout root,
    // not the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.payment_order_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If any lookup returns null, control leaves the block with id set to that lookup's id;
    // reaching the constructor call means all seven were found.
    missingId: {
      id = R.id.order_amt;
      AppCompatTextView orderAmt = ViewBindings.findChildViewById(rootView, id);
      if (orderAmt == null) {
        break missingId;
      }

      id = R.id.order_avatar;
      iSchoolImageAvatarView orderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orderAvatar == null) {
        break missingId;
      }

      id = R.id.order_desc1;
      AppCompatTextView orderDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc1 == null) {
        break missingId;
      }

      id = R.id.order_desc2;
      AppCompatTextView orderDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc2 == null) {
        break missingId;
      }

      id = R.id.order_desc3;
      AppCompatTextView orderDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc3 == null) {
        break missingId;
      }

      id = R.id.order_selected;
      AppCompatImageView orderSelected = ViewBindings.findChildViewById(rootView, id);
      if (orderSelected == null) {
        break missingId;
      }

      id = R.id.order_title;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same-typed text
      // views here would still compile but bind them to the wrong fields.
      return new PaymentOrderItemBinding((ConstraintLayout) rootView, orderAmt, orderAvatar,
          orderDesc1, orderDesc2, orderDesc3, orderSelected, orderTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing title yields a message
    // ending in ":id/order_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
