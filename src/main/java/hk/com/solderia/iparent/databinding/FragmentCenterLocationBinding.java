/*
 * Wraps the fragment_center_location layout: a location image, a name row, a progress bar, the
 * center name text and a close text, all held under a RelativeLayout root. inflate creates the
 * views and hands the root to bind. bind resolves the five children in a fixed order, building the
 * binding only when all are present and otherwise throwing NullPointerException with the first
 * missing ID.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentCenterLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtCenterName;

  @NonNull
  public final TextView txtClose;

  private FragmentCenterLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLocation, @NonNull RelativeLayout layoutName,
      @NonNull ProgressBar progress, @NonNull TextView txtCenterName, @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.layoutName = layoutName;
    this.progress = progress;
    this.txtCenterName = txtCenterName;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the returned root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. The optional attach is
    // done by hand below, so bind always gets that root.
    View root = inflater.inflate(R.layout.fragment_center_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for error reporting. If both layout_name and txt_close are missing, the
    // block breaks at layout_name, and that is the only name in the message.
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // This ID comes from the platform's android.R, not the app's R. The progress bar in the
      // layout must therefore use the framework ID, or this lookup fails.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_center_name;
      TextView txtCenterName = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterName == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The cast needs the layout root to be a
      // RelativeLayout, the type that getRoot returns.
      return new FragmentCenterLocationBinding((RelativeLayout) rootView, imgLocation, layoutName,
          progress, txtCenterName, txtClose);
    }
    // getResourceName gives the name for either R or android.R IDs, so a missing progress bar is
    // named with the android package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
