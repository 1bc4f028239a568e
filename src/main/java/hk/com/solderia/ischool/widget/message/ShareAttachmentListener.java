package hk.com.solderia.ischool.widget.message;

import hk.com.solderia.backend.message.data.MessageContentAttachment;

/**
 * Called when the share button of a message attachment is tapped.
 */
public interface ShareAttachmentListener {
    void onShare(MessageContentAttachment attachment);
}
