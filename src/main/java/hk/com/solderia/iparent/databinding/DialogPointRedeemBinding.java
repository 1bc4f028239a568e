/*
 * Binds the point redemption dialog layout to ten typed view fields. inflate creates the layout
 * and hands its root to bind. bind looks up each required child in field order, stops at the first
 * missing one and throws NullPointerException carrying that view's resource name. The private
 * constructor is called only when every lookup succeeds, so a returned instance never holds a null
 * field.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class DialogPointRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentConjunction;

  @NonNull
  public final AppCompatTextView contentPoint;

  @NonNull
  public final AppCompatTextView contentPointLabel;

  @NonNull
  public final AppCompatTextView contentRemark;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView contentValid;

  /**
   * dialog and dialogBody are ConstraintLayouts found beneath the root and are separate objects
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final AppCompatImageView dialogCloseBtn;

  @NonNull
  public final AppCompatButton dialogRedeemBtn;

  /**
   * Private, so instances come only from bind after every argument has been found. Arguments
   * follow field order, and swapping two of the same type, such as two AppCompatTextViews, would
   * compile but wire the wrong views.
   */
  private DialogPointRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentConjunction, @NonNull AppCompatTextView contentPoint,
      @NonNull AppCompatTextView contentPointLabel, @NonNull AppCompatTextView contentRemark,
      @NonNull AppCompatTextView contentTitle, @NonNull AppCompatTextView contentValid,
      @NonNull ConstraintLayout dialog, @NonNull ConstraintLayout dialogBody,
      @NonNull AppCompatImageView dialogCloseBtn, @NonNull AppCompatButton dialogRedeemBtn) {
    this.rootView = rootView;
    this.contentConjunction = contentConjunction;
    this.contentPoint = contentPoint;
    this.contentPointLabel = contentPointLabel;
    this.contentRemark = contentRemark;
    this.contentTitle = contentTitle;
    this.contentValid = contentValid;
    this.dialog = dialog;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogRedeemBtn = dialogRedeemBtn;
  }

  /**
   * Returns exactly the view bind received, typed as ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller must add getRoot to a hierarchy
    // or a dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_point_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointRedeemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and that order decides which id is reported
      // when several views are missing.
      id = R.id.content_conjunction;
      AppCompatTextView contentConjunction = ViewBindings.findChildViewById(rootView, id);
      if (contentConjunction == null) {
        break missingId;
      }

      id = R.id.content_point;
      AppCompatTextView contentPoint = ViewBindings.findChildViewById(rootView, id);
      if (contentPoint == null) {
        break missingId;
      }

      id = R.id.content_point_label;
      AppCompatTextView contentPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentPointLabel == null) {
        break missingId;
      }

      id = R.id.content_remark;
      AppCompatTextView contentRemark = ViewBindings.findChildViewById(rootView, id);
      if (contentRemark == null) {
        break missingId;
      }

      id = R.id.content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_valid;
      AppCompatTextView contentValid = ViewBindings.findChildViewById(rootView, id);
      if (contentValid == null) {
        break missingId;
      }

      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      ConstraintLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      AppCompatImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_redeem_btn;
      AppCompatButton dialogRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRedeemBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPointRedeemBinding((ConstraintLayout) rootView, contentConjunction,
          contentPoint, contentPointLabel, contentRemark, contentTitle, contentValid, dialog,
          dialogBody, dialogCloseBtn, dialogRedeemBtn);
    }
    // Example: if both content_remark and dialog_close_btn are absent, the break happens at
    // content_remark, so only that name appears in the message and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
