/*
 * Turns one ImageItem into a list row for a FlexibleAdapter. On bind the card takes its shape from
 * the image's width and height, and the image load uses a request built by the shared preload
 * provider. On unbind that load is cleared through the same provider's RequestManager.
 * setPreloadModelProvider must be called before the item is first bound, since bind and unbind
 * both use the provider without a null check.
 */
package hk.com.solderia.ischool.widget.imageslider.imagecards;

import android.view.View;

import com.bumptech.glide.RequestBuilder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.AspectRatioLayout;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;
import hk.com.solderia.ischool.widget.recycleview.CustomViewPreloadSizeProvider;

import java.util.List;

/**
 * One card of ImageCardsView: the image at its own aspect ratio, loaded through the view's
 * preload provider.
 */
public class ImageCardItem extends FlexibleItem<ImageCardItem.ImageCardItemViewHolder> {

    private final ImageItem imageItem;
    private CustomViewPreloadSizeProvider<ImageCardItem> preloadModelProvider;

    public ImageCardItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setPreloadModelProvider(CustomViewPreloadSizeProvider<ImageCardItem> preloadModelProvider) {
        this.preloadModelProvider = preloadModelProvider;
    }

    @Override
    public boolean equals(Object o) {
        // Cards are equal when their images are equal, so two cards for the same ImageItem count
        // as one item; hashCode uses the same field so the two stay consistent.
        if (o instanceof ImageCardItem) {
            return imageItem.equals(((ImageCardItem) o).imageItem);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return imageItem.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_card_item;
    }

    @Override
    public ImageCardItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ImageCardItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageCardItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The request is built the same way the preloader builds it, so an image loaded ahead can
        // be served from the same cache entry.
        holder.bind(imageItem, preloadModelProvider.getPreloadRequestBuilder(this));
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageCardItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Clearing the request on the image view stops a load still running and keeps a recycled
        // holder from showing this image in another row.
        preloadModelProvider.getRequestManager().clear(holder.attachmentView.getImageView());
    }

    static class ImageCardItemViewHolder extends FlexibleItemViewHolder {

        private final AspectRatioLayout ratioLayout;
        private final AttachmentView attachmentView;

        ImageCardItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The layout's root view must be an AspectRatioLayout, or this cast fails.
            ratioLayout = (AspectRatioLayout) view;
            attachmentView = view.findViewById(R.id.image_card_item_attachment);
        }

        void bind(ImageItem imageItem, RequestBuilder<?> requestBuilder) {
            // Unknown sizes fall back to a square card.
            int width = imageItem.getWidth();
            int height = imageItem.getHeight();
            // The ratio is height over width: an 800 by 600 image gives 0.75, and a width or
            // height of 0 or less gives 1.
            ratioLayout.setRatio(width > 0 && height > 0 ? (float) height / width : 1f);
            // A null builder leaves the image view without a new load.
            if (requestBuilder != null) {
                requestBuilder.into(attachmentView.getImageView());
            }
            attachmentView.isVideo(imageItem.isVideo());
            attachmentView.setFilename(false, null);
        }
    }
}
