/*
 * A composite input that shows either a text editor or a player for a recorded audio message,
 * never both at once. Inflating it configures the inner editor with send and attachment features
 * turned off. Callers must then call init to supply localization and the recording listeners. When
 * a recording finishes, the file is kept and the player replaces the editor. The clear button
 * empties the text, deletes the kept file and brings the editor back, and callers read the result
 * through getMessage and getAudioFile.
 */
package hk.com.solderia.ischool.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AudioRecorderPlayerEditTextBinding;

import io.reactivex.Completable;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioRecorderPlayerEditText extends ConstraintLayout {

    private final static Logger LOGGER = LoggerFactory.getLogger(AudioRecorderPlayerEditText.class);

    private final AudioRecorderPlayerEditTextBinding binding;

    /**
     * Set only inside the Completable from the finish-recording listener, so setAudio called from
     * outside with a path leaves it unchanged; null when nothing was recorded or after the clear
     * button deleted it.
     */
    private File audioFile;

    public AudioRecorderPlayerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated views directly under this layout, so
        // the binding's views exist before onFinishInflate runs.
        binding = AudioRecorderPlayerEditTextBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Hide the send button
        binding.editText.setShowSendButton(false);
        binding.editText.setBtnSendRes(R.mipmap.ic_send_white_24dp);

        // Hide the attachment button
        binding.editText.setShowAttachmentButton(false);

        // Disable attachment
        binding.editText.setHasAttachmentListener(() -> false);

        binding.editText.setAvatar(false);

        // Sending is not used here; the listener completes at once so the editor's send path
        // finishes without doing anything.
        binding.editText.setSendMessageListener(message -> Completable.complete());

        // Applies the flags set above, which take effect only after this refresh.
        binding.editText.refreshUI();
    }

    public void init(boolean showRecorder, boolean isEditable, ILocalization localization, AttachmentAudioRecorderEditText.SelectRecodingAudioListener selectRecodingAudioListener) {

        // A non-editable instance can still show and play audio passed to setAudio.
        binding.editText.setEnabled(isEditable);
        binding.editText.setLocalization(localization);

        // The player is set up as soon as recording ends, but the file is stored only when the
        // returned Completable is subscribed, which repeats the setAudio call.
        binding.editText.setFinishRecordingAudioListener(recordAudioFile -> {
            setAudio(binding.editText.getMessage(), recordAudioFile.getPath());
            return Completable.create(emitter -> {
                audioFile = recordAudioFile;
                setAudio(binding.editText.getMessage(), recordAudioFile.getPath());
                emitter.onComplete();
            });
        });

        binding.editText.setEnableAudioRecording(showRecorder);
        binding.editText.setSelectRecodingAudioListener(selectRecodingAudioListener);

        binding.editText.refreshUI();
    }

    /**
     * Null or empty path shows the editor; any other path loads it into the player, shows the
     * player, and rebinds the clear button, replacing any earlier click listener.
     */
    public void setAudio(String message, String audioLocalPath) {
        binding.editText.setMessage(message);

        if (!TextUtils.isEmpty(audioLocalPath)) {
            binding.audioPlayer.setUp(audioLocalPath, true, "");

            showAudioPlayer(true);

            binding.btnText.setOnClickListener(v -> {
                // Clear content
                binding.editText.setMessage("");
                // Clear audio message
                if (audioFile != null) {
                    // Deletion can fail; the result is only logged and the field is cleared either
                    // way.
                    boolean result = audioFile.delete();
                    LOGGER.debug("Drop audio file {} {}", audioFile.getPath(), result ? "Success" : "Failure");
                    audioFile = null;
                }
                showAudioPlayer(false);
            });
        } else {
            showAudioPlayer(false);
        }
    }

    public void setHint(String hint) {
        binding.editText.setHint(hint);
    }

    public void setMinLines(int minLines) {
        binding.editText.setMinLines(minLines);
    }

    public String getMessage() {
        return binding.editText.getMessage();
    }

    public File getAudioFile() {
        return audioFile;
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout, so swapping views
     * does not resize this widget.
     */
    private void showAudioPlayer(boolean show) {
        if (show) {
            binding.layoutAudio.setVisibility(View.VISIBLE);
            binding.editText.setVisibility(View.INVISIBLE);
        } else {
            binding.layoutAudio.setVisibility(View.INVISIBLE);
            binding.editText.setVisibility(View.VISIBLE);
        }
    }
}
