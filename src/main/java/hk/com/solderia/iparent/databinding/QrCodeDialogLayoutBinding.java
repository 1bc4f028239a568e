/*
 * Holds typed references to the views of the qr_code_dialog_layout, whose root is a RelativeLayout
 * with ten child views: two RelativeLayout and one ConstraintLayout container, four content texts,
 * a left button and two logo images. Both inflate overloads create the layout and hand its root to
 * bind, which can also wrap a view inflated elsewhere. bind resolves all ten ids in order, stops
 * at the first missing one with a NullPointerException naming it, and otherwise builds the
 * binding. The root stays private and is exposed only through getRoot, apart from the dialog and
 * dialogLayout fields that bind finds among its children.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class QrCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contentAmount;

  @NonNull
  public final AppCompatTextView contentDesc;

  @NonNull
  public final AppCompatTextView contentTime;

  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * Typed as RelativeLayout like the root, but found by id in bind rather than taken from the root
   * view.
   */
  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final AppCompatButton dialogLeftBtn;

  @NonNull
  public final AppCompatImageView logoFps;

  @NonNull
  public final AppCompatImageView logoQrCode;

  /**
   * Private, so instances come only from bind, which passes each argument after a successful
   * lookup.
   */
  private QrCodeDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contentAmount, @NonNull AppCompatTextView contentDesc,
      @NonNull AppCompatTextView contentTime, @NonNull AppCompatTextView contentTitle,
      @NonNull RelativeLayout dialog, @NonNull ConstraintLayout dialogBody,
      @NonNull RelativeLayout dialogLayout, @NonNull AppCompatButton dialogLeftBtn,
      @NonNull AppCompatImageView logoFps, @NonNull AppCompatImageView logoQrCode) {
    this.rootView = rootView;
    this.contentAmount = contentAmount;
    this.contentDesc = contentDesc;
    this.contentTime = contentTime;
    this.contentTitle = contentTitle;
    this.dialog = dialog;
    this.dialogBody = dialogBody;
    this.dialogLayout = dialogLayout;
    this.dialogLeftBtn = dialogLeftBtn;
    this.logoFps = logoFps;
    this.logoQrCode = logoQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller must place getRoot() in a hierarchy, for example as
    // a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, since inflate would then return the parent and bind would
    // search the wrong view; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.qr_code_dialog_layout, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failed id; only when
    // all ten are found does the return run.
    missingId: {
      id = R.id.content_amount;
      AppCompatTextView contentAmount = ViewBindings.findChildViewById(rootView, id);
      if (contentAmount == null) {
        break missingId;
      }

      id = R.id.content_desc;
      AppCompatTextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.content_time;
      AppCompatTextView contentTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTime == null) {
        break missingId;
      }

      id = R.id.content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // If a view with this id exists but is not a RelativeLayout, the assignment throws a
      // ClassCastException rather than taking the missing-view path.
      id = R.id.dialog;
      RelativeLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      ConstraintLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dialog_left_btn;
      AppCompatButton dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.logo_fps;
      AppCompatImageView logoFps = ViewBindings.findChildViewById(rootView, id);
      if (logoFps == null) {
        break missingId;
      }

      // This is the last lookup, so a missing logo_qrCode is reported only after the nine earlier
      // views were all found.
      id = R.id.logo_qrCode;
      AppCompatImageView logoQrCode = ViewBindings.findChildViewById(rootView, id);
      if (logoQrCode == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with a ClassCastException if bind is given a view
      // of another type.
      return new QrCodeDialogLayoutBinding((RelativeLayout) rootView, contentAmount, contentDesc,
          contentTime, contentTitle, dialog, dialogBody, dialogLayout, dialogLeftBtn, logoFps,
          logoQrCode);
    }
    // For example, a missing dialog_body yields a message ending in ":id/dialog_body", since
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
