/*
 * Supplies the slider row to a FlexibleAdapter. Bind gives every slide item a fresh preload
 * provider, then passes the slides, a page-dot decoration, the page saved in the
 * ImageSliderService and the listener to the ImageSlider. The holder registers a snap listener
 * that writes each settled page back to the service, and the next bind reads that page to choose
 * where to start.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.imageslider.decorations.CirclePagerIndicatorDecoration;
import hk.com.solderia.ischool.widget.imageslider.services.ImageSliderService;

import java.util.List;

/**
 * First row of the notification centre: a slider of the center's slides with page dots. The page
 * shown is kept in the ImageSliderService, so a rebuilt list opens on the same slide.
 */
public class ImageSliderHeaderItem extends FlexibleItem<ImageSliderHeaderItem.ImageSliderHeaderItemViewHolder> {

    /**
     * The slides shown; this item's equality and hash rest on this list alone.
     */
    private final List<SlideRecordItem> slideRecordItems;
    private final ImageSliderService imageSliderService;
    private final RequestManager requestManager;
    private final ImageSlider.Listener<SlideRecord> listener;

    public ImageSliderHeaderItem(List<SlideRecordItem> slideRecordItems,
                                 ImageSliderService imageSliderService,
                                 RequestManager requestManager,
                                 ImageSlider.Listener<SlideRecord> listener) {
        this.slideRecordItems = slideRecordItems;
        this.imageSliderService = imageSliderService;
        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the slide lists are equal. The service, request manager and listener are not
        // compared, which matches hashCode.
        return o instanceof ImageSliderHeaderItem
                && ((ImageSliderHeaderItem) o).slideRecordItems.equals(slideRecordItems);
    }

    @Override
    public int hashCode() {
        return slideRecordItems.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_slider_header_item;
    }

    @Override
    public ImageSliderHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ImageSliderHeaderItemViewHolder(view, adapter, imageSliderService);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ImageSliderHeaderItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // Created anew on each bind and given the RequestManager; every slide item receives this
        // same provider.
        final ImageSlider.ItemPreloadSizeProvider<SlideRecordItem.SlideRecordItemViewHolder, SlideRecord, SlideRecordItem> preloadSizeProvider =
                new ImageSlider.ItemPreloadSizeProvider<SlideRecordItem.SlideRecordItemViewHolder, SlideRecord, SlideRecordItem>() {};
        preloadSizeProvider.setRequestManager(requestManager);
        // Done before setRecords, so the slider receives items that already carry the provider.
        for (SlideRecordItem item : slideRecordItems) {
            item.setPreloadModelProvider(preloadSizeProvider);
        }

        // A 20dp band for the dots; the decoration derives its dot size from this height.
        final int indicatorHeight = Ui.convertDpToPixel(holder.itemView.getContext(), 20);
        // Opens on the page saved in the service rather than always on the first.
        holder.slider.setRecords(preloadSizeProvider, new CirclePagerIndicatorDecoration(indicatorHeight),
                slideRecordItems, imageSliderService.getPosition(), listener);
    }

    static class ImageSliderHeaderItemViewHolder extends FlexibleItemViewHolder {

        private final ImageSlider<SlideRecordItem.SlideRecordItemViewHolder, SlideRecord, SlideRecordItem> slider;

        @SuppressWarnings("unchecked")
        ImageSliderHeaderItemViewHolder(View view, FlexibleAdapter adapter, ImageSliderService imageSliderService) {
            super(view, adapter);
            slider = view.findViewById(R.id.image_slider_header_item_slider);
            // The settled page is remembered, so the next list opens on it.
            slider.addSnapOnScrollListener(ImageSlider.SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    (position, item) -> imageSliderService.setPosition(position));
        }
    }
}
