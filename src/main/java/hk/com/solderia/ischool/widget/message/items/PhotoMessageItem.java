/*
 * Adds a row of attachment images to a text message item. On bind, a container is filled with one
 * MessagePhotoView per attachment and a share button is set up; on unbind, each photo's Glide load
 * is cancelled before the container is emptied. The abstract holder keeps this logic in helpers
 * that take the container and the share button as arguments, and each concrete holder implements
 * the abstract bind and unbind by passing in its own views. One GlidePreloadModelProvider supplies
 * both the request builder for each attachment and the RequestManager used to clear those
 * requests.
 */
package hk.com.solderia.ischool.widget.message.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.ischool.widget.message.ShareAttachmentListener;
import hk.com.solderia.ischool.widget.recycleview.glide.GlidePreloadModelProvider;

import java.util.List;

public abstract class PhotoMessageItem<I extends PhotoMessageItem.PhotoTextMessageItemViewHolder,
        M extends AbstractMessage> extends TextMessageItem<I, M> {

    /**
     * Also handed to the superclass. It is kept here to build one photo request per attachment and
     * to get the RequestManager that clears those requests on unbind.
     */
    private final GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider;
    private final OnClickImageListener<M> onClickImageListener;
    private final ShareAttachmentListener onShareListener;

    PhotoMessageItem(MessageContent<M> messageContent,
                     GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider,
                     OnClickImageListener<M> onClickImageListener,
                     ShareAttachmentListener onShareListener,
                     OnDeleteListener<M> onDeleteListener,
                     OnClickViewMoreListener<M> onClickViewMoreListener,
                     OnClickReplyMessageListener<M> onClickReplyMessageListener,
                     OnSelectableListener<M> onSelectableListener) {

        super(messageContent, preloadModelProvider, onDeleteListener, onClickViewMoreListener,
                onClickReplyMessageListener, onSelectableListener);
        this.preloadModelProvider = preloadModelProvider;
        this.onClickImageListener = onClickImageListener;
        this.onShareListener = onShareListener;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, I holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Every photo in the message gets the same click listener, which reports the whole
        // MessageContent rather than the tapped attachment. The adapter's current mode decides
        // whether sharing is shown.
        holder.bind(preloadModelProvider, getMessageContent().getPhotos(),
                v -> onClickImageListener.onClick(getMessageContent()), onShareListener, adapter.getMode());
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, I holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        RequestManager requestManager = preloadModelProvider.getRequestManager();
        // Runs after the superclass unbind and uses the provider's RequestManager, so the photo
        // loads started in bind are cancelled.
        holder.unbind(requestManager);
    }

    public interface OnClickImageListener<M extends AbstractMessage> {
        void onClick(MessageContent<M> messageContent);
    }

    /**
     * Concrete holders implement the two abstract methods by passing their own photo container and
     * share icon to the package-private helpers below.
     */
    abstract static class PhotoTextMessageItemViewHolder extends TextMessageItemViewHolder {

        PhotoTextMessageItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        abstract void bind(GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider,
                           List<MessageContentAttachment> attachments,
                           View.OnClickListener onClickListener, ShareAttachmentListener onShareListener, int mode);

        abstract void unbind(RequestManager requestManager);

        void bind(LinearLayoutCompat layoutPhotos, ImageView imgShare,
                  GlidePreloadModelProvider<MessageContentAttachment> preloadModelProvider,
                  List<MessageContentAttachment> attachments, View.OnClickListener onClickListener,
                  ShareAttachmentListener onShareListener, int mode) {

            Context context = getContentView().getContext();
            // The container is rebuilt from scratch on every bind, so photo views left from the
            // message a recycled holder showed before are dropped. An empty attachment list leaves
            // the container empty and hides sharing.
            layoutPhotos.removeAllViews();

            for (int i = 0; i < attachments.size(); i++) {
                MessageContentAttachment attachment = attachments.get(i);
                MessagePhotoView photoLayout = new MessagePhotoView(context);
                photoLayout.bind(preloadModelProvider.getPreloadRequestBuilder(attachment),
                        attachment.isPDF() ? attachment.getPdfFileName() : "",
                        attachment.getFileType(), onClickListener);
                layoutPhotos.addView(photoLayout);
            }

            // Sharing acts on one attachment, so it is offered only when there is exactly one.
            // With none or two or more, the button is hidden. For example, a single photo in mode
            // 0 shows the button, and the same photo in any other mode hides it.
            if (attachments.size() == 1) {
                // Share is only offered outside of selection mode
                if (mode == 0) {
                    imgShare.setVisibility(View.VISIBLE);
                } else {
                    imgShare.setVisibility(View.GONE);
                }

                // The listener is set whatever the mode, since only the button's visibility
                // depends on the mode.
                imgShare.setOnClickListener(v -> onShareListener.onShare(attachments.get(0)));
            } else {
                imgShare.setVisibility(View.GONE);
                // Clearing the listener stops a recycled holder from sharing an attachment of the
                // message it showed before.
                imgShare.setOnClickListener(null);
            }
        }

        void unbind(LinearLayoutCompat layoutPhotos, RequestManager requestManager) {
            // Each child's load is cleared before removeAllViews, so a pending request does not
            // complete into a detached view. The instanceof check skips any child that is not a
            // MessagePhotoView.
            for (int i = 0; i < layoutPhotos.getChildCount(); i++) {
                View child = layoutPhotos.getChildAt(i);
                if (child instanceof MessagePhotoView) {
                    ((MessagePhotoView) child).clear(requestManager);
                }
            }
            layoutPhotos.removeAllViews();
        }
    }
}
