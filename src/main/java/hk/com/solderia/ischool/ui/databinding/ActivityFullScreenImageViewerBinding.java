/*
 * Holds typed references to the close button and the pager of activity_full_screen_image_viewer.
 * inflate creates the layout detached, adds it to a parent only on request, and passes the new
 * root to bind. bind finds both children by id, casts the root to FrameLayout, and throws a
 * NullPointerException that names the first id it fails to find.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of activity_full_screen_image_viewer.
 */
public final class ActivityFullScreenImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFullScreenImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params, as an activity content
    // view would.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; adding by hand keeps root as the inflated view, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // btn_cancel is looked up first, so it is the id reported when both views are absent.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException, not the missing-view error, if the
      // root is of another type.
      return new ActivityFullScreenImageViewerBinding((FrameLayout) rootView, btnCancel, viewPager);
    }
    // Reached only by a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
