/*
 * Gives typed access to the attachment view and three text views of one image_slider_slide, whose
 * root must be a FrameLayout. Callers either inflate a fresh slide, optionally adding it to a
 * parent, or bind a view they already have. Both paths end in bind, which checks every required
 * child before constructing the binding.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

/**
 * View binding of image_slider_slide.
 */
public final class ImageSliderSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentView attachmentView;

  @NonNull
  public final TextView txtCenter;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  private ImageSliderSlideBinding(@NonNull FrameLayout rootView,
      @NonNull AttachmentView attachmentView, @NonNull TextView txtCenter,
      @NonNull TextView txtDate, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.txtCenter = txtCenter;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached slide: with no parent, the inflated root gets no layout params from
    // one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // manual addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.image_slider_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when a break leaves the block, id names the first missing
      // view. Lookups run in field order, so the attachment view is reported before any text view.
      id = R.id.attachment_view;
      AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.txt_center;
      TextView txtCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtCenter == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is called on some other container.
      return new ImageSliderSlideBinding((FrameLayout) rootView, attachmentView, txtCenter, txtDate,
          txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
