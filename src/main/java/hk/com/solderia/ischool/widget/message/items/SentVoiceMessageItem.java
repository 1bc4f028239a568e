/*
 * Provides the list row for a sent voice message, building on VoiceMessageItem. On each bind the
 * item first runs the parent's binding. It then fills sender and channel, read status, center name
 * and tags. Search also matches tag text when the parent's filter fails. Unlike the other sent
 * rows, this one does no swipe setup: it neither takes nor applies a deletable flag. The holder
 * binds the generated binding once, registers the placeholder player's progress view, and maps
 * each inherited bind and highlight call onto this layout's views.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageContentTag;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.SentVoiceMessageItemBinding;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public class SentVoiceMessageItem<M extends AbstractMessage> extends VoiceMessageItem<SentVoiceMessageItem.SentVoiceMessageItemViewHolder, M> {

    /**
     * Arguments reach VoiceMessageItem in the same order they arrive. The media helper and builder
     * only pass through, for the parent's playback binding.
     */
    public SentVoiceMessageItem(MessageContent<M> messageContent,
                                GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                                iSchoolMediaHelper mediaHelper,
                                iSchoolMediaHelper.iSchoolMediaHelperBuilder mediaHelperBuilder,
                                OnDeleteListener<M> onDeleteListener,
                                ShareAttachmentListener shareAttachmentListener,
                                OnClickViewMoreListener<M> onClickViewMoreListener,
                                OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                OnSelectableListener<M> onSelectableListener) {
        super(messageContent, imageProvider, mediaHelper, mediaHelperBuilder, onDeleteListener, shareAttachmentListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
    }

    /**
     * No deletable flag is read here, so every sent voice holder is built the same way whatever
     * the message.
     */
    @Override
    public SentVoiceMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SentVoiceMessageItemViewHolder(view, adapter);
    }

    /**
     * The parent's binding runs first, then the sent-only fields. Overloads are selected by
     * argument type: two Strings for the channel, an int for the read status, one String for the
     * center and a list for the tags. No deletable setup follows, unlike the sent text and photo
     * rows.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SentVoiceMessageItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(getMessageContent().getSender(), getMessageContent().getMessageChannel());
        holder.bind(getMessageContent().getReadStatusRes());
        holder.bind(getMessageContent().getMessageCenter());
        holder.bind(getMessageContent().getTags());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sent_voice_message_item;
    }

    /**
     * The parent's filter is tried first. When it fails, null or empty tags give false, because
     * Stream.ofNullable turns null into an empty stream. Otherwise the result is true as soon as
     * one tag's text passes RecyclerViewProgressUtils.contain for the filter.
     */
    @Override
    public boolean filter(String nameFilter) {
        boolean result = super.filter(nameFilter);
        if (result) {
            return true;
        }

        return Stream.ofNullable(getMessageContent().getTags())
                .anyMatch(messageContentTag -> RecyclerViewProgressUtils.contain(messageContentTag.getText(), nameFilter));
    }

    /**
     * Holds only the generated binding. Playback, sharing and text fields are all set through the
     * inherited helpers.
     */
    static class SentVoiceMessageItemViewHolder extends VoiceMessageItemItemViewHolder {

        /**
         * Views of sent_voice_message_item, looked up once per holder.
         */
        private final SentVoiceMessageItemBinding binding;

        /**
         * Does no swipe setup: the root view is never cast to a SwipeLayout here.
         */
        SentVoiceMessageItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.binding = SentVoiceMessageItemBinding.bind(view);

            // The placeholder player's progress view is registered once per holder, after the
            // binding exists.
            bind(binding.dummyPlayer.progress);
        }

        /**
         * The attachment, the share listener and the status are applied to this layout's share
         * button.
         */
        @Override
        void bind(MessageContentAttachment attachment, ShareAttachmentListener shareAttachmentListener, int shareStatus) {
            bind(binding.messageShare, attachment, shareAttachmentListener, shareStatus);
        }

        /**
         * The placeholder start button and layout, the date view and the audio player view go to
         * the parent with the helper, the builder, the message, the attachment and the speed. This
         * holder keeps no playback state itself.
         */
        @Override
        void bind(iSchoolMediaHelper iSchoolMediaHelper, iSchoolMediaHelper.iSchoolMediaHelperBuilder iSchoolMediaHelperBuilder,
                  MessageContent<?> messageContent,
                  MessageContentAttachment messageContentAttachment,
                  int speed) {
            bind(binding.dummyPlayer.start, binding.messageDate, binding.dummyPlayer.layoutDummy, binding.messageAudioPlayer,
                    iSchoolMediaHelper, iSchoolMediaHelperBuilder,
                    messageContent,
                    messageContentAttachment,
                    speed);
        }

        /**
         * Maps the common row fields onto the message container, sender, text, date, type and
         * header views of this layout.
         */
        @Override
        void bind(int bg, String labelText, int labelTextColor,
                  String headerText, int headerColor,
                  String dateText, String typeText, int headerViewStatus) {
            bind(binding.layoutMessage, bg,
                    binding.messageSender, binding.messageText, binding.messageDate, binding.messageType,
                    binding.layoutHeader,
                    labelText, labelTextColor,
                    headerText, headerColor,
                    dateText, typeText, headerViewStatus);
        }

        /**
         * Delete button state, message and listener go to this layout's delete image, independent
         * of any swipe gesture.
         */
        @Override
        <M1 extends AbstractMessage> void bind(int buttonStatus,
                                               M1 messageContent,
                                               OnDeleteListener<M1> onDeleteListener) {
            bind(binding.imgMessageDel, buttonStatus, messageContent, onDeleteListener);
        }

        /**
         * Selection status and checked state go to this layout's select view.
         */
        @Override
        void bind(int status, boolean selected) {
            bind(binding.messageSelect, status, selected);
        }

        /**
         * Highlighting covers the sender, text, date and type views only.
         */
        @Override
        <M1 extends AbstractMessage> void highlight(String keyword, MessageContent<M1> messageContent) {
            highlight(binding.messageSender, binding.messageText, binding.messageDate, binding.messageType, keyword, messageContent);
        }

        /**
         * The header layout goes along with the channel view, so the parent helper can act on
         * both.
         */
        void bind(String sender, String channel) {
            super.bindMessageChannelTextView(binding.messageChannel, sender, channel, binding.layoutHeader);
        }

        /**
         * The read status value is shown in this layout's read-status image.
         */
        void bind(int status) {
            super.bindReadStatusImageView(binding.messageReadStatus, status);
        }

        /**
         * The center name goes to this layout's center text view.
         */
        void bind(String centerName) {
            super.bindCenterNameTextView(binding.messageCenter, centerName);
        }

        /**
         * Tags are rebuilt into this layout's chip group on each bind, so a reused holder drops
         * the previous message's tags.
         */
        void bind(List<MessageContentTag> tags) {
            super.bindChipGroup(binding.messageTags, tags);
        }
    }
}
