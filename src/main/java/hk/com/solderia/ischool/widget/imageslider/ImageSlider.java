/*
 * Shows a list of image items in a horizontal list that scrolls one page at a time, through a
 * FlexibleAdapter, and preloads their images with Glide. The first call to setRecords builds the
 * adapter, the preloader, the item decoration and the click routing. Later calls only replace the
 * items. Every call then scrolls to the selected position after a short delay. A nested
 * PagerSnapHelper subclass finds the position of the snapped item, and SnapOnScrollListener tells
 * a listener when that position changes. Each item holds its wrapped model and a preload size
 * provider, which builds the Glide request and supplies the request manager the item uses.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.CustomViewPreloadSizeProvider;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider<VH extends FlexibleItemViewHolder, I, VI extends ImageSlider.Item<VH, I, VI>> extends RecyclerView {

    /**
     * Number of items ahead of the visible ones that RecyclerViewPreloader asks Glide to load
     * while the user scrolls.
     */
    private static final int PRELOAD_SIZE = 15;

    /**
     * Stays null until the first setRecords call and is reused afterwards, so getAdapter returns
     * null until records have been set.
     */
    private FlexibleAdapter<VI> adapter;
    private LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The horizontal, non-reversed layout and the pager snap helper make a fling settle on a
     * single item instead of coasting across several.
     */
    private void init(Context context) {
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);

        snapHelper = new SnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Each call adds one more listener, so calling it twice makes both listeners fire on every
     * snap change.
     */
    public void addSnapOnScrollListener(SnapOnScrollListener.Behavior behavior, OnSnapPositionChangeListener<VH, I, VI> listener) {
        addOnScrollListener(new SnapOnScrollListener<>(snapHelper, behavior, listener));
    }

    /**
     * Only the first call uses preloadSizeProvider, itemDecoration and listener. Later calls
     * ignore them and just update the items of the existing adapter. The preload size provider is
     * given the adapter so that getPreloadItems can look up items by position.
     */
    public void setRecords(ItemPreloadSizeProvider<VH, I, VI> preloadSizeProvider, ItemDecoration itemDecoration, List<VI> records, int selectedPosition, Listener<I> listener) {
        // An offset of 0 aligns the selected item's leading edge with the start of the list. The
        // scroll is posted 200 ms after the records are set rather than run at once.
        Runnable scroll = () -> layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        if (adapter == null) {
            preloadSizeProvider.setAdapter(adapter = new FlexibleAdapter<>(records));

            setAdapter(adapter);
            addOnScrollListener(new RecyclerViewPreloader<>(Glide.with(getContext()), preloadSizeProvider, preloadSizeProvider, PRELOAD_SIZE));
            addItemDecoration(itemDecoration);
            // Returning true marks the click as handled. That happens only when an item exists at
            // the position and a listener was given, and the listener is the one captured on the
            // first call.
            adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
                Item item = adapter.getItem(position);
                if (item != null && listener != null) {
                    listener.onItemClick(position, (I) item.getItem());
                    return true;
                }
                return false;
            });
        } else {
            RecyclerViewProgressUtils.updateItems(this, adapter, records);
        }
        postDelayed(scroll, 200);

        // Hide when there are no records.
        setVisibility(Stream.ofNullable(records).count() > 0 ? VISIBLE : GONE);
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no item is fully on screen, for example halfway
     * through a swipe.
     */
    public int getCurrentPosition() {
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Empties the item list while keeping the adapter, preloader and listeners attached, so a
     * later setRecords takes the update path.
     */
    public void release() {
        RecyclerViewProgressUtils.updateItems(this, adapter, new ArrayList()); // Clear.
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Gives the adapter position of the view that PagerSnapHelper would snap to. It returns
     * NO_POSITION when the list has no layout manager or no snap view is found.
     */
    static class SnapHelper extends PagerSnapHelper {
        int getSnapPosition(RecyclerView recyclerView) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return RecyclerView.NO_POSITION;
            }

            View snapView = findSnapView(layoutManager);
            return snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
        }
    }

    /**
     * Keeps the last reported snap position and calls the listener only when the position differs
     * from it. Behavior decides whether the check runs on every scroll step or only once scrolling
     * has stopped.
     */
    public static class SnapOnScrollListener<VH extends FlexibleItemViewHolder, I, VI extends ImageSlider.Item<VH, I, VI>> extends RecyclerView.OnScrollListener {

        private final SnapHelper snapHelper;
        private final Behavior behavior;
        private final OnSnapPositionChangeListener<VH, I, VI> onSnapPositionChangeListener;

        /**
         * Starts at NO_POSITION, so the first real snap position found always counts as a change.
         */
        private int snapPosition = RecyclerView.NO_POSITION;

        public SnapOnScrollListener(SnapHelper snapHelper, Behavior behavior, OnSnapPositionChangeListener<VH, I, VI> onSnapPositionChangeListener) {
            this.snapHelper = snapHelper;
            this.behavior = behavior;
            this.onSnapPositionChangeListener = onSnapPositionChangeListener;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (behavior == Behavior.NOTIFY_ON_SCROLL) {
                maybeNotifySnapPositionChange(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                maybeNotifySnapPositionChange(recyclerView);
            }
        }

        /**
         * The stored position is updated before the adapter is checked, so a change seen while the
         * adapter is null is recorded but never reported. Without a listener nothing is tracked. A
         * change back to NO_POSITION is passed on like any other position.
         */
        void maybeNotifySnapPositionChange(RecyclerView recyclerView) {
            int snapPosition = snapHelper.getSnapPosition(recyclerView);
            if (this.snapPosition != snapPosition && onSnapPositionChangeListener != null) {
                this.snapPosition = snapPosition;

                FlexibleAdapter<VI> adapter = (FlexibleAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    onSnapPositionChangeListener.onSnapPositionChange(snapPosition, adapter.getItem(snapPosition));
                }
            }
        }

        public enum Behavior {
            NOTIFY_ON_SCROLL,
            NOTIFY_ON_SCROLL_STATE_IDLE
        }
    }

    public interface OnSnapPositionChangeListener<VH extends FlexibleItemViewHolder, I, VI extends ImageSlider.Item<VH, I, VI>> {
        void onSnapPositionChange(int position, VI item);
    }

    /**
     * Answers Glide's preload questions from the adapter set in setRecords. Each position yields a
     * one-item list, so position must be below the current item count, or subList throws.
     */
    public static abstract class ItemPreloadSizeProvider<VH extends FlexibleItemViewHolder, I, VI extends ImageSlider.Item<VH, I, VI>> extends CustomViewPreloadSizeProvider<VI> {

        @Override
        public List<VI> getPreloadItems(int position) {
            return adapter.getCurrentItems().subList(position, position + 1);
        }

        /**
         * SlideRecordItem also uses this request when binding, so a preloaded image and a
         * displayed image share the same cache key. ObjectKey bases that key on the model object's
         * equals and hashCode. The half-size thumbnail is shown first, while the full image loads.
         */
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(VI item) {
            I origItem = item.getItem();
            return requestManager.load(origItem)
                    .signature(new ObjectKey(origItem))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.mipmap.ic_warning_white_48dp)
                    .centerCrop();
        }
    }

    public interface Listener<I> {
        void onItemClick(int position, I item);
    }

    /**
     * Wraps one model object for the slider. The preload size provider must be set before
     * getRequestManager is called, because that method reads from it directly.
     */
    public static abstract class Item<VH extends FlexibleItemViewHolder, I, VI extends ImageSlider.Item<VH, I, VI>> extends FlexibleItem<VH> {

        private final I item;
        private ItemPreloadSizeProvider<VH, I, VI> preloadModelProvider;

        public Item(I item) {
            this.item = item;
        }

        public I getItem() {
            return item;
        }

        public ItemPreloadSizeProvider<VH, I, VI> getPreloadModelProvider() {
            return preloadModelProvider;
        }

        public void setPreloadModelProvider(ItemPreloadSizeProvider<VH, I, VI> preloadModelProvider) {
            this.preloadModelProvider = preloadModelProvider;
        }

        public RequestManager getRequestManager() {
            return preloadModelProvider.getRequestManager();
        }
    }
}
