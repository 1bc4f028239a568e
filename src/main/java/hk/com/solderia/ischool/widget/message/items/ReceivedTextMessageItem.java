/*
 * Provides the list row for a received text message, building on TextMessageItem. The item passes
 * its image provider and listeners to the parent, picks the layout, and splits rows into two view
 * types by whether the message is deletable. Its holder binds the generated view binding once. It
 * then answers each inherited bind and highlight call by passing this layout's own views to the
 * parent's helpers. The parent therefore fills the row without knowing which layout it is.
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
import hk.com.solderia.ischool.ui.databinding.ReceivedTextMessageItemBinding;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

public class ReceivedTextMessageItem<M extends AbstractMessage> extends TextMessageItem<ReceivedTextMessageItem.ReceivedTextTextMessageItemViewHolder, M> {

    public ReceivedTextMessageItem(MessageContent<M> messageContent,
                                   GlidePreloadModelProvider<MessageContentAttachment> imageProvider,
                                   OnDeleteListener<M> onDeleteListener,
                                   OnClickViewMoreListener<M> onClickViewMoreListener,
                                   OnClickReplyMessageListener<M> onClickReplyMessageListener,
                                   OnSelectableListener<M> onSelectableListener) {
        super(messageContent, imageProvider,
                onDeleteListener, onClickViewMoreListener,
                onClickReplyMessageListener,
                onSelectableListener);
    }

    @Override
    public ReceivedTextTextMessageItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The holder applies isDeletable only in its constructor, so a recycled holder keeps the
        // swipe setup of the item that created it; getItemViewType keeps the two setups apart.
        return new ReceivedTextTextMessageItemViewHolder(view, adapter, getMessageContent().isDeletable());
    }

    /**
     * Worked example: if the layout id is L, a deletable message reports L and a non-deletable one
     * reports -L. Android resource ids are positive, so the two types can never be equal.
     */
    @Override
    public int getItemViewType() {
        // Deletable and non-deletable rows must not share holders.
        return getMessageContent().isDeletable() ? getLayoutRes() : -getLayoutRes();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.received_text_message_item;
    }

    /**
     * Holds nothing but the generated binding. All row state is set through the inherited helpers
     * it calls.
     */
    static class ReceivedTextTextMessageItemViewHolder extends TextMessageItemViewHolder {

        /**
         * Views of received_text_message_item, looked up once per holder and reused for every item
         * the holder later shows.
         */
        private final ReceivedTextMessageItemBinding binding;

        ReceivedTextTextMessageItemViewHolder(View view, FlexibleAdapter adapter, boolean isDeletable) {
            super(view, adapter);
            this.binding = ReceivedTextMessageItemBinding.bind(view);

            // The layout root must be a SwipeLayout, or this cast throws. The rear right view goes
            // to the inherited swipe setup together with the flag, once per holder.
            bind((SwipeLayout) itemView, binding.rearRightView, isDeletable);
        }

        /**
         * Supplies the message container, sender, text, date, type and header views, so the
         * inherited helper can apply the background, label, header, date and type values to them.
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
         * Routes the delete button state, the message and its listener to this layout's delete
         * image.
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
         * Keyword highlighting covers only the sender, text, date and type views; the header and
         * label are left as bound.
         */
        @Override
        <M1 extends AbstractMessage> void highlight(String keyword, MessageContent<M1> messageContent) {
            highlight(binding.messageSender, binding.messageText, binding.messageDate, binding.messageType, keyword, messageContent);
        }
    }
}
