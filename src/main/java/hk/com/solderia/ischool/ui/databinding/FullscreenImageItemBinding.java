/*
 * Holds typed references to the twelve views of the fullscreen_image_item layout, so callers can
 * reach them without their own lookups. inflate adds the layout's views straight into a parent
 * that the caller supplies. It then hands that parent to bind, which resolves each required id
 * under it in a fixed order. The first id that cannot be found ends the lookup with a
 * NullPointerException that names it. Once built, the object only returns the same final
 * references and keeps no other state.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.media.iSchoolVideoPlayer;

import uk.co.senab.photoview.PhotoView;

public final class FullscreenImageItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were inflated into or
   * handed to bind, not a view declared with a fixed type in this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final TextInputEditText editTxtInputPdfPassword;

  @NonNull
  public final PhotoView imgPhoto;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final FrameLayout layoutPdf;

  @NonNull
  public final ConstraintLayout layoutPdfPassword;

  @NonNull
  public final TextInputLayout layoutTxtInputPdfPassword;

  @NonNull
  public final PDFView pdfPhoto;

  @NonNull
  public final iSchoolVideoPlayer playerView;

  @NonNull
  public final AppCompatTextView txtPdfPasswordHint;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private FullscreenImageItemBinding(@NonNull View rootView, @NonNull AppCompatButton btnShare,
      @NonNull TextInputEditText editTxtInputPdfPassword, @NonNull PhotoView imgPhoto,
      @NonNull FrameLayout layoutContent, @NonNull LinearLayout layoutDesc,
      @NonNull FrameLayout layoutPdf, @NonNull ConstraintLayout layoutPdfPassword,
      @NonNull TextInputLayout layoutTxtInputPdfPassword, @NonNull PDFView pdfPhoto,
      @NonNull iSchoolVideoPlayer playerView, @NonNull AppCompatTextView txtPdfPasswordHint,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.editTxtInputPdfPassword = editTxtInputPdfPassword;
    this.imgPhoto = imgPhoto;
    this.layoutContent = layoutContent;
    this.layoutDesc = layoutDesc;
    this.layoutPdf = layoutPdf;
    this.layoutPdfPassword = layoutPdfPassword;
    this.layoutTxtInputPdfPassword = layoutTxtInputPdfPassword;
    this.pdfPhoto = pdfPhoto;
    this.playerView = playerView;
    this.txtPdfPasswordHint = txtPdfPasswordHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the two-argument inflate call attaches the layout's views to it at
   * once. That parent, not a newly created view, is then passed to bind and becomes the root that
   * getRoot returns.
   */
  @NonNull
  public static FullscreenImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the steps after it rely on
    // the views being placed inside that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fullscreen_image_item, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that already contains these ids, whether it came from inflate or from some
   * other inflation. Each id is looked up with ViewBindings.findChildViewById, which searches
   * below rootView. The id last tried is kept in id so that the failure path can report it.
   */
  @NonNull
  public static FullscreenImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block and skips the constructor, so the return
    // inside it runs only when all twelve lookups succeed. For example, if btn_share and img_photo
    // are both absent, the first break leaves id set to R.id.btn_share, and only that id is
    // reported.
    missingId: {
      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edit_txt_input_pdf_password;
      TextInputEditText editTxtInputPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTxtInputPdfPassword == null) {
        break missingId;
      }

      id = R.id.img_photo;
      PhotoView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      FrameLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      id = R.id.layout_pdf_password;
      ConstraintLayout layoutPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfPassword == null) {
        break missingId;
      }

      id = R.id.layout_txt_input_pdf_password;
      TextInputLayout layoutTxtInputPdfPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtInputPdfPassword == null) {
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

      id = R.id.txt_pdf_password_hint;
      AppCompatTextView txtPdfPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPdfPasswordHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FullscreenImageItemBinding(rootView, btnShare, editTxtInputPdfPassword, imgPhoto,
          layoutContent, layoutDesc, layoutPdf, layoutPdfPassword, layoutTxtInputPdfPassword,
          pdfPhoto, playerView, txtPdfPasswordHint, txtTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/txt_title, so the exception message shows which view the root lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
