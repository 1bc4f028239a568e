/*
 * Ties together the three widgets of the message_editor layout: an
 * AttachmentAudioRecorderEditText, an IncludedMessageView and an AttachmentPicker. inflate fills a
 * required parent with the layout's views and binds from that parent, so the binding's root is the
 * caller's container. All three are typed as their own widget classes, so bind's implicit casts
 * require the layout to use exactly those classes or subclasses.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.attachment.AttachmentPicker;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.message.IncludedMessageView;

/**
 * View binding of message_editor.
 */
public final class MessageEditorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AttachmentAudioRecorderEditText inputAudioRecorder;

  @NonNull
  public final IncludedMessageView messageReply;

  @NonNull
  public final AttachmentPicker recyclerViewImages;

  private MessageEditorBinding(@NonNull View rootView,
      @NonNull AttachmentAudioRecorderEditText inputAudioRecorder,
      @NonNull IncludedMessageView messageReply, @NonNull AttachmentPicker recyclerViewImages) {
    this.rootView = rootView;
    this.inputAudioRecorder = inputAudioRecorder;
    this.messageReply = messageReply;
    this.recyclerViewImages = recyclerViewImages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, which the annotation alone does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views end up as children of parent, and bind then locates them from parent.
    inflater.inflate(R.layout.message_editor, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_audio_recorder;
      AttachmentAudioRecorderEditText inputAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (inputAudioRecorder == null) {
        break missingId;
      }

      id = R.id.message_reply;
      IncludedMessageView messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = R.id.recycler_view_images;
      // recycler_view_images must be an AttachmentPicker; any other view class under this id makes
      // the cast at assignment throw ClassCastException.
      AttachmentPicker recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      return new MessageEditorBinding(rootView, inputAudioRecorder, messageReply,
          recyclerViewImages);
    }
    // Reports whichever id failed first, checked in the order input_audio_recorder, message_reply,
    // recycler_view_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
