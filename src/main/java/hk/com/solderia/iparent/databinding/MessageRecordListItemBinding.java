/*
 * Binds the message_record_list_item layout, whose ConstraintLayout root holds an avatar view and
 * four AppCompatTextViews. bind resolves the avatar and the text views by id and stops at the
 * first missing one. It takes messageLayout from the root itself rather than from a lookup. The
 * private root and the public messageLayout field therefore refer to the same ConstraintLayout.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class MessageRecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView itemAvatar;

  /**
   * Always the same object as getRoot(); it is filled by casting the root in bind, not by an id
   * search, so it can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatTextView txtBottomLeft;

  @NonNull
  public final AppCompatTextView txtTopLeft;

  @NonNull
  public final AppCompatTextView txtTopMiddle;

  @NonNull
  public final AppCompatTextView txtTopRight;

  private MessageRecordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull iSchoolImageAvatarView itemAvatar, @NonNull ConstraintLayout messageLayout,
      @NonNull AppCompatTextView txtBottomLeft, @NonNull AppCompatTextView txtTopLeft,
      @NonNull AppCompatTextView txtTopMiddle, @NonNull AppCompatTextView txtTopRight) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.messageLayout = messageLayout;
    this.txtBottomLeft = txtBottomLeft;
    this.txtTopLeft = txtTopLeft;
    this.txtTopMiddle = txtTopMiddle;
    this.txtTopRight = txtTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the subtree is added only by the addView below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRecordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_avatar;
      iSchoolImageAvatarView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      // The cast runs after the avatar lookup and before the text view lookups, so when
      // item_avatar is present but the root is not a ConstraintLayout, ClassCastException is
      // thrown before txt_bottom_left is checked.
      ConstraintLayout messageLayout = (ConstraintLayout) rootView;

      id = R.id.txt_bottom_left;
      AppCompatTextView txtBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomLeft == null) {
        break missingId;
      }

      id = R.id.txt_top_left;
      AppCompatTextView txtTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTopLeft == null) {
        break missingId;
      }

      id = R.id.txt_top_middle;
      AppCompatTextView txtTopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopMiddle == null) {
        break missingId;
      }

      id = R.id.txt_top_right;
      AppCompatTextView txtTopRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTopRight == null) {
        break missingId;
      }

      return new MessageRecordListItemBinding((ConstraintLayout) rootView, itemAvatar,
          messageLayout, txtBottomLeft, txtTopLeft, txtTopMiddle, txtTopRight);
    }
    // Example: with item_avatar present and txt_top_middle missing, the block exits at the fourth
    // lookup and the thrown message names txt_top_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
