package hk.com.solderia.ischool.widget.message.items;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;

/**
 * Called when the "more" action of a message row is used (button or long press).
 */
public interface OnClickViewMoreListener<M extends AbstractMessage> {
    void onClickViewMore(int position, MessageContent<M> messageContent);
}
