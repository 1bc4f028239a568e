/*
 * Binds the eight views of audio_recorder, which is inflated directly into a caller's parent that
 * then serves as the binding's root. inflate checks parent, attaches the layout to it and passes
 * parent to bind. bind looks up the attachment and send buttons, message field, input group,
 * avatar, release panel, release text and time text in that order. It stops at the first view it
 * cannot find and reports that view's resource name in a NullPointerException.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

/**
 * View binding of audio_recorder.
 */
public final class AudioRecorderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final Group groupInput;

  @NonNull
  public final iSchoolImageAvatarView imgMessageAvatar;

  @NonNull
  public final LinearLayout layoutRelease;

  @NonNull
  public final TextView txtRelease;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind once all eight lookups have returned non-null views.
   */
  private AudioRecorderBinding(@NonNull View rootView, @NonNull ImageView btnAttachment,
      @NonNull ImageView btnSend, @NonNull EditText editMessage, @NonNull Group groupInput,
      @NonNull iSchoolImageAvatarView imgMessageAvatar, @NonNull LinearLayout layoutRelease,
      @NonNull TextView txtRelease, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnSend = btnSend;
    this.editMessage = editMessage;
    this.groupInput = groupInput;
    this.imgMessageAvatar = imgMessageAvatar;
    this.layoutRelease = layoutRelease;
    this.txtRelease = txtRelease;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout is attached to it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent, so the views are looked
    // up under parent.
    inflater.inflate(R.layout.audio_recorder, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id still holds that id when control leaves the block.
    missingId: {
      id = R.id.btn_attachment;
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // The input Group is found by id like the other views, so it has to be a direct or nested
      // child of the root.
      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      // A view at this id of another class fails with a ClassCastException, not the missing-view
      // error.
      id = R.id.img_message_avatar;
      iSchoolImageAvatarView imgMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_release;
      LinearLayout layoutRelease = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.txt_release;
      TextView txtRelease = ViewBindings.findChildViewById(rootView, id);
      if (txtRelease == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is passed uncast, so any view holding all eight ids can be bound.
      return new AudioRecorderBinding(rootView, btnAttachment, btnSend, editMessage, groupInput,
          imgMessageAvatar, layoutRelease, txtRelease, txtTime);
    }
    // Only the first missing id is named; views later in the lookup order are not checked once one
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
