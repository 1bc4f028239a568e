/*
 * Binds the views of the audio_recorder_player_edit_text layout by inflating its content straight
 * into a caller-supplied parent and then looking up the audio player, text button, edit text and
 * audio row beneath that parent. The parent becomes the binding's root, so getRoot returns the
 * container the caller passed in rather than a newly created view. If any of the four children is
 * absent, binding stops with a NullPointerException that names the first missing id.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;

/**
 * View binding of audio_recorder_player_edit_text.
 */
public final class AudioRecorderPlayerEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final iSchoolAudioPlayer audioPlayer;

  @NonNull
  public final ImageView btnText;

  @NonNull
  public final AttachmentAudioRecorderEditText editText;

  @NonNull
  public final LinearLayout layoutAudio;

  private AudioRecorderPlayerEditTextBinding(@NonNull View rootView,
      @NonNull iSchoolAudioPlayer audioPlayer, @NonNull ImageView btnText,
      @NonNull AttachmentAudioRecorderEditText editText, @NonNull LinearLayout layoutAudio) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.btnText = btnText;
    this.editText = editText;
    this.layoutAudio = layoutAudio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecorderPlayerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a hint to tools, so a null parent is rejected here at runtime; the inflated
    // content needs a container and bind searches that container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, this two-argument inflate attaches the inflated content to parent,
    // which is why the return value is ignored and bind runs on parent.
    inflater.inflate(R.layout.audio_recorder_player_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioRecorderPlayerEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the lookup that
    // failed; the lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.audio_player;
      iSchoolAudioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.btn_text;
      ImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AttachmentAudioRecorderEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      return new AudioRecorderPlayerEditTextBinding(rootView, audioPlayer, btnText, editText,
          layoutAudio);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
