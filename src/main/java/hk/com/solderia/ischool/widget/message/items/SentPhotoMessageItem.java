/*
 * Provides the list row for a sent photo message, building on PhotoMessageItem. On each bind the
 * item first runs the parent's binding. It then fills the fields only sent rows show: sender and
 * channel, read status, center name and tags. Finally it reapplies the swipe-to-delete setup for
 * the current message. Search also matches tag text when the parent's filter rejects the message.
 * The holder binds the generated binding once and maps each inherited bind, unbind and highlight
 * call, plus its own overloads, onto this layout's views.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageContentTag;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.SentPhotoMessageItemBinding;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public class SentPhotoMessageItem<M extends AbstractMessage> extends PhotoMessageItem<SentPhotoMessageItem.SentPhotoTextMessageItemViewHolder, M> {

    /**
     * The view-more listener comes before the delete listener here, but the super call passes the
     * delete listener first. The two listener types differ, so the compiler rejects a mismatched
     * order.
     */
    public SentPhotoMessageItem(MessageContent<M> messageContent,
                                GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                                OnClickImageListener<M> onClickImageListener, ShareAttachmentListener shareAttachmentListener,
                                OnClickViewMoreListener<M> onClickViewMoreListener,
                                OnDeleteListener<M> onDeleteListener,
                                OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                OnSelectableListener<M> onSelectableListener) {
        super(messageContent, imageProvider, onClickImageListener, shareAttachmentListener, onDeleteListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
    }

    /**
     * This class has no getItemViewType override, so deletable and non-deletable messages may
     * share a holder. The flag given here is only the holder's starting state; bindViewHolder
     * corrects it.
     */
    @Override
    public SentPhotoTextMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SentPhotoTextMessageItemViewHolder(view, adapter, getMessageContent().isDeletable());
    }

    /**
     * The parent's binding runs first, then the sent-only fields. Overloads are picked by the
     * static argument types: two Strings give the channel, an int gives the read status, one
     * String gives the center and a list gives the tags. The deletable setup comes last, so a
     * recycled holder always matches the message it now shows.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SentPhotoTextMessageItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(getMessageContent().getSender(), getMessageContent().getMessageChannel());
        holder.bind(getMessageContent().getReadStatusRes());
        holder.bind(getMessageContent().getMessageCenter());
        holder.bind(getMessageContent().getTags());
        holder.bindDeletable(getMessageContent().isDeletable());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sent_photo_message_item;
    }

    /**
     * The parent's filter is tried first, and a match returns at once. Otherwise the tags are
     * searched. If the tags are null, Stream.ofNullable yields an empty stream and anyMatch
     * returns false; an empty list also gives false. Otherwise the search stops at the first tag
     * whose text passes RecyclerViewProgressUtils.contain for the filter.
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

    static class SentPhotoTextMessageItemViewHolder extends PhotoTextMessageItemViewHolder {

        /**
         * Views of sent_photo_message_item, looked up once and reused across rebinds.
         */
        private final SentPhotoMessageItemBinding binding;

        SentPhotoTextMessageItemViewHolder(View view, FlexibleAdapter adapter, boolean isDeletable) {
            super(view, adapter);
            this.binding = SentPhotoMessageItemBinding.bind(view);

            // The layout root must be a SwipeLayout, or this cast throws. isDeletable is applied
            // here and again on every bind, so a recycled holder follows its current item.
            bindDeletable(isDeletable);
        }

        /**
         * Runs from the constructor and from every bindViewHolder. The cast needs a SwipeLayout
         * root, and the rear right view is handed over with the flag.
         */
        void bindDeletable(boolean isDeletable) {
            bind((SwipeLayout) itemView, binding.rearRightView, isDeletable);
        }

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

        @Override
        <M1 extends AbstractMessage> void bind(int buttonStatus,
                                               M1 messageContent,
                                               OnDeleteListener<M1> onDeleteListener) {
            bind(binding.imgMessageDel, buttonStatus, messageContent, onDeleteListener);
        }

        @Override
        void bind(int status, boolean selected) {
            bind(binding.messageSelect, status, selected);
        }

        @Override
        <M1 extends AbstractMessage> void highlight(String keyword, MessageContent<M1> messageContent) {
            highlight(binding.messageSender, binding.messageText, binding.messageDate, binding.messageType, keyword, messageContent);
        }

        /**
         * Passes this layout's photo layout and share button to the parent, together with the
         * provider, the attachments, the click and share listeners and the button status.
         */
        @Override
        void bind(GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                  List<MessageContentAttachment> attachments,
                  View.OnClickListener imageClickListener,
                  ShareAttachmentListener shareAttachmentListener,
                  int buttonStatus) {
            super.bind(binding.messagePhotoLayout, binding.messageShare, imageProvider, attachments, imageClickListener, shareAttachmentListener, buttonStatus);
        }

        /**
         * Hands the same photo layout that bind fills to the parent's unbind, along with the given
         * RequestManager.
         */
        @Override
        void unbind(RequestManager requestManager) {
            unbind(binding.messagePhotoLayout, requestManager);
        }

        /**
         * The header layout is passed along with the channel view, so the parent helper can act on
         * the header as well as the text.
         */
        void bind(String sender, String channel) {
            super.bindMessageChannelTextView(binding.messageChannel, sender, channel, binding.layoutHeader);
        }

        /**
         * The read status value goes to this layout's read-status image.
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
         * Tags are rendered into this layout's chip group on every bind, replacing what the holder
         * showed for a previous message.
         */
        void bind(List<MessageContentTag> tags) {
            super.bindChipGroup(binding.messageTags, tags);
        }
    }
}
