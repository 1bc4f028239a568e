/*
 * Binds the empty_view layout, a ConstraintLayout root holding a text view with the platform id
 * android.R.id.text1. Other bindings here pass an included view to bind to build their empty
 * field, so the class serves both standalone inflation and nested binding.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of empty_view.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final TextView text1;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout empty,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.empty = empty;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is exposed as empty, so empty and getRoot return the same object; this
      // cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout empty = (ConstraintLayout) rootView;

      // The id comes from the platform's android.R rather than the app's R, so a failure would
      // name the framework resource.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new EmptyViewBinding((ConstraintLayout) rootView, empty, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
