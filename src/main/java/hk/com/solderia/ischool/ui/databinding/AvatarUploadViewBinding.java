/*
 * Binds the avatar_upload_view layout, which is inflated directly into a required parent so that
 * the parent serves as the binding's root. bind then finds the camera icon and the student avatar
 * beneath that root, checking the camera first. It throws a NullPointerException naming whichever
 * id is missing first.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * View binding of avatar_upload_view.
 */
public final class AvatarUploadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  private AvatarUploadViewBinding(@NonNull View rootView, @NonNull ImageView imgCamera,
      @NonNull iSchoolImageAvatarView imgStudent) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgStudent = imgStudent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused at runtime because the annotation alone does not prevent it, and
    // bind needs the container that received the content.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated content is attached to it, and bind then searches
    // parent rather than the ignored return value.
    inflater.inflate(R.layout.avatar_upload_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarUploadViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      return new AvatarUploadViewBinding(rootView, imgCamera, imgStudent);
    }
    // Reached only by a break; at that point id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
