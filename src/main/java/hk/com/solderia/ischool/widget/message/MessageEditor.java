/*
 * Message composer that combines a text and audio input widget, a list of pending attachments and
 * a preview of the message being replied to. The host registers listeners. Sending text and
 * finishing an audio recording both call `SendMessageListener`, whose `Completable` is decorated
 * here to hide the keyboard, clear the attachment list on subscription and re-add the captured
 * attachments on error. `updateUI` keeps the attachment list and the attach button mutually
 * exclusive, based on whether the list is empty. Both listener fields must be set before a
 * recording finishes, because the audio callback dereferences them.
 */
package hk.com.solderia.ischool.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessageEditorBinding;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import io.reactivex.Completable;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class MessageEditor extends ConstraintLayout {

    // region Binding settings

    private MessageEditorBinding binding;

    // endregion

    // region callback

    public interface SelectCameraListener {
        void onSelectCamera();
    }

    public interface SelectGalleryListener {
        void onSelectGallery();
    }

    public interface SelectRecordVideoListener {
        void onSelectRecordVideo();
    }

    public interface SelectVideoGalleryListener {
        void onSelectVideoGallery();
    }

    public interface AttachPDFListener {
        void onSelectPDF();
    }

    public interface EditPhotoParamListener {
        void onEditPhotoParam(AttachmentItem attachmentItem);
    }

    /**
     * The returned `Completable` is extended here with keyboard hiding, clearing of pending
     * attachments on subscription and restoring of those attachments on error.
     */
    public interface SendMessageListener {
        Completable onSendMessage(String msg, List<AttachmentItem> attachmentItems);
    }

    /**
     * The returned item is sent as the only attachment of a message with empty text.
     */
    public interface FinishAudioRecordingListener {
        AttachmentItem onFinishAudioRecording(final File file);
    }
    // endregion

    private FinishAudioRecordingListener finishAudioRecordingListener;

    /**
     * Set by `setSendMessageListener` and used by both the text path and the audio path.
     */
    private SendMessageListener sendMessageListener;

    public MessageEditor(Context context) {
        super(context);
        init(context);
    }

    public MessageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        // Called from every constructor. Inflating with `this` as parent adds the children
        // directly to this layout.
        binding = MessageEditorBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The framework calls this only after inflation from XML, so a `MessageEditor` built with
     * `new` never receives this wiring.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding.inputAudioRecorder.setShowSendButton(true);
        binding.inputAudioRecorder.setBtnSendRes(R.mipmap.ic_send_white_24dp);
        binding.inputAudioRecorder.setFinishRecordingAudioListener(file -> {
            final AttachmentItem attachmentItem = finishAudioRecordingListener.onFinishAudioRecording(file);
            // The pending attachments are captured before the list is cleared, so a failed send
            // can put them back. They are not sent with the audio.
            final List<AttachmentItem> attachmentItems = getPhotoParams();
            return sendMessageListener.onSendMessage("", Collections.singletonList(attachmentItem))
                    .compose(ActivityUtils.applyCompletableHideKeyboard())
                    .doOnSubscribe(disposable -> {
                        // The list is cleared when the send starts, not when it completes. On
                        // failure, `doOnError` restores the captured items through `addPhoto`.
                        binding.recyclerViewImages.clear();
                        setShowPhotoList(false);
                    })
                    .doOnError(throwable -> addPhoto(Glide.with(getContext()), attachmentItems));
        });
        // The recorder asks through this callback whether any attachments are pending, using the
        // current list.
        binding.inputAudioRecorder.setHasAttachmentListener(() -> !getPhotoParams().isEmpty());
        // Sets the initial visibility of the list and the attach button from the list's emptiness.
        updateUI();
    }

    public void setAvatar(final boolean avatar) {
        binding.inputAudioRecorder.setAvatar(avatar);
    }

    public void setAvatar(final String url, final OnClickListener onClickListener) {
        binding.inputAudioRecorder.setAvatar(url, onClickListener);
    }

    public void setActiveColor(final int color) {
        binding.inputAudioRecorder.setActiveColor(color);
    }

    public void setLocalization(final ILocalization localization) {
        binding.recyclerViewImages.setLocalization(localization);
        binding.inputAudioRecorder.setLocalization(localization);
    }

    public void setAttachment(
            final List<FileType> fileTypes,
            final SelectCameraListener selectCameraListener,
            final SelectGalleryListener selectGalleryListener,
            final SelectRecordVideoListener selectRecordVideoListener,
            final SelectVideoGalleryListener selectVideoGalleryListener,
            final AttachPDFListener attachPDFListener,
            final EditPhotoParamListener editPhotoParamListener) {
        // Each file type the user picks is routed to its own listener, and types without a case
        // are ignored. Every listener for an offered type must be non-null. The last two callbacks
        // only refresh the layout.
        binding.recyclerViewImages.setAttachment(
                fileTypes,
                fileType -> {
                    switch (fileType) {
                        case CameraPhoto:
                            selectCameraListener.onSelectCamera();
                            break;
                        case PhotoGallery:
                            selectGalleryListener.onSelectGallery();
                            break;
                        case CameraVideo:
                            selectRecordVideoListener.onSelectRecordVideo();
                            break;
                        case VideoGallery:
                            selectVideoGalleryListener.onSelectVideoGallery();
                            break;
                        case DocumentPDF:
                            attachPDFListener.onSelectPDF();
                            break;
                    }
                },
                (position, attachment) -> editPhotoParamListener.onEditPhotoParam(attachment),
                (position, attachment) -> updateUI(),
                this::updateUI);
        // Tapping the attach button opens the list, which also hides that button, and then starts
        // adding an attachment.
        final AttachmentAudioRecorderEditText.SelectAttachmentListener selectAttachmentListener = () -> {
            setShowPhotoList(true);
            binding.recyclerViewImages.onSelectAddAttachment();
        };
        binding.inputAudioRecorder.setSelectAttachmentListener(selectAttachmentListener);
    }

    public void addPhoto(final RequestManager requestManager, final List<AttachmentItem> attachmentItems) {
        // Also used to restore attachments after a failed send; `updateUI` then shows the list
        // again.
        binding.recyclerViewImages.addCurrentAttachments(requestManager, attachmentItems);
        updateUI();
    }

    public void onEditAttachment(final int position, final AttachmentItem attachmentItem) {
        binding.recyclerViewImages.onEditAttachment(position, attachmentItem);
    }

    public void onDeleteAttachment(int position) {
        binding.recyclerViewImages.onDeleteAttachment(position);
    }

    public void setEnableVoice(boolean enableVoice) {
        this.binding.inputAudioRecorder.setEnableAudioRecording(enableVoice);
        updateUI();
    }

    public void setSendMessageListener(final SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
        binding.inputAudioRecorder.setSendMessageListener(
                msg -> {
                    final List<AttachmentItem> attachmentItems = getPhotoParams();
                    // Pending attachments go out with the typed text.
                    return sendMessageListener.onSendMessage(msg, attachmentItems)
                        .compose(ActivityUtils.applyCompletableHideKeyboard())
                        .doOnSubscribe(disposable -> {
                            binding.recyclerViewImages.clear();
                            setShowPhotoList(false);
                            // Only the text path clears the reply preview; the audio path leaves
                            // it in place.
                            setReplyMessage(null, null);
                        })
                        .doOnError(throwable -> addPhoto(Glide.with(getContext()), attachmentItems));
                });
    }

    /**
     * The attach button is hidden whenever the list is visible, and shown whenever the list is
     * gone.
     */
    private void setShowPhotoList(boolean showPhotoList) {
        if (showPhotoList) {
            binding.inputAudioRecorder.setShowAttachmentButton(false);
            binding.recyclerViewImages.setVisibility(View.VISIBLE);
        } else {
            binding.inputAudioRecorder.setShowAttachmentButton(true);
            binding.recyclerViewImages.setVisibility(View.GONE);
        }
    }

    public void setSelectRecordAudioListener(
            final AttachmentAudioRecorderEditText.SelectRecodingAudioListener selectRecodingAudioListener,
            final FinishAudioRecordingListener finishAudioRecordingListener) {
        binding.inputAudioRecorder.setSelectRecodingAudioListener(selectRecodingAudioListener);
        // This listener is stored for the audio callback wired in `onFinishInflate`.
        this.finishAudioRecordingListener = finishAudioRecordingListener;
    }

    /**
     * Null hides the preview. The preview's close button calls this method again with null, which
     * hides it.
     */
    public <M extends AbstractMessage> void setReplyMessage(
            final MessageContent<M> messageContent,
            final GlidePreloadModelProvider<MessageContentAttachment> provider) {
        if (messageContent != null) {
            binding.messageReply.setVisibility(VISIBLE);
            binding.messageReply.setMessage(messageContent, provider);
            // The reply preview uses solid colours taken from the message content rather than the
            // tinted drawables.
            binding.messageReply.setReplyBackground(messageContent.getIncludedBgColor(), messageContent.getIncludedBarColor());
            binding.messageReply.setOnCloseListener(v -> setReplyMessage(null, provider));
        } else {
            binding.messageReply.setVisibility(GONE);
        }
    }

    /**
     * For example, with two pending items the list is shown and the attach button hidden; with
     * none, the list is gone and the button returns.
     */
    public void updateUI() {
        setShowPhotoList(!binding.recyclerViewImages.isEmpty());
        this.binding.inputAudioRecorder.refreshUI();
    }

    /**
     * Returns the list's current items. The send paths read this before clearing the list.
     */
    public List<AttachmentItem> getPhotoParams() {
        return binding.recyclerViewImages.getPhotoParams();
    }

    public void setMessage(final String message) {
        this.binding.inputAudioRecorder.setMessage(message);
    }

    public void setHint(final String hint) {
        this.binding.inputAudioRecorder.setHint(hint);
    }
}
