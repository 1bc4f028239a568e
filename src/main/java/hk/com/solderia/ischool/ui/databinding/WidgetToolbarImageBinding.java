/*
 * Binds the logo avatar and title text of the widget_toolbar_image layout. inflate always inflates
 * detached and adds the root to the parent itself only when attachToParent is true. bind then
 * finds both children or throws with the missing view's resource name.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * View binding of widget_toolbar_image.
 */
public final class WidgetToolbarImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView logo;

  @NonNull
  public final TextView title;

  private WidgetToolbarImageBinding(@NonNull LinearLayout rootView,
      @NonNull iSchoolImageAvatarView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false here and handled just below, so the root is bound the
    // same way in both cases.
    View root = inflater.inflate(R.layout.widget_toolbar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarImageBinding bind(@NonNull View rootView) {
    int id;
    // The logo is checked before the title; id keeps the last ID tried, so the message after a
    // break names the first missing view.
    missingId: {
      id = R.id.logo;
      iSchoolImageAvatarView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new WidgetToolbarImageBinding((LinearLayout) rootView, logo, title);
    }
    // getResourceName turns the numeric ID into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
