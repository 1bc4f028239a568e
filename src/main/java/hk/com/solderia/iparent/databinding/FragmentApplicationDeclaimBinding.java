/*
 * Wraps the views of the fragment_application_declaim layout in one object. inflate builds the
 * view tree and passes its root to bind. bind looks up the four required children by ID and hands
 * them to the private constructor, and callers then read the public final fields or call getRoot.
 * A binding is only built once every child has been found, so none of its fields is ever null.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

public final class FragmentApplicationDeclaimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionAccept;

  @NonNull
  public final BlurImgBGImageView imgBackground;

  @NonNull
  public final TextView txtDeclaim;

  @NonNull
  public final TextView txtTitle;

  private FragmentApplicationDeclaimBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionAccept, @NonNull BlurImgBGImageView imgBackground,
      @NonNull TextView txtDeclaim, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.imgBackground = imgBackground;
    this.txtDeclaim = txtDeclaim;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationDeclaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationDeclaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. A non-null parent only
    // supplies layout params, and the attach happens separately below. That way inflate returns
    // the layout's own root rather than the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.fragment_application_declaim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationDeclaimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id naming the first
    // view that is missing. For example, if both img_background and txt_title are absent, the
    // search stops at img_background and only that name is reported.
    missingId: {
      id = R.id.action_accept;
      Button actionAccept = ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
        break missingId;
      }

      id = R.id.img_background;
      BlurImgBGImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.txt_declaim;
      TextView txtDeclaim = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclaim == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentApplicationDeclaimBinding((FrameLayout) rootView, actionAccept,
          imgBackground, txtDeclaim, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name text, so the exception
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
