/*
 * Extends the text message row with a voice clip whose single attachment is picked when the item
 * is built. In idle mode the row shows a share button, and it registers itself with a shared
 * iSchoolMediaHelper that tracks which position and tag are playing. Tapping play refreshes the
 * previously playing row, records this position, sets the clip URL on the builder, prepares it and
 * refreshes this row. On that rebind the playing row hands its time label to the player and starts
 * playback, while other rows show a static "date / total" label. The attachment's width is used as
 * the clip length in seconds.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public abstract class VoiceMessageItem<I extends VoiceMessageItem.VoiceMessageItemItemViewHolder, M extends AbstractMessage> extends TextMessageItem<I, M> {

    /**
     * Paired with the row position, this tag is how the media helper recognises voice rows.
     */
    public static final String TAG = "VoiceMessageItem";

    /**
     * Nullable, yet the share button's click handler calls it directly.
     */
    private final ShareAttachmentListener onShareListener;
    private final iSchoolMediaHelper mediaHelper;
    private final iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder;
    private final MessageContentAttachment attachment;

    VoiceMessageItem(@NonNull final MessageContent<M> messageContent
            , @NonNull GlidePreloadModelProvider<MessageContentAttachment> urlPreloadProvider
            , @NonNull final iSchoolMediaHelper mediaHelper
            , @NonNull final iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder
            , @Nullable final OnDeleteListener<M> onDeleteListener
            , @Nullable final ShareAttachmentListener onShareListener
            , @NonNull final OnClickViewMoreListener<M> onClickViewMoreListener
            , @Nullable final OnClickReplyMessageListener<M> onClickReplyMessageListener
            , @Nullable final OnSelectableListener<M> onSelectableListener) {
        super(messageContent, urlPreloadProvider, onDeleteListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
        this.mediaHelper = mediaHelper;
        this.mediaHelperBuilder = mediaHelperBuilder;
        this.onShareListener = onShareListener;
        // annimon's Stream.single() fails unless getPhotos() yields exactly one attachment; a null
        // list becomes an empty stream, so construction fails in that case too.
        this.attachment = Stream.ofNullable(messageContent.getPhotos()).single();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, I holder, int position, List<Object> payloads) {
        // The base text binding runs first, then the share button, then the player wiring.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(this.attachment, this.onShareListener, adapter.getMode());
        holder.bind(this.mediaHelper, this.mediaHelperBuilder, this.getMessageContent(), attachment, position);
    }

    abstract static class VoiceMessageItemItemViewHolder extends TextMessageItem.TextMessageItemViewHolder {

        VoiceMessageItemItemViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
        }

        abstract void bind(final MessageContentAttachment photo, final ShareAttachmentListener onShareListener, final int mode);

        abstract void bind(final iSchoolMediaHelper mediaHelper, final iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder, final MessageContent<?> messageContent, final MessageContentAttachment attachment, final int position);

        void bind(final SeekBar voiceSeekBar) {
            // Disabled so the seek bar only displays progress and cannot be dragged.
            voiceSeekBar.setEnabled(false);
        }

        /**
         * The share button shows only in mode 0 and is hidden while selecting, though its click
         * listener is set in both cases.
         */
        void bind(final ImageView shareImageView, final MessageContentAttachment photo, final ShareAttachmentListener onShareListener, final int mode) {
            // mode 0 is the adapter's idle mode
            if (mode == 0)
                shareImageView.setVisibility(View.VISIBLE);
            else
                shareImageView.setVisibility(View.GONE);
            shareImageView.setOnClickListener(v -> onShareListener.onShare(photo));
        }

        void bind(final ImageView imageView, final TextView textView, final View container, final FrameLayout frameLayout, final iSchoolMediaHelper audioPlayerHelper, final iSchoolMediaHelper.iSchoolMediaHelperBuilder audioPlayerHelperBuilder, final MessageContent<?> messageItem, final MessageContentAttachment attachment, final int position) {
            final String mTotalTimeStr;
            // Width holds seconds; multiplying by 1000L gives milliseconds as a long, for example
            // 75 becomes 75000 and formats as 01:15.
            mTotalTimeStr = CommonUtil.stringForTime(attachment.getWidth() * 1000L);
            // The message date, not a duration, fills the left half of the "left / total" label.
            final String duration = messageItem.getDate();
            LOGGER.debug("Position: {}, Duration: {}, Date: {}", position, mTotalTimeStr, duration);
            // Registers this row's container and start view with the helper for this position on
            // every bind, since the holder may have been recycled.
            audioPlayerHelper.addVideoPlayer(position, container, VoiceMessageItem.TAG, frameLayout, container.findViewById(R.id.start));
            imageView.setOnClickListener(v -> {
                // Play
                mAdapter.notifyItemChanged(audioPlayerHelper.getPlayPosition());
                audioPlayerHelper.setPlayPositionAndTag(position, VoiceMessageItem.TAG);
                audioPlayerHelperBuilder.setUrl(attachment.getPhotoUrl());
                audioPlayerHelper.prepare();
                mAdapter.notifyItemChanged(position);
            });
            imageView.setTag(this);

            // Only the row that the helper reports as playing for this position and tag starts
            // playback; all other rows just show the text.
            final boolean currentPlay = audioPlayerHelper.isCurrentViewPlaying(position, VoiceMessageItem.TAG);
            if (!currentPlay) {
                textView.setText(String.format("%s / %s", duration, mTotalTimeStr));
            } else {
                // The cast needs the helper's current player to be an iSchoolAudioPlayer; it then
                // updates the time label itself while the clip plays.
                final iSchoolAudioPlayer audioPlayer = (iSchoolAudioPlayer) audioPlayerHelper.getGsyVideoPlayer();
                audioPlayer.setDurationTextView(messageItem.getDate(), CommonUtil.stringForTime(attachment.getWidth() * 1000L), textView);
                audioPlayerHelper.startPlay();
            }
        }
    }
}
