/*
 * Binds the icon and title of action_button, which is inflated directly into a caller's parent.
 * inflate attaches the layout to that parent and then binds the parent itself, so the binding's
 * root is the parent view rather than a newly created one. bind throws, naming the id, if either
 * view is missing.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of action_button.
 */
public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionButtonIcon;

  @NonNull
  public final TextView actionButtonTitle;

  private ActionButtonBinding(@NonNull View rootView, @NonNull ImageView actionButtonIcon,
      @NonNull TextView actionButtonTitle) {
    this.rootView = rootView;
    this.actionButtonIcon = actionButtonIcon;
    this.actionButtonTitle = actionButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it becomes the root; a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, so the children are
    // searched for under parent.
    inflater.inflate(R.layout.action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button_icon;
      ImageView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.action_button_title;
      TextView actionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTitle == null) {
        break missingId;
      }

      // The root is not cast, so any view that holds both ids can be bound.
      return new ActionButtonBinding(rootView, actionButtonIcon, actionButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
