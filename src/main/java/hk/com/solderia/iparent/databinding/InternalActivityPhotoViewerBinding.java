/*
 * Binds the internal_activity_photo_viewer layout, whose root FrameLayout must hold a child
 * ImageView with id photo_viewer_photo. Both inflate overloads go through bind, which returns the
 * binding or throws NullPointerException naming the missing id.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class InternalActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoViewerPhoto;

  private InternalActivityPhotoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoViewerPhoto) {
    this.rootView = rootView;
    this.photoViewerPhoto = photoViewerPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.internal_activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // With one required view, the labeled block exits only when photo_viewer_photo is absent, so
    // id always names that view when the throw is reached.
    int id;
    missingId: {
      id = R.id.photo_viewer_photo;
      ImageView photoViewerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoViewerPhoto == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new InternalActivityPhotoViewerBinding((FrameLayout) rootView, photoViewerPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
