/*
 * Binds one message_contact_item row, whose root must be a ConstraintLayout, and exposes its ten
 * child views: seven TextViews, an iSchoolImageAvatarView, an ImageView and a LinearLayoutCompat.
 * The single-argument inflate produces a detached row, and the three-argument one can add the row
 * to a parent. Both finish in bind, which refuses to build the binding unless all ten ids are
 * found.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * View binding of message_contact_item.
 */
public final class MessageContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, and the lookup in bind uses the same type, so the layout must declare a
   * TextView or a subclass under this id.
   */
  @NonNull
  public final TextView btnContactUnread;

  @NonNull
  public final iSchoolImageAvatarView imgContactAvatar;

  @NonNull
  public final ImageView imgContactReadStatus;

  @NonNull
  public final LinearLayoutCompat layoutContactAttachment;

  @NonNull
  public final TextView txtContactCenter;

  @NonNull
  public final TextView txtContactDate;

  @NonNull
  public final TextView txtContactMessage;

  @NonNull
  public final TextView txtContactName;

  @NonNull
  public final TextView txtContactRecipient;

  @NonNull
  public final TextView txtContactType;

  private MessageContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContactUnread, @NonNull iSchoolImageAvatarView imgContactAvatar,
      @NonNull ImageView imgContactReadStatus, @NonNull LinearLayoutCompat layoutContactAttachment,
      @NonNull TextView txtContactCenter, @NonNull TextView txtContactDate,
      @NonNull TextView txtContactMessage, @NonNull TextView txtContactName,
      @NonNull TextView txtContactRecipient, @NonNull TextView txtContactType) {
    this.rootView = rootView;
    this.btnContactUnread = btnContactUnread;
    this.imgContactAvatar = imgContactAvatar;
    this.imgContactReadStatus = imgContactReadStatus;
    this.layoutContactAttachment = layoutContactAttachment;
    this.txtContactCenter = txtContactCenter;
    this.txtContactDate = txtContactDate;
    this.txtContactMessage = txtContactMessage;
    this.txtContactName = txtContactName;
    this.txtContactRecipient = txtContactRecipient;
    this.txtContactType = txtContactType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // separately, so the inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.message_contact_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_contact_unread;
      TextView btnContactUnread = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUnread == null) {
        break missingId;
      }

      id = R.id.img_contact_avatar;
      // The avatar uses the iSchoolImageAvatarView class, so the layout must use that class or a
      // subclass for this id.
      iSchoolImageAvatarView imgContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgContactAvatar == null) {
        break missingId;
      }

      id = R.id.img_contact_read_status;
      ImageView imgContactReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgContactReadStatus == null) {
        break missingId;
      }

      id = R.id.layout_contact_attachment;
      // Typed as the AppCompat LinearLayoutCompat, which is not a LinearLayout subclass, so a
      // plain LinearLayout under this id would fail the cast on assignment.
      LinearLayoutCompat layoutContactAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactAttachment == null) {
        break missingId;
      }

      id = R.id.txt_contact_center;
      TextView txtContactCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtContactCenter == null) {
        break missingId;
      }

      id = R.id.txt_contact_date;
      TextView txtContactDate = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDate == null) {
        break missingId;
      }

      id = R.id.txt_contact_message;
      TextView txtContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMessage == null) {
        break missingId;
      }

      id = R.id.txt_contact_name;
      TextView txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      id = R.id.txt_contact_recipient;
      TextView txtContactRecipient = ViewBindings.findChildViewById(rootView, id);
      if (txtContactRecipient == null) {
        break missingId;
      }

      id = R.id.txt_contact_type;
      TextView txtContactType = ViewBindings.findChildViewById(rootView, id);
      if (txtContactType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout, which is
      // why getRoot can return that type.
      return new MessageContactItemBinding((ConstraintLayout) rootView, btnContactUnread,
          imgContactAvatar, imgContactReadStatus, layoutContactAttachment, txtContactCenter,
          txtContactDate, txtContactMessage, txtContactName, txtContactRecipient, txtContactType);
    }
    // id names the first lookup that came back null. With the avatar and date both absent, the
    // message reports img_contact_avatar because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
