/*
 * Turns the send button of a message bar into a hold-to-record control: with text or an attachment
 * it sends the message, and with nothing to send (and recording enabled) holding it records a
 * voice clip. Holding drives the HoldingButtonLayout callbacks: onBeforeExpand swaps the input
 * group for a "release to cancel" strip and a timer label, onExpand gets a target file from the
 * recording listener, waits one second on the view's thread and starts a MediaRecorder, and
 * onCollapse either discards or finishes the clip. The callbacks share status, mStartTime,
 * mediaRecorder, audioFile and mTimerRunnable. Localization, listeners and flags must be set
 * before the user interacts, since the handlers call them unchecked.
 */
package hk.com.solderia.ischool.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.dewarder.holdinglibrary.HoldingButtonLayout;
import com.dewarder.holdinglibrary.HoldingButtonLayoutListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.backend.util.media.MediaUtil;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AudioRecorderBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import j$.util.DesugarArrays;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentAudioRecorderEditText extends HoldingButtonLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentAudioRecorderEditText.class);

    /**
     * Formats an elapsed duration as if it were a date at the epoch, so 65,000 ms prints "01:05";
     * only minutes and seconds show, so 3,665,000 ms also prints "01:05".
     */
    private static final DateFormat FORMAT = new SimpleDateFormat("mm:ss", Locale.US);

    static {
        // UTC keeps the epoch-based duration from being shifted by the device zone; a zone with a
        // half-hour offset would otherwise add 30 to the minutes.
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Milliseconds between timer label refreshes while recording.
     */
    private static final long TIME_INVALIDATION_FREQUENCY = 50L;

    /**
     * Strip alpha is 1 - 2.5 × offset, so offset 0.2 gives 0.5 and the strip is fully transparent
     * from offset 0.4 on.
     */
    private static final float SLIDE_TO_CANCEL_ALPHA_MULTIPLIER = 2.5f;

    private final AudioRecorderBinding binding;

    private String avatarURL;
    /**
     * Duration of every show/hide animation, read from the platform's short animation time in
     * onFinishInflate.
     */
    int mAnimationDuration;

    /**
     * status is STATUS_RECORDING only after mediaRecorder.start() succeeded, and drops back to
     * STATUS_NO_ACTION in cancelAudio and in the success path of stopRecord.
     */
    private final int STATUS_NO_ACTION = 0;
    private final int STATUS_RECORDING = 1;

    private int status;
    /**
     * Wall-clock ms when recording started; 0 means "no running clip", which getFormattedTime
     * prints as 00:00 and stopRecord treats as too short.
     */
    private long mStartTime;
    private ViewPropertyAnimator mInputAnimator;
    private ViewPropertyAnimator mSlideToCancelAnimator;
    private ViewPropertyAnimator mTimeAnimator;
    /**
     * The most recently posted timer tick; each tick replaces it, so removing this one stops the
     * chain.
     */
    private Runnable mTimerRunnable;
    private MediaRecorder mediaRecorder;
    private File audioFile;
    /**
     * Subscription to the permission, file and recorder chain; disposing it on collapse stops a
     * pending one-second delay from starting a recorder after the finger is lifted.
     */
    private Disposable recordingDisposable;
    /**
     * -1 means no tint has been chosen; any other value is reapplied whenever the send button's
     * drawable is swapped.
     */
    private int activeColor = -1;
    private ILocalization localization;
    /**
     * Background used for the send button in send mode and when it is hidden.
     */
    private int btnSendRes;

    private SendMessageListener sendMessageListener;
    private FinishRecordingAudioListener finishRecordingAudioListener;
    private SelectRecodingAudioListener selectRecodingAudioListener;
    private HasAttachmentListener hasAttachmentListener;
    private SelectAttachmentListener selectAttachmentListener;
    private boolean isEnableAudioRecording;
    private boolean isShowAttachmentButton;
    private boolean isShowSendButton;
    /**
     * Plays the start, stop and cancel cue sounds; it is not created in the layout editor preview.
     */
    private AsyncPlayer asyncPlayer;

    public AttachmentAudioRecorderEditText(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

        // Inflates the layout with this view as parent, so its children become children of the
        // holding layout.
        binding = AudioRecorderBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        // The send button doubles as the view the user holds to record.
        this.setHoldingView(binding.btnSend);
        super.onFinishInflate();
        if (!isInEditMode()) {
            this.asyncPlayer = new AsyncPlayer("MessageInputWithAudioRecorder");
        }
        this.setCancelIcon(R.drawable.ic_action_cancel);
        this.setIcon(R.drawable.ic_audio_record);
        this.setRadius(Ui.convertDpToPixel(this.getContext(), 40.0F));
        this.status = STATUS_NO_ACTION;

        this.mAnimationDuration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.addListener(new HoldingButtonLayoutListener() {
            @Override
            public void onBeforeExpand() {
                // Stops a tick left over from an earlier recording so it no longer rewrites the
                // label.
                if (mTimerRunnable != null) {
                    binding.txtTime.removeCallbacks(mTimerRunnable);
                    mStartTime = System.currentTimeMillis();
                }

                pauseAudio();
                // Stops the previous show or hide animation so the new ones start from the views'
                // current values.
                cancelAllAnimations();

                binding.layoutRelease.setTranslationX(0.0F);
                binding.layoutRelease.setAlpha(0.0F);
                binding.layoutRelease.setVisibility(View.VISIBLE);
                mSlideToCancelAnimator = binding.layoutRelease.animate()
                        .alpha(1.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mSlideToCancelAnimator.start();

                // Fades the input out, then makes it INVISIBLE so it keeps its space; the listener
                // is cleared because animate() hands back the same animator next time, and a stale
                // listener would hide the group again after a later fade-in.
                mInputAnimator = binding.groupInput.animate()
                        .alpha(0.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mInputAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.groupInput.setVisibility(View.INVISIBLE);
                        mInputAnimator.setListener(null);
                    }
                });
                mInputAnimator.start();

                // The timer label starts one label-height below its place at 00:00 and slides up
                // while fading in.
                binding.txtTime.setTranslationY((float) binding.txtTime.getHeight());
                binding.txtTime.setAlpha(0.0F);
                binding.txtTime.setVisibility(View.VISIBLE);
                binding.txtTime.setText(FORMAT.format(new Date(0L)));
                mTimeAnimator = binding.txtTime.animate()
                        .translationY(0.0F)
                        .alpha(1.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mTimeAnimator.start();
            }

            @Override
            public void onExpand() {
                // The start cue plays on subscribe; the one-second delay runs on a scheduler that
                // posts to this view, so recorder setup happens on the view's thread. Every effect
                // sits in doOn* steps, so the empty subscribe handlers only keep errors from
                // propagating.
                recordingDisposable = selectRecodingAudioListener.onSelectRecordingAudio()
                        .doOnSubscribe(disposable -> asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(), R.raw.audio_start), false, AudioManager.STREAM_NOTIFICATION))
                        .delay(1, TimeUnit.SECONDS, Schedulers.from(AttachmentAudioRecorderEditText.this::post))
                        .doOnSuccess(file -> {
                            audioFile = file;
                            mediaRecorder = new MediaRecorder();
                            mediaRecorder.setOnErrorListener((mr, what, extra) -> {
                                LOGGER.error("MediaRecorder#Error Code={}, Extra={}", what, extra);
                            });
                            // Max file size or max duration ends the clip through the normal
                            // finish path, and the later collapse then sees STATUS_NO_ACTION and
                            // does not stop again.
                            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                                LOGGER.info("MediaRecorder#Info Code={}, Extra={}", what, extra);
                                // Cover the max duration Or max file size
                                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                                    stopRecord();
                                }
                            });
                            // The MediaRecorder state machine needs source, format, encoder and
                            // output file set in this order before prepare() and start().
                            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                            // The File overload of setOutputFile exists only from API 26; older
                            // devices get the path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                                mediaRecorder.setOutputFile(audioFile);
                            } else {
                                mediaRecorder.setOutputFile(audioFile.getPath());
                            }
                            mediaRecorder.prepare();
                            mediaRecorder.start();
                            // Set only after start() returns, so a failed prepare or start leaves
                            // status at STATUS_NO_ACTION.
                            status = STATUS_RECORDING;
                        })
                        .doOnSuccess(file -> {
                            // The clock and label updates begin only once the recorder is actually
                            // running.
                            mStartTime = System.currentTimeMillis();
                            invalidateTimer();
                        })
                        .doOnError(e -> LOGGER.error(e.getMessage(), e))
                        .doOnError(e -> {
                            if (mediaRecorder != null) {
                                mediaRecorder.release();
                                mediaRecorder = null;
                            }
                        })
                        .doOnError(e -> AttachmentAudioRecorderEditText.this.cancel())
                        .subscribe(file -> { }, e -> { });
            }

            @Override
            public void onBeforeCollapse() {
                // Reverses onBeforeExpand: strip fades out and becomes INVISIBLE, input group
                // fades back in from 0, timer slides down and becomes GONE.
                cancelAllAnimations();

                mSlideToCancelAnimator = binding.layoutRelease.animate()
                        .alpha(0.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mSlideToCancelAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.layoutRelease.setVisibility(View.INVISIBLE);
                        mSlideToCancelAnimator.setListener(null);
                    }
                });
                mSlideToCancelAnimator.start();

                binding.groupInput.setAlpha(0.0F);
                binding.groupInput.setVisibility(View.VISIBLE);
                mInputAnimator = binding.groupInput.animate()
                        .alpha(1.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mInputAnimator.start();

                mTimeAnimator = binding.txtTime.animate()
                        .translationY((float) binding.txtTime.getHeight())
                        .alpha(0.0F)
                        .setDuration(AttachmentAudioRecorderEditText.this.mAnimationDuration);
                mTimeAnimator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.txtTime.setVisibility(View.GONE);
                        mTimeAnimator.setListener(null);
                    }
                });
                mTimeAnimator.start();
            }

            @Override
            public void onCollapse(boolean isCancel) {
                // Cases: cancelled with no recorder running shows the microphone message, which
                // includes a cancel during the one-second delay; cancelled while recording
                // discards the clip; released while recording finishes it; released with no
                // recorder does nothing.
                stopTimer();
                if (recordingDisposable != null) {
                    recordingDisposable.dispose();
                }
                if (isCancel) {
                    if (status == STATUS_NO_ACTION) {
                        Toast.makeText(getContext(), localization.getTitle("Permission denied, can't enable the microphone"), Toast.LENGTH_SHORT).show();
                    } else if (status == STATUS_RECORDING){
                        cancelAudio();
                    }
                } else {
                    if (status == STATUS_RECORDING){
                        stopRecord();
                    }
                }
            }

            @Override
            public void onOffsetChanged(float offset, boolean isCancel) {
                // The strip follows the drag: with width 1000 and offset 0.3 it moves 300 px left
                // and its alpha is 1 - 0.75 = 0.25.
                binding.layoutRelease.setTranslationX(-AttachmentAudioRecorderEditText.this.getWidth() * offset);
                binding.layoutRelease.setAlpha(1.0F - AttachmentAudioRecorderEditText.SLIDE_TO_CANCEL_ALPHA_MULTIPLIER * offset);
            }
        });

        // Editing pauses playback, and every change re-runs refreshUI so the button switches
        // between send and record.
        binding.editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pauseAudio();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshUI();
            }
        });

        // A tap does something only when there is text or an attachment; in record mode with
        // neither, the tap is ignored. The input is cleared on subscribe and the original text is
        // restored if sending fails; the attachment button stays disabled until the send ends.
        binding.btnSend.setOnClickListener(view -> {
            Editable editableText = binding.editMessage.getEditableText();
            if (editableText != null) {
                String msg = editableText.toString();
                if (!TextUtils.isEmpty(msg) || hasAttachmentListener.isHasAttachment()) {
                    sendMessageListener.onSendMessage(msg)
                            .compose(ActivityUtils.applyCompletableHideKeyboard())
                            .doOnSubscribe(disposable -> Optional.ofNullable(binding.editMessage.getEditableText()).ifPresent(Editable::clear))
                            .doOnError(e -> binding.editMessage.setText(msg))
                            .doOnSubscribe(disposable -> binding.btnAttachment.setEnabled(false))
                            .doFinally(() -> binding.btnAttachment.setEnabled(true))
                            .doFinally(this::refreshUI)
                            .subscribe();
                }
            }
        });

        binding.btnAttachment.setOnClickListener(view -> {
            pauseAudio();
            selectAttachmentListener.onSelectAttachment();
        });
    }

    /**
     * Also enables or disables the text field, which is a separate child view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.editMessage.setEnabled(enabled);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        binding.editMessage.clearFocus();
    }

    /**
     * Recomputes the send/record button, re-applies the stored avatar URL (reloading the image)
     * and the attachment button's visibility.
     */
    public void refreshUI() {
        isEnableSendBtn();

        setAvatar(avatarURL);
        binding.btnAttachment.setVisibility(isShowAttachmentButton ? View.VISIBLE : View.GONE);
        // A hidden attachment button is dropped from the input group's referenced ids, so the
        // group's setVisibility(VISIBLE) in onBeforeCollapse does not show it again; filtering an
        // already-filtered list changes nothing.
        if (!isShowAttachmentButton) {
            var referencedIds = binding.groupInput.getReferencedIds();
            referencedIds = DesugarArrays.stream(referencedIds).filter(id -> id != R.id.btn_attachment).toArray();
            binding.groupInput.setReferencedIds(referencedIds);
        }
    }

    /**
     * Three outcomes: content and send allowed gives the send background with holding turned off;
     * empty with recording enabled gives the record icon with holding on; otherwise the button is
     * hidden. With content but isShowSendButton false, the button keeps whatever state it had.
     */
    public void isEnableSendBtn() {
        Editable editableText = binding.editMessage.getEditableText();
        if ((Objects.nonNull(editableText) && !TextUtils.isEmpty(editableText.toString())) || hasAttachmentListener.isHasAttachment()) {
            if (isShowSendButton) {
                binding.btnSend.setBackgroundResource(btnSendRes);
                binding.btnSend.setEnabled(true);
                binding.btnSend.setVisibility(VISIBLE);
                setButtonEnabled(false);
            }
        } else {
            if (isEnableAudioRecording) {
                binding.btnSend.setBackgroundResource(R.drawable.ic_action_record);
                binding.btnSend.setEnabled(true);
                binding.btnSend.setVisibility(VISIBLE);
                setButtonEnabled(true);
            } else {
                binding.btnSend.setBackgroundResource(btnSendRes);
                binding.btnSend.setEnabled(false);
                binding.btnSend.setVisibility(GONE);
                setButtonEnabled(false);
            }
        }

        // setBackgroundResource installs a fresh drawable, so the tint must be applied again after
        // each swap.
        if (activeColor != -1) {
            binding.btnSend.getBackground().setTint(activeColor);
        }
    }

    /**
     * Pauses the shared video player so playback does not overlap recording, typing or attachment
     * picking.
     */
    private void pauseAudio() {
        GSYVideoManager.instance().pause();
    }

    /**
     * Discards a clip. stop() can throw when little or no audio was captured, and a null recorder
     * also lands in the catch; release happens either way. The file is deleted, the tick removed
     * and the clock reset.
     */
    private void cancelAudio() {
        mStartTime = 0L;

        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            // let it go
        } finally {
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
        }
        mediaRecorder = null;
        // The discarded file is deleted here.
        Optional.ofNullable(audioFile).ifPresent(File::delete);
        status = STATUS_NO_ACTION;

        binding.txtTime.removeCallbacks(mTimerRunnable);
    }

    /**
     * A clip must last over one second: started at 10,000 and stopped at 10,800 gives 800 ms, so
     * it is discarded with a message and the cancel cue.
     */
    private void stopRecord() {
        if (mStartTime != 0L && System.currentTimeMillis() - mStartTime > 1000L) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            status = STATUS_NO_ACTION;

            // Shows the elapsed time and the size in whole MB; integer division turns 900 KB into
            // "0MB".
            Toast.makeText(getContext(), this.getFormattedTime(), Toast.LENGTH_SHORT).show();
            Toast.makeText(getContext(), String.format(Locale.US, "File Size: %dMB", audioFile.length() / 1024 / 1024), Toast.LENGTH_SHORT).show();

            // Hands the finished file to the caller; like a text send, it clears the input and
            // disables the attachment button until the listener's Completable ends.
            finishRecordingAudioListener.onFinishRecordingAudio(audioFile)
                    .compose(ActivityUtils.applyCompletableHideKeyboard())
                    .doOnSubscribe(disposable -> Optional.ofNullable(binding.editMessage.getEditableText()).ifPresent(Editable::clear))
                    .doOnSubscribe(disposable -> binding.btnAttachment.setEnabled(false))
                    .doFinally(() -> binding.btnAttachment.setEnabled(true))
                    .doFinally(this::refreshUI)
                    .subscribe();

            asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(), R.raw.audio_stop), false, AudioManager.STREAM_NOTIFICATION);
        } else {
            cancelAudio();
            Toast.makeText(getContext(), localization.getTitle("Voice cannot less than 1 second"), Toast.LENGTH_SHORT).show();
            asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(getContext(), R.raw.audio_cancel), false, AudioManager.STREAM_NOTIFICATION);
        }
    }

    private void cancelAllAnimations() {
        if (mInputAnimator != null) {
            mInputAnimator.cancel();
        }

        if (mSlideToCancelAnimator != null) {
            mSlideToCancelAnimator.cancel();
        }

        if (mTimeAnimator != null) {
            mTimeAnimator.cancel();
        }
    }

    /**
     * Re-posts itself every 50 ms on the label's message queue, so the label keeps counting until
     * the latest tick is removed.
     */
    private void invalidateTimer() {
        mTimerRunnable = () -> {
            binding.txtTime.setText(getFormattedTime());
            invalidateTimer();
        };
        binding.txtTime.postDelayed(mTimerRunnable, TIME_INVALIDATION_FREQUENCY);
    }

    /**
     * Removes the pending tick, which breaks the self-rescheduling chain.
     */
    private void stopTimer() {
        if (mTimerRunnable != null) {
            binding.txtTime.getHandler().removeCallbacks(mTimerRunnable);
        }
    }

    /**
     * Elapsed time since mStartTime, e.g. 75,300 ms prints "01:15"; an unset clock prints "00:00".
     */
    private String getFormattedTime() {
        if (mStartTime == 0L) {
            return FORMAT.format(new Date(0L));
        } else {
            return FORMAT.format(new Date(System.currentTimeMillis() - mStartTime));
        }
    }

    /**
     * Only toggles the avatar view's visibility; the stored URL is left alone.
     */
    public void setAvatar(boolean showAvatar) {
        if(showAvatar) {
            LOGGER.info("Show avatar selector");
            binding.imgMessageAvatar.setVisibility(View.VISIBLE);
        } else {
            LOGGER.info("Hide avatar selector");
            binding.imgMessageAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty URL is stored, shown and loaded with Glide; an empty or null one clears the
     * stored URL and hides the view, so later refreshUI calls keep it hidden.
     */
    private void setAvatar(String avatarURL) {
        if (!TextUtils.isEmpty(avatarURL)) {
            this.avatarURL = avatarURL;
            this.setAvatar(true);
            binding.imgMessageAvatar.load(Glide.with(this), this.avatarURL);
        } else {
            this.avatarURL = null;
            this.setAvatar(false);
        }
    }

    /**
     * Both a URL and a click listener are required; if either is missing the avatar is hidden and
     * the stored URL cleared.
     */
    public void setAvatar(String avatarURL, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(avatarURL) && Objects.nonNull(listener)) {
            setAvatar(avatarURL);
            binding.imgMessageAvatar.setOnClickListener(listener);
        } else {
            setAvatar("");
        }
    }

    /**
     * Tints both buttons now and stores the color so isEnableSendBtn can re-tint the send button
     * after it swaps drawables.
     */
    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        binding.btnSend.getBackground().setTint(this.activeColor);
        binding.btnAttachment.getBackground().setTint(this.activeColor);
    }

    /**
     * Needed before any hold ends, since onCollapse and stopRecord use it for their messages.
     */
    public void setLocalization(ILocalization localization) {
        this.localization = localization;
        binding.txtRelease.setText(localization.getTitle("Release here to cancel"));
    }

    public void setBtnSendRes(int res) {
        this.btnSendRes = res;
    }

    public void setHasAttachmentListener(HasAttachmentListener hasAttachmentListener) {
        this.hasAttachmentListener = hasAttachmentListener;
    }

    public void setSelectRecodingAudioListener(SelectRecodingAudioListener selectRecodingAudioListener) {
        this.selectRecodingAudioListener = selectRecodingAudioListener;
    }

    public void setSelectAttachmentListener(SelectAttachmentListener selectAttachmentListener) {
        this.selectAttachmentListener = selectAttachmentListener;
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void setFinishRecordingAudioListener(FinishRecordingAudioListener finishRecordingAudioListener) {
        this.finishRecordingAudioListener = finishRecordingAudioListener;
    }

    /**
     * These three flags are only read by refreshUI, so a change takes effect on the next refresh.
     */
    public void setEnableAudioRecording(boolean enableAudioRecording) {
        isEnableAudioRecording = enableAudioRecording;
    }

    public void setShowAttachmentButton(boolean showAttachmentButton) {
        isShowAttachmentButton = showAttachmentButton;
    }

    public void setShowSendButton(boolean showSendButton) {
        isShowSendButton = showSendButton;
    }

    public void setInputType(int type){
        this.binding.editMessage.setInputType(type);
    }

    public void setMinLines(int lines){
        this.binding.editMessage.setMinLines(lines);
    }

    /**
     * Returns an empty string when the field has no editable text.
     */
    public String getMessage() {
        Editable editableText = binding.editMessage.getEditableText();
        if (Objects.nonNull(editableText)) {
            return editableText.toString();
        }
        return "";
    }

    /**
     * Null or empty text is ignored, so this cannot clear the field.
     */
    public void setMessage(String msg) {
        if(!TextUtils.isEmpty(msg)){
            this.binding.editMessage.setText(msg);
        }
    }

    public void setHint(String hint) {
        this.binding.editMessage.setHint(hint);
    }

    /**
     * Supplies the file a recording is written to; an error from the Single cancels the hold.
     */
    public interface SelectRecodingAudioListener {
        Single<File> onSelectRecordingAudio();

        class Builder {
            /**
             * Requests the record-audio permission first; the file is created only after that
             * completes, and a failure to create it is shown through the dialog error handling.
             */
            public static SelectRecodingAudioListener create(Fragment fragment, ILocalization localization) {
                return () ->
                        Permission.requestPermissions(fragment, localization, Permission.ACTION_RECORD_AUDIO)
                                .andThen(
                                        Single.<File>create(emitter -> emitter.onSuccess(MediaUtil.createRecordFile(fragment.getContext(), localization.getTitle("Fail to create audio file, please check permission first"))))
                                                .compose(DialogBuilder.applyDisplayErrorHandling(fragment.getContext()))
                                );
            }

        }
    }

    /**
     * Lets the host report a pending attachment, which allows sending with empty text.
     */
    public interface HasAttachmentListener {
        boolean isHasAttachment();
    }

    public interface SendMessageListener {
        /**
         * The returned Completable is subscribed once per tap; its end re-enables the attachment
         * button and refreshes the bar.
         */
        Completable onSendMessage(String msg);
    }

    public interface SelectAttachmentListener {
        void onSelectAttachment();
    }

    public interface FinishRecordingAudioListener {
        /**
         * Receives the finished clip, which the bar does not delete after a successful recording.
         */
        Completable onFinishRecordingAudio(File file);
    }
}
