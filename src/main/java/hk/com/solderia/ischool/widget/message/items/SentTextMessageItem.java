/*
 * Provides the list row for a sent text message, building on TextMessageItem. On each bind the
 * item first runs the parent's binding. It then adds the sent-only fields: sender and channel,
 * read status, center name and tags. Last, it reapplies the swipe-to-delete setup for the current
 * message. Search falls back to tag text when the parent's filter does not match. The holder binds
 * the generated binding once and routes every inherited bind and highlight call, plus its own
 * overloads, to this layout's views.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.annimon.stream.Stream;
import com.daimajia.swipe.SwipeLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageContentTag;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.SentTextMessageItemBinding;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public class SentTextMessageItem<M extends AbstractMessage> extends TextMessageItem<SentTextMessageItem.SentTextTextMessageItemViewHolder, M> {

    /**
     * This constructor takes the view-more listener before the delete listener, while the super
     * call passes the delete listener first. The distinct listener types let the compiler catch a
     * swapped order.
     */
    public SentTextMessageItem(final MessageContent<M> messageContent,
                               GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                               OnClickViewMoreListener<M> onClickViewMoreListener,
                               final OnDeleteListener<M> onDeleteListener,
                               OnClickReplyMessageListener<M> onClickReplyMessageListener,
                               OnSelectableListener<M> onSelectableListener) {
        super(messageContent, imageProvider,
                onDeleteListener, onClickViewMoreListener,
                onClickReplyMessageListener,
                onSelectableListener);
    }

    @Override
    public SentTextTextMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // isDeletable reaches the swipe setup through the holder's constructor and again on every
        // bind, so a recycled holder follows its current item.
        return new SentTextTextMessageItemViewHolder(view, adapter, getMessageContent().isDeletable());
    }

    /**
     * The parent's binding runs before the sent-only fields, and the deletable setup runs last.
     * The overload for each call is chosen from its argument types: two Strings select the
     * channel, an int the read status, one String the center and a list the tags.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SentTextTextMessageItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(getMessageContent().getSender(), getMessageContent().getMessageChannel());
        holder.bind(getMessageContent().getReadStatusRes());
        holder.bind(getMessageContent().getMessageCenter());
        holder.bind(getMessageContent().getTags());
        holder.bindDeletable(getMessageContent().isDeletable());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sent_text_message_item;
    }

    /**
     * Worked example: if the parent's filter rejects the message and the tags are null or empty,
     * the stream is empty and the result is false. If any tag's text passes
     * RecyclerViewProgressUtils.contain for the filter, the result is true, and the remaining tags
     * are not checked.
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
     * Carries only the generated binding. Its extra overloads exist for the sent-only fields the
     * parent item binds.
     */
    static class SentTextTextMessageItemViewHolder extends TextMessageItemViewHolder {

        /**
         * Views of sent_text_message_item, looked up once in the constructor.
         */
        private final SentTextMessageItemBinding binding;

        SentTextTextMessageItemViewHolder(View view, FlexibleAdapter adapter, boolean isDeletable) {
            super(view, adapter);
            this.binding = SentTextMessageItemBinding.bind(view);

            // The binding must be set before this call, because the swipe setup reads the rear
            // right view from it.
            bindDeletable(isDeletable);
        }

        /**
         * Called at construction and again from every bindViewHolder. The cast requires the layout
         * root to be a SwipeLayout.
         */
        void bindDeletable(boolean isDeletable) {
            bind((SwipeLayout) itemView, binding.rearRightView, isDeletable);
        }

        /**
         * Maps the common text-row fields onto the message container, sender, text, date, type and
         * header views.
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

        void bind(String centerName) {
            super.bindCenterNameTextView(binding.messageCenter, centerName);
        }

        /**
         * Tags are rebuilt into this layout's chip group on each bind.
         */
        void bind(List<MessageContentTag> tags) {
            super.bindChipGroup(binding.messageTags, tags);
        }
    }
}
