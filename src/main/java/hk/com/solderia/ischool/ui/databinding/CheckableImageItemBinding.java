/*
 * Binds the checkable_image_item layout, a LinearLayout row with a centred avatar, a tick image
 * and a title. inflate creates the row detached, adds it to parent only when asked, and passes the
 * row to bind, which looks up the avatar, tick and title in that order. A missing child causes a
 * NullPointerException carrying that child's resource name, and a root that is not a LinearLayout
 * fails on the cast.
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
 * View binding of checkable_image_item.
 */
public final class CheckableImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView centerAvatar;

  @NonNull
  public final ImageView centerTick;

  @NonNull
  public final TextView centerTitle;

  private CheckableImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull iSchoolImageAvatarView centerAvatar, @NonNull ImageView centerTick,
      @NonNull TextView centerTitle) {
    this.rootView = rootView;
    this.centerAvatar = centerAvatar;
    this.centerTick = centerTick;
    this.centerTitle = centerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attach, so the row gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // addView below attaches when asked, so bind always receives the row root.
    View root = inflater.inflate(R.layout.checkable_image_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_avatar;
      iSchoolImageAvatarView centerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (centerAvatar == null) {
        break missingId;
      }

      id = R.id.center_tick;
      ImageView centerTick = ViewBindings.findChildViewById(rootView, id);
      if (centerTick == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      return new CheckableImageItemBinding((LinearLayout) rootView, centerAvatar, centerTick,
          centerTitle);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
