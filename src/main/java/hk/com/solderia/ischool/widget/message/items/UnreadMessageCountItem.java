/*
 * Row that shows its content's message text on a fixed background colour. It gives FlexibleAdapter
 * its layout and holder and fills the holder on each bind. Filtering and equality come from
 * MessageItem, so it matches and compares by its content like any other message row.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Divider row of a conversation that marks where the unread messages begin, e.g. "2 UNREAD
 * MESSAGES". Its text is the content's message.
 */
public class UnreadMessageCountItem<M extends AbstractMessage>
        extends MessageItem<UnreadMessageCountItem.UnreadMessageCountItemViewHolder, M> {

    /**
     * A packed colour value, not a resource id, as the ColorInt annotation marks.
     */
    private final @ColorInt int backgroundColor;

    public UnreadMessageCountItem(MessageContent<M> messageContent, @ColorInt int backgroundColor) {
        super(messageContent);
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.unread_message_count_item;
    }

    @Override
    public UnreadMessageCountItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new UnreadMessageCountItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, UnreadMessageCountItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.messageView.setText(getMessageContent().getMessage());
        // Set on every bind because holders are reused across rows and would otherwise keep the
        // previous row's colour.
        holder.itemView.setBackgroundColor(backgroundColor);
    }

    static class UnreadMessageCountItemViewHolder extends FlexibleItemViewHolder {

        private final TextView messageView;

        UnreadMessageCountItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The text view is looked up once per holder and reused on each bind.
            messageView = view.findViewById(R.id.unread_message_count_item_message);
        }
    }
}
