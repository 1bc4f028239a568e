/*
 * Wraps the fragment_center_splash_screen layout: company and logo images, a FrameLayout wrapper,
 * a background image and a progress bar, held under a RelativeLayout root. inflate creates the
 * tree and forwards the root to bind. bind finds the five children in order and builds the binding
 * only when every one exists. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentCenterSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerSplashCompany;

  @NonNull
  public final FrameLayout centerSplashIschoolWrapper;

  @NonNull
  public final ImageView centerSplashLogo;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ProgressBar progress;

  private FragmentCenterSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerSplashCompany,
      @NonNull FrameLayout centerSplashIschoolWrapper, @NonNull ImageView centerSplashLogo,
      @NonNull ImageView imgBackground, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.centerSplashCompany = centerSplashCompany;
    this.centerSplashIschoolWrapper = centerSplashIschoolWrapper;
    this.centerSplashLogo = centerSplashLogo;
    this.imgBackground = imgBackground;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not handed to the inflater. This keeps the returned view as the layout
    // root; the add to parent happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_center_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterSplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the rest and the constructor. Since id is set before each
    // search, the error path reports exactly the view that was not found.
    missingId: {
      id = R.id.center_splash_company;
      ImageView centerSplashCompany = ViewBindings.findChildViewById(rootView, id);
      if (centerSplashCompany == null) {
        break missingId;
      }

      id = R.id.center_splash_ischool_wrapper;
      FrameLayout centerSplashIschoolWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centerSplashIschoolWrapper == null) {
        break missingId;
      }

      id = R.id.center_splash_logo;
      ImageView centerSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (centerSplashLogo == null) {
        break missingId;
      }

      // R.id.img_background is the same ID constant used by other layouts in the app, but here it
      // is typed as a plain ImageView. The view only needs to be an ImageView or a subclass.
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Uses the framework ID from android.R, so the layout's progress bar must be declared with
      // that platform ID.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Runs only after all five children are found. The cast requires a RelativeLayout root.
      return new FragmentCenterSplashScreenBinding((RelativeLayout) rootView, centerSplashCompany,
          centerSplashIschoolWrapper, centerSplashLogo, imgBackground, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
