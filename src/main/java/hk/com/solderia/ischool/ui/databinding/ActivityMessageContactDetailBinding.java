/*
 * Holds typed references to the app bar, toolbar and content container of
 * activity_message_contact_detail. inflate creates the layout detached, optionally adds it to a
 * parent, and hands the root to bind. bind looks up the three children by id in that order, casts
 * the root to LinearLayout, and throws a NullPointerException naming the first id it cannot find.
 * layoutContainer is a FrameLayout, so it can hold whatever content a caller puts into it.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of activity_message_contact_detail.
 */
public final class ActivityMessageContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessageContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout layoutContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is always the inflated root; the manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss; id then holds that id for the error
    // message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // A view at this id that is not an androidx Toolbar fails with a ClassCastException on
      // assignment rather than the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivityMessageContactDetailBinding((LinearLayout) rootView, appBarLayout,
          layoutContainer, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which
    // layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
