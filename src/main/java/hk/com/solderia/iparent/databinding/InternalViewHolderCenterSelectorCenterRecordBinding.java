/*
 * Binds the internal_view_holder_center_selector_center_record layout: a FrameLayout root holding
 * an avatar view, an ImageView and a TextView, each of them required. Both inflate overloads end
 * in bind, which resolves the three ids in order. It returns a binding whose public final fields
 * stay fixed for its lifetime.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class InternalViewHolderCenterSelectorCenterRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns the lookup result to this declared type, so a view with this id of any other
   * class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final iSchoolImageAvatarView centerrecordCenterAvatar;

  @NonNull
  public final ImageView centerrecordTick;

  @NonNull
  public final TextView centerrecordTitle;

  private InternalViewHolderCenterSelectorCenterRecordBinding(@NonNull FrameLayout rootView,
      @NonNull iSchoolImageAvatarView centerrecordCenterAvatar,
      @NonNull ImageView centerrecordTick, @NonNull TextView centerrecordTitle) {
    this.rootView = rootView;
    this.centerrecordCenterAvatar = centerrecordCenterAvatar;
    this.centerrecordTick = centerrecordTick;
    this.centerrecordTitle = centerrecordTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalViewHolderCenterSelectorCenterRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalViewHolderCenterSelectorCenterRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false resolves the root's layout attributes against
    // parent without adding it; addView below adds it only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.internal_view_holder_center_selector_center_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalViewHolderCenterSelectorCenterRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.centerrecord_center_avatar;
      iSchoolImageAvatarView centerrecordCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (centerrecordCenterAvatar == null) {
        break missingId;
      }

      id = R.id.centerrecord_tick;
      ImageView centerrecordTick = ViewBindings.findChildViewById(rootView, id);
      if (centerrecordTick == null) {
        break missingId;
      }

      id = R.id.centerrecord_title;
      TextView centerrecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerrecordTitle == null) {
        break missingId;
      }

      return new InternalViewHolderCenterSelectorCenterRecordBinding((FrameLayout) rootView,
          centerrecordCenterAvatar, centerrecordTick, centerrecordTitle);
    }
    // Example: a layout missing only centerrecord_tick passes the avatar check, leaves the block
    // at the second check, and throws with the resource name of centerrecord_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
