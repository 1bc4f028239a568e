/*
 * Holds typed references to the two child views of the outstanding_payment_list_item layout, a
 * button and a hint text, under a ConstraintLayout root. The inflate methods create the layout and
 * hand its root to bind, which finds both views by id and builds the binding, or throws naming the
 * first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class OutstandingPaymentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton notificationMessageBtn;

  @NonNull
  public final AppCompatTextView notificationMessageHint;

  private OutstandingPaymentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton notificationMessageBtn,
      @NonNull AppCompatTextView notificationMessageHint) {
    this.rootView = rootView;
    this.notificationMessageBtn = notificationMessageBtn;
    this.notificationMessageHint = notificationMessageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutstandingPaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and the caller must place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstandingPaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflate would then return the parent instead of the
    // layout root; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.outstanding_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstandingPaymentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, skipping the constructor and
    // reaching the throw.
    missingId: {
      // The button is looked up first, so if both views are missing, the message names
      // notification_message_btn.
      id = R.id.notification_message_btn;
      AppCompatButton notificationMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageBtn == null) {
        break missingId;
      }

      id = R.id.notification_message_hint;
      AppCompatTextView notificationMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageHint == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new OutstandingPaymentListItemBinding((ConstraintLayout) rootView,
          notificationMessageBtn, notificationMessageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
