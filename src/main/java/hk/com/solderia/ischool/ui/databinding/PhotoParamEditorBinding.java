/*
 * Holds typed references to eight views of the photo_param_editor layout. They include a
 * PhotoView, a PDFView and an iSchoolVideoPlayer, along with four AppCompatImageView controls.
 * There is no detached inflate: inflate adds the layout straight into a required parent and binds
 * that parent, so the root is typed only as View. bind looks the ids up in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.media.iSchoolVideoPlayer;

import uk.co.senab.photoview.PhotoView;

public final class PhotoParamEditorBinding implements ViewBinding {
  /**
   * A plain View because it is the parent given to inflate, or whatever view was passed to bind,
   * not a root declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final AppCompatImageView messageAddPhotoEditDone;

  @NonNull
  public final AppCompatImageView messageAddPhotoEditRotateLeft;

  @NonNull
  public final AppCompatImageView messageAddPhotoEditRotateRight;

  @NonNull
  public final PDFView pdfPhoto;

  @NonNull
  public final iSchoolVideoPlayer playerView;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private PhotoParamEditorBinding(@NonNull View rootView, @NonNull AppCompatImageView btnDelete,
      @NonNull PhotoView imgPhoto, @NonNull FrameLayout layoutImage,
      @NonNull AppCompatImageView messageAddPhotoEditDone,
      @NonNull AppCompatImageView messageAddPhotoEditRotateLeft,
      @NonNull AppCompatImageView messageAddPhotoEditRotateRight, @NonNull PDFView pdfPhoto,
      @NonNull iSchoolVideoPlayer playerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgPhoto = imgPhoto;
    this.layoutImage = layoutImage;
    this.messageAddPhotoEditDone = messageAddPhotoEditDone;
    this.messageAddPhotoEditRotateLeft = messageAddPhotoEditRotateLeft;
    this.messageAddPhotoEditRotateRight = messageAddPhotoEditRotateRight;
    this.pdfPhoto = pdfPhoto;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent receives the inflated views directly and is then bound as the root, so one parent
   * should host this layout only once. If it is inflated twice into the same parent, the lookups
   * find the first matching view for each id.
   */
  @NonNull
  public static PhotoParamEditorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" when no container is given, since the views must be
    // placed inside one before binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.photo_param_editor, parent);
    return bind(parent);
  }

  @NonNull
  public static PhotoParamEditorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btn_delete through player_view. For example, if both
    // message_add_photo_edit_rotate_left and pdf_photo are missing, the break happens at the fifth
    // lookup and the message names only message_add_photo_edit_rotate_left.
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_photo;
      PhotoView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.message_add_photo_edit_done;
      AppCompatImageView messageAddPhotoEditDone = ViewBindings.findChildViewById(rootView, id);
      if (messageAddPhotoEditDone == null) {
        break missingId;
      }

      id = R.id.message_add_photo_edit_rotate_left;
      AppCompatImageView messageAddPhotoEditRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageAddPhotoEditRotateLeft == null) {
        break missingId;
      }

      id = R.id.message_add_photo_edit_rotate_right;
      AppCompatImageView messageAddPhotoEditRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (messageAddPhotoEditRotateRight == null) {
        break missingId;
      }

      id = R.id.pdf_photo;
      PDFView pdfPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pdfPhoto == null) {
        break missingId;
      }

      id = R.id.player_view;
      iSchoolVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View, so any container that holds all
      // eight ids can be bound.
      return new PhotoParamEditorBinding(rootView, btnDelete, imgPhoto, layoutImage,
          messageAddPhotoEditDone, messageAddPhotoEditRotateLeft, messageAddPhotoEditRotateRight,
          pdfPhoto, playerView);
    }
    // getResourceName turns the failing numeric id into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
