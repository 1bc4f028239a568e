/*
 * Base row for a message list over FlexibleAdapter. It holds one MessageContent and lets the
 * adapter's text filter keep the rows whose message matches the constraint. Equality is defined by
 * that content.
 */
package hk.com.solderia.ischool.widget.message.items;

import eu.davidea.flexibleadapter.items.IFilterable;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

/**
 * Base of the rows of a conversation, each showing one MessageContent. The text filter matches the
 * message text; subclasses add their own fields.
 */
public abstract class MessageItem<VH extends FlexibleItemViewHolder, M extends AbstractMessage>
        extends FlexibleItem<VH>
        implements IFilterable<String> {

    private final MessageContent<M> messageContent;

    public MessageItem(MessageContent<M> messageContent) {
        this.messageContent = messageContent;
    }

    public MessageContent<M> getMessageContent() {
        return messageContent;
    }

    @Override
    public boolean filter(String constraint) {
        // Whether the text matches is decided by RecyclerViewProgressUtils.contain on the message
        // text alone.
        return RecyclerViewProgressUtils.contain(messageContent.getMessage(), constraint);
    }

    @Override
    public boolean equals(Object o) {
        // Any MessageItem subclass is equal to another one holding equal content, whatever its row
        // type; hashCode follows the same content.
        if (o instanceof MessageItem) {
            return messageContent.equals(((MessageItem<?, ?>) o).messageContent);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return messageContent.hashCode();
    }
}
