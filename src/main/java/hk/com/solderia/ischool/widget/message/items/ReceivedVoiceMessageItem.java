/*
 * Provides the list row for a received voice message, building on VoiceMessageItem. The item
 * forwards the media helper, its builder, the listeners and the image provider to the parent. It
 * chooses the layout and keeps deletable and non-deletable messages in separate view types. Its
 * holder binds the generated binding once, then sets up swipe and the placeholder player's
 * progress view in its constructor. After that it answers each inherited bind and highlight call
 * by handing this layout's views to the parent's helpers, including both the placeholder player
 * and the audio player view.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ReceivedVoiceMessageItemBinding;
import hk.com.solderia.ischool.widget.media.helper.iSchoolMediaHelper;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

public class ReceivedVoiceMessageItem<M extends AbstractMessage> extends VoiceMessageItem<ReceivedVoiceMessageItem.ReceivedVoiceMessageItemViewHolder, M> {

    /**
     * Every argument reaches VoiceMessageItem unchanged and in the same order. The media helper
     * and builder only pass through here; this class never uses them itself.
     */
    public ReceivedVoiceMessageItem(MessageContent<M> messageContent,
                                    GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                                    iSchoolMediaHelper iSchoolMediaHelper,
                                    iSchoolMediaHelper.iSchoolMediaHelperBuilder iSchoolMediaHelperBuilder,
                                    OnDeleteListener<M> onDeleteListener,
                                    ShareAttachmentListener shareAttachmentListener,
                                    OnClickViewMoreListener<M> onClickViewMoreListener,
                                    OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                    OnSelectableListener<M> onSelectableListener) {
        super(messageContent, imageProvider,
                iSchoolMediaHelper, iSchoolMediaHelperBuilder,
                onDeleteListener, shareAttachmentListener, onClickViewMoreListener,
                onClickReplyMessageListener,
                onSelectableListener);
    }

    @Override
    public ReceivedVoiceMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // isDeletable is applied only in the holder's constructor, so a recycled holder keeps the
        // swipe setup of the item that created it; getItemViewType keeps the two setups apart.
        return new ReceivedVoiceMessageItemViewHolder(view, adapter, getMessageContent().isDeletable());
    }

    /**
     * Worked example: for layout id L, a deletable voice message reports L and a non-deletable one
     * -L. Since resource ids are positive, a holder built with swipe enabled is never handed to a
     * non-deletable message, and the reverse also holds.
     */
    @Override
    public int getItemViewType() {
        // Deletable and non-deletable rows must not share holders.
        return getMessageContent().isDeletable() ? getLayoutRes() : -getLayoutRes();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.received_voice_message_item;
    }

    /**
     * Keeps only the generated binding. Playback and display state are set through the inherited
     * helpers.
     */
    static class ReceivedVoiceMessageItemViewHolder extends VoiceMessageItemItemViewHolder {

        /**
         * Views of received_voice_message_item, looked up once in the constructor.
         */
        private final ReceivedVoiceMessageItemBinding binding;

        /**
         * The binding must exist before the two setup calls below, because both read views from
         * it. Neither call is repeated on later binds.
         */
        ReceivedVoiceMessageItemViewHolder(View view, FlexibleAdapter adapter, boolean isDeletable) {
            super(view, adapter);
            this.binding = ReceivedVoiceMessageItemBinding.bind(view);

            // The cast requires the layout root to be a SwipeLayout. The deletable flag fixed here
            // stays with the holder for its whole life.
            bind((SwipeLayout) itemView, binding.rearRightView, isDeletable);
            // The placeholder player's progress view is registered once per holder rather than on
            // each bind.
            bind(binding.dummyPlayer.progress);
        }

        /**
         * The attachment, the share listener and the share status are applied to this layout's
         * share button.
         */
        @Override
        void bind(MessageContentAttachment attachment, ShareAttachmentListener shareAttachmentListener, int shareStatus) {
            bind(binding.messageShare, attachment, shareAttachmentListener, shareStatus);
        }

        /**
         * The parent receives the placeholder start button, the date view, the placeholder layout
         * and the audio player view. It also receives the helper, the builder, the message, the
         * attachment and the speed. This holder keeps no playback state of its own.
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
         * Maps the common text-row fields onto the message container, sender, text, date, type and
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
         * Delete button state, message and listener go to this layout's delete image.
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
    }
}
