/*
 * Binds the avatar_checkbox_item layout, a LinearLayout row holding an avatar, a checkbox image,
 * and name and username text views. inflate creates the row, adds it to a parent only when asked,
 * and hands the new root to bind. bind fetches each child by id in order and throws on the first
 * one absent. The binding keeps the root and the four children as final fields for callers to fill
 * in.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * View binding of avatar_checkbox_item.
 */
public final class AvatarCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUsername;

  private AvatarCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull iSchoolImageAvatarView avatar, @NonNull ImageView checkbox,
      @NonNull TextView txtName, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.txtName = txtName;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens below through addView, which keeps root as the inflated row.
    View root = inflater.inflate(R.layout.avatar_checkbox_item, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      iSchoolImageAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; passing any other view type to
      // bind fails with a ClassCastException.
      return new AvatarCheckboxItemBinding((LinearLayout) rootView, avatar, checkbox, txtName,
          txtUsername);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
