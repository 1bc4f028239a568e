/*
 * Shows one attachment thumbnail in the attachment picker's horizontal list, either a real
 * attachment or the trailing "add" tile. bindViewHolder picks a loader on the nested view holder
 * by file type, and the holder draws it with Glide into the attachment view. A delete button
 * appears only for real attachments and reports the holder's current position through
 * OnDeleteListener. equals and shouldNotifyChange compare URI and rotation angle, so that an edit
 * that only rotates a photo triggers a rebind.
 */
package hk.com.solderia.ischool.widget.attachment;

import android.net.Uri;
import android.view.View;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.MessageAddPhotoItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class AddedMessagePhotoItem extends FlexibleItem<AddedMessagePhotoItem.AddMessagePhotoItemViewHolder> {

    private final RequestManager requestManager;
    private final OnDeleteListener onDeleteListener;
    /**
     * Not final: setPhotoParam replaces it when the picker edits an attachment, and the next bind
     * draws from the new value.
     */
    private AttachmentItem attachmentItem;

    public AddedMessagePhotoItem(RequestManager requestManager, AttachmentItem attachmentItem, OnDeleteListener onDeleteListener) {
        this.requestManager = requestManager;
        this.attachmentItem = attachmentItem;
        this.onDeleteListener = onDeleteListener;
    }

    public AttachmentItem getPhotoParam() {
        return attachmentItem;
    }

    public void setPhotoParam(AttachmentItem attachmentItem) {
        this.attachmentItem = attachmentItem;
    }

    @Override
    public AddMessagePhotoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AddMessagePhotoItemViewHolder(view, adapter);
    }

    /**
     * The add tile loads the add icon and hides delete. Any other item is loaded by file type and
     * then gets a visible delete button wired to the shared listener.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AddMessagePhotoItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        if (attachmentItem.isNewItem()) {
            holder.loadNewItem(requestManager);
            holder.disableDelete();
        } else {
            switch (attachmentItem.getFileType()) {
                case "image":
                    holder.loadImage(requestManager, attachmentItem.getUri(), attachmentItem.getAngle());
                    break;
                case "pdf":
                    holder.loadPDF(requestManager, attachmentItem.getUri());
                    break;
                case "video":
                    holder.loadVideo(requestManager, attachmentItem.getUri());
                    break;
                // An unknown file type still shows the add icon, but unlike the add tile it keeps
                // a delete button so it can be removed.
                default: holder.loadNewItem(requestManager);
                    break;
            }
            holder.enableDelete(onDeleteListener);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.message_add_photo_item;
    }

    /**
     * Identity is the URI plus the angle, so rotating a photo from 0 to 90 makes the edited item
     * unequal to the old one even though the URI is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AddedMessagePhotoItem) {
            AddedMessagePhotoItem item = (AddedMessagePhotoItem) o;

            return Objects.equals(attachmentItem.getUri(), item.attachmentItem.getUri()) &&
                    attachmentItem.getAngle() == item.attachmentItem.getAngle();
        }
        return false;
    }

    /**
     * Returns true only for the same URI with a different angle. For example, the same URI with
     * angle 0 and then 90 gives true, while a different URI gives false. Other item types fall
     * back to the superclass decision.
     */
    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        if (newItem instanceof AddedMessagePhotoItem) {
            AddedMessagePhotoItem item = (AddedMessagePhotoItem) newItem;

            return Objects.equals(attachmentItem.getUri(), item.attachmentItem.getUri()) &&
                    attachmentItem.getAngle() != item.attachmentItem.getAngle();
        }
        return super.shouldNotifyChange(newItem);
    }

    /**
     * Every load method resets the video badge and hides the filename, because recycled holders
     * may still show state from a previous item.
     */
    static class AddMessagePhotoItemViewHolder extends FlexibleItemViewHolder {
        private final MessageAddPhotoItemBinding binding;

        AddMessagePhotoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = MessageAddPhotoItemBinding.bind(view);
        }

        void loadNewItem(RequestManager requestManager) {
            requestManager.load(R.drawable.message_add_photo).into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }

        /**
         * CenterCrop runs before Rotate, so the image is first cropped to the view and then turned
         * by angle degrees. The placeholder shows while loading and the error drawable shows if
         * loading fails.
         */
        void loadImage(RequestManager requestManager, Uri imageUri, int angle) {
            LOGGER.debug("Load image {} rotate to angle {}", imageUri.toString(), angle);
            requestManager.load(imageUri)
                    .transform(new MultiTransformation<>(new CenterCrop(), new Rotate(angle)))
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }

        void loadPDF(RequestManager requestManager, Uri pdfUri) {
            LOGGER.debug("Load PDF {}", pdfUri.toString());
            requestManager.load(pdfUri)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(false);
            binding.attachmentView.setFilename(false, null);
        }

        /**
         * asBitmap makes Glide decode a still frame from the video URI. isVideo(true) then marks
         * the thumbnail as a video.
         */
        void loadVideo(RequestManager requestManager, Uri videoUri) {
            LOGGER.debug("Load video thumbnail {}", videoUri.toString());
            requestManager.asBitmap()
                    .load(videoUri)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.error_placeholder)
                    .into(binding.attachmentView.getImageView());
            binding.attachmentView.isVideo(true);
            binding.attachmentView.setFilename(false, null);
        }

        void disableDelete() {
            binding.imgMessageDel.setVisibility(View.GONE);
        }

        /**
         * The position is read when the button is clicked, not when the holder is bound, so it
         * reflects any insertions or removals made since binding.
         */
        void enableDelete(OnDeleteListener onDeleteListener) {
            binding.imgMessageDel.setVisibility(View.VISIBLE);
            binding.imgMessageDel.setOnClickListener(v -> {
                onDeleteListener.onDeleteItem(getBindingAdapterPosition());
            });
        }
    }

    public interface OnDeleteListener {
        void onDeleteItem(int position);
    }
}
