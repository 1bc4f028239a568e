/*
 * Wraps the message_add_photo_item layout, whose root must be a ConstraintLayout, and exposes its
 * AttachmentView and one ImageView as typed fields. Instances come from inflate, which inflates a
 * detached root and may add it to a parent, or from bind on an existing root. bind requires both
 * ids to exist below that root.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

public final class MessageAddPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentView attachmentView;

  @NonNull
  public final ImageView imgMessageDel;

  private MessageAddPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentView attachmentView, @NonNull ImageView imgMessageDel) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.imgMessageDel = imgMessageDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static MessageAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so the returned view is the layout's ConstraintLayout root,
    // which bind later casts.
    View root = inflater.inflate(R.layout.message_add_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAddPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the reported id is attachmentView when that view is absent, and
    // img_message_del only when the first view is found and the second is not.
    missingId: {
      id = R.id.attachmentView;
      AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.img_message_del;
      ImageView imgMessageDel = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageDel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed; any other root type
      // raises a ClassCastException here.
      return new MessageAddPhotoItemBinding((ConstraintLayout) rootView, attachmentView,
          imgMessageDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
