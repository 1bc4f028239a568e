/*
 * Concrete photo message item for received messages. It supplies the received-photo layout and a
 * view holder whose overrides forward each abstract bind, highlight and unbind hook to the shared
 * helpers, together with the matching views from ReceivedPhotoMessageItemBinding. Whether the
 * message is deletable is fixed when the holder is created, because that is when the swipe layout
 * is configured. For this reason getItemViewType gives deletable and non-deletable items separate
 * view types. The constructor only forwards the content and listeners to PhotoMessageItem.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ReceivedPhotoMessageItemBinding;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public class ReceivedPhotoMessageItem<M extends AbstractMessage>
        extends PhotoMessageItem<ReceivedPhotoMessageItem.ReceivedPhotoTextMessageItemViewHolder, M> {

    public ReceivedPhotoMessageItem(
            MessageContent<M> messageContent,
            GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider,
            OnClickImageListener<M> onClickImageListener,
            ShareAttachmentListener onShareListener,
            OnDeleteListener<M> onDeleteListener,
            OnClickViewMoreListener<M> onClickViewMoreListener,
            OnClickReplyMessageListener<M> onClickReplyMessageListener,
            OnSelectableListener<M> onSelectableListener) {

        super(messageContent, preloadModelProvider, onClickImageListener, onShareListener,
                onDeleteListener, onClickViewMoreListener, onClickReplyMessageListener, onSelectableListener);
    }

    @Override
    public ReceivedPhotoTextMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The deletable flag is read once here and built into the holder's swipe setup; later
        // binds do not change it.
        return new ReceivedPhotoTextMessageItemViewHolder(view, adapter, getMessageContent().isDeletable());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.received_photo_message_item;
    }

    /**
     * With a layout id L, a deletable item reports L and a non-deletable item reports -L. Both
     * kinds of holder still inflate the same layout.
     */
    @Override
    public int getItemViewType() {
        // Deletable and non-deletable items use separate view types so their holders are never shared.
        return getMessageContent().isDeletable() ? getLayoutRes() : -getLayoutRes();
    }

    static class ReceivedPhotoTextMessageItemViewHolder extends PhotoTextMessageItemViewHolder {

        private final ReceivedPhotoMessageItemBinding binding;

        ReceivedPhotoTextMessageItemViewHolder(View view, FlexibleAdapter adapter, boolean deletable) {
            super(view, adapter);
            binding = ReceivedPhotoMessageItemBinding.bind(view);
            // The layout's root must be a SwipeLayout, because itemView is cast to it. The rear
            // right view and the deletable flag are handed together to the base holder.
            bind((SwipeLayout) itemView, binding.rearRightView, deletable);
        }

        @Override
        void bind(int readStatusImgRes, String sender, int senderColor, String messageDate,
                  int messageDateColor, String messageType, String message,
                  int textColor) {

            // Forwards the text-message fields to the base helper, pairing each value with the
            // view in this layout that shows it.
            bind(binding.layoutMessage, readStatusImgRes, binding.messageSender, binding.messageText,
                    binding.messageDate, binding.messageType, binding.layoutHeader, sender,
                    senderColor, messageDate, messageDateColor, messageType, message, textColor);
        }

        @Override
        <M extends AbstractMessage> void bind(int selectionMode, M message, OnDeleteListener<M> onDeleteListener) {
            // Hands this layout's delete icon to the base helper, together with the selection
            // mode, the message and the delete listener.
            bind(binding.imgMessageDel, selectionMode, message, onDeleteListener);
        }

        @Override
        void bind(int selectionMode, boolean isSelected) {
            // Hands this layout's selection marker to the base helper, along with the mode and the
            // selected state.
            bind(binding.messageSelect, selectionMode, isSelected);
        }

        @Override
        <M extends AbstractMessage> void highlight(String constraint, MessageContent<M> messageContent) {
            // Highlighting covers only the sender, text, date and type views; the photo captions
            // are not passed.
            highlight(binding.messageSender, binding.messageText, binding.messageDate, binding.messageType,
                    constraint, messageContent);
        }

        @Override
        void bind(GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider,
                  List<MessageContentAttachment> attachments, View.OnClickListener onClickListener,
                  ShareAttachmentListener onShareListener, int mode) {

            // Supplies this layout's photo container and share icon to the shared photo binding in
            // PhotoMessageItem's holder.
            super.bind(
                    binding.messagePhotoLayout, binding.messageShare, preloadModelProvider,
                    attachments, onClickListener, onShareListener, mode
            );
        }

        @Override
        void unbind(RequestManager requestManager) {
            // Clears and empties the same container that bind filled, so every photo load started
            // for this item is cancelled.
            unbind(binding.messagePhotoLayout, requestManager);
        }
    }

}
