/*
 * Holds typed references to the notification_extra_info_item layout, whose root is a FlexboxLayout
 * with ten child views: three FlexboxLayout cards, their title and count texts, and a pay button.
 * Callers either use one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child view by id and constructs the binding
 * only once all ten are found; otherwise it throws, naming the first id that is missing. The
 * fields are final, so one instance stays tied to the view tree it was built from.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.iparent.R;

public final class NotificationExtraInfoItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is typed as FlexboxLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout couponCard;

  @NonNull
  public final AppCompatTextView couponCardCount;

  @NonNull
  public final AppCompatTextView couponCardTitle;

  @NonNull
  public final FlexboxLayout messageCard;

  @NonNull
  public final AppCompatTextView messageCardCount;

  @NonNull
  public final AppCompatTextView messageCardTitle;

  @NonNull
  public final FlexboxLayout outstandingCard;

  @NonNull
  public final AppCompatTextView outstandingCardCount;

  @NonNull
  public final AppCompatButton outstandingCardPayBtn;

  @NonNull
  public final AppCompatTextView outstandingCardTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null by the
   * time the object exists.
   */
  private NotificationExtraInfoItemBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout couponCard, @NonNull AppCompatTextView couponCardCount,
      @NonNull AppCompatTextView couponCardTitle, @NonNull FlexboxLayout messageCard,
      @NonNull AppCompatTextView messageCardCount, @NonNull AppCompatTextView messageCardTitle,
      @NonNull FlexboxLayout outstandingCard, @NonNull AppCompatTextView outstandingCardCount,
      @NonNull AppCompatButton outstandingCardPayBtn,
      @NonNull AppCompatTextView outstandingCardTitle) {
    this.rootView = rootView;
    this.couponCard = couponCard;
    this.couponCardCount = couponCardCount;
    this.couponCardTitle = couponCardTitle;
    this.messageCard = messageCard;
    this.messageCardCount = messageCardCount;
    this.messageCardTitle = messageCardTitle;
    this.outstandingCard = outstandingCard;
    this.outstandingCardCount = outstandingCardCount;
    this.outstandingCardPayBtn = outstandingCardPayBtn;
    this.outstandingCardTitle = outstandingCardTitle;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExtraInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and attachToParent is not forwarded: with
    // true, inflate would return the parent rather than the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.notification_extra_info_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExtraInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing id; reaching the return means all ten views were found.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported: if
      // coupon_card_count and message_card are both absent, the message names coupon_card_count.
      id = R.id.coupon_card;
      FlexboxLayout couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_card_count;
      AppCompatTextView couponCardCount = ViewBindings.findChildViewById(rootView, id);
      if (couponCardCount == null) {
        break missingId;
      }

      id = R.id.coupon_card_title;
      AppCompatTextView couponCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponCardTitle == null) {
        break missingId;
      }

      id = R.id.message_card;
      FlexboxLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.message_card_count;
      AppCompatTextView messageCardCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCardCount == null) {
        break missingId;
      }

      id = R.id.message_card_title;
      AppCompatTextView messageCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageCardTitle == null) {
        break missingId;
      }

      id = R.id.outstanding_card;
      FlexboxLayout outstandingCard = ViewBindings.findChildViewById(rootView, id);
      if (outstandingCard == null) {
        break missingId;
      }

      id = R.id.outstanding_card_count;
      AppCompatTextView outstandingCardCount = ViewBindings.findChildViewById(rootView, id);
      if (outstandingCardCount == null) {
        break missingId;
      }

      id = R.id.outstanding_card_pay_btn;
      AppCompatButton outstandingCardPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (outstandingCardPayBtn == null) {
        break missingId;
      }

      id = R.id.outstanding_card_title;
      AppCompatTextView outstandingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (outstandingCardTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FlexboxLayout; a root of another type passed to bind
      // fails here with a ClassCastException, even after every child was found.
      return new NotificationExtraInfoItemBinding((FlexboxLayout) rootView, couponCard,
          couponCardCount, couponCardTitle, messageCard, messageCardCount, messageCardTitle,
          outstandingCard, outstandingCardCount, outstandingCardPayBtn, outstandingCardTitle);
    }
    // Only reached through a break, so id is the last value assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // hk.com.solderia.iparent:id/coupon_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
