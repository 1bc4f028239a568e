/*
 * Exposes two ImageViews and a TextView from the message_photo_view layout. inflate attaches the
 * layout's views to a required parent and binds from it, so the parent doubles as the root. bind
 * requires all three ids and reports the first one that is absent.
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
 * View binding of message_photo_view.
 */
public final class MessagePhotoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView messagePhoto;

  @NonNull
  public final TextView messagePhotoDesc;

  @NonNull
  public final ImageView messageVideoIcon;

  private MessagePhotoViewBinding(@NonNull View rootView, @NonNull ImageView messagePhoto,
      @NonNull TextView messagePhotoDesc, @NonNull ImageView messageVideoIcon) {
    this.rootView = rootView;
    this.messagePhoto = messagePhoto;
    this.messagePhotoDesc = messagePhotoDesc;
    this.messageVideoIcon = messageVideoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the NonNull annotation does not stop it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.message_photo_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MessagePhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_photo;
      // Only descendants of rootView are searched, so an id set on rootView itself is not found
      // here.
      ImageView messagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (messagePhoto == null) {
        break missingId;
      }

      id = R.id.message_photo_desc;
      TextView messagePhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (messagePhotoDesc == null) {
        break missingId;
      }

      id = R.id.message_video_icon;
      ImageView messageVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageVideoIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups return views.
      return new MessagePhotoViewBinding(rootView, messagePhoto, messagePhotoDesc,
          messageVideoIcon);
    }
    // For example, with message_photo present but message_photo_desc absent, id holds
    // message_photo_desc and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
