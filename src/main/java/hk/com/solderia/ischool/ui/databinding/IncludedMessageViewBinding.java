/*
 * Exposes the close icon, reply bar, photo view and two text views of the included_message_view
 * layout as typed fields. inflate requires a parent, inflates the layout's views into it and binds
 * against that parent, so the binding's root is the caller's view rather than a new one. bind
 * walks five ids in a fixed order and fails on the first one that is absent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of included_message_view.
 */
public final class IncludedMessageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View replyBar;

  @NonNull
  public final ImageView replyMessagePhotoView;

  @NonNull
  public final TextView replyMessageSender;

  @NonNull
  public final TextView replyMessageText;

  private IncludedMessageViewBinding(@NonNull View rootView, @NonNull ImageView imgClose,
      @NonNull View replyBar, @NonNull ImageView replyMessagePhotoView,
      @NonNull TextView replyMessageSender, @NonNull TextView replyMessageText) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.replyBar = replyBar;
    this.replyMessagePhotoView = replyMessagePhotoView;
    this.replyMessageSender = replyMessageSender;
    this.replyMessageText = replyMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is only a hint, so this check turns a null parent into a
    // NullPointerException named "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.included_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedMessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      // findChildViewById looks only below rootView, not at rootView itself. Its result is cast to
      // the declared type, so a view with this id but a different class fails with
      // ClassCastException.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.reply_bar;
      // replyBar is kept as a plain View, so any view class with this id is accepted.
      View replyBar = ViewBindings.findChildViewById(rootView, id);
      if (replyBar == null) {
        break missingId;
      }

      id = R.id.reply_message_photo_view;
      ImageView replyMessagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (replyMessagePhotoView == null) {
        break missingId;
      }

      id = R.id.reply_message_sender;
      TextView replyMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageSender == null) {
        break missingId;
      }

      id = R.id.reply_message_text;
      TextView replyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageText == null) {
        break missingId;
      }

      return new IncludedMessageViewBinding(rootView, imgClose, replyBar, replyMessagePhotoView,
          replyMessageSender, replyMessageText);
    }
    // Reached only through a break. The id left by the last assignment is turned into its resource
    // name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
