package hk.com.solderia.ischool.widget.imageslider.imagecards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.message.data.ImageItem;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ImageCardsBinding;
import hk.com.solderia.ischool.widget.recycleview.CustomViewPreloadSizeProvider;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;

public class ImageCardsView extends FrameLayout {

    /**
     * Number of items ahead of the visible ones that the preloader loads.
     */
    private static final int PRELOAD_SIZE = 15;

    private LinearLayoutManager layoutManager;
    private ImagePreloadSizeProvider preloadSizeProvider;
    private FlexibleAdapter<ImageCardItem> adapter;
    
    private ImageCardsBinding binding;

    public ImageCardsView(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = ImageCardsBinding.inflate(LayoutInflater.from(context), this);
        layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        // Lets an enclosing scrolling parent scroll the list.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    // Sets the image cards that will be displayed in the image-cards view. Also takes an
    // index which indicates which image-card within the collection should be shown
    public void setImageCards(
            @Nullable List<ImageCardItem> items,
            int startIndex,
            @NonNull RequestManager glide,
            @NonNull Listener listener) {

        // Scrolls to the image-card at the index specified by the caller.
        Runnable scrollToStartIndex = () ->
            layoutManager.scrollToPositionWithOffset(startIndex, 0);

        // The adapter and preloader are built only on the first call. Later calls only swap the
        // items, so the glide and listener passed then are never used, and clicks still go to the
        // first listener.
        if(adapter == null) {
            preloadSizeProvider = new ImagePreloadSizeProvider();
            preloadSizeProvider.setRequestManager(glide);

            // Set the preload model provider for each image-card in the list
            Stream.ofNullable(items)
                    .forEach(item -> item.setPreloadModelProvider(preloadSizeProvider));

            adapter = new FlexibleAdapter<>(items);
            // getPreloadItems reads from this adapter, so it must be set before the preloader is
            // added as a scroll listener.
            preloadSizeProvider.setAdapter(adapter);
            binding.recyclerView.setAdapter(adapter);

            // Create recycler view preloader to improve smoothness when scrolling across
            // image-cards
            RecyclerViewPreloader<ImageCardItem> preloader = new RecyclerViewPreloader<>(
                    Glide.with(getContext()),
                    preloadSizeProvider,
                    preloadSizeProvider,
                    PRELOAD_SIZE);

            binding.recyclerView.addOnScrollListener(preloader);

            // Returns true only when an item still exists at the clicked position. Otherwise the
            // click is left unhandled.
            adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
                ImageCardItem item = adapter.getItem(position);

                if(item != null) {
                    listener.onImageClick(position, item.getImageItem());
                    return true;
                }

                return false;
            });
        }
        else {
            RecyclerViewProgressUtils.updateItems(binding.recyclerView, adapter, items);
        }

        // Scroll to the start index after a short delay
        postDelayed(scrollToStartIndex, 100);

        // Hide the image-cards view if nothing to show
        setVisibility(Stream.ofNullable(items).count() > 0 ? View.VISIBLE : View.GONE);
    }

    // Helper class that can provide the size of each preload item within the
    // recycler view.
    private static class ImagePreloadSizeProvider extends CustomViewPreloadSizeProvider<ImageCardItem> {
        @Override
        public int[] getPreloadSize(ImageCardItem item, int adapterPosition, int perItemPosition) {
            ImageItem imageItem = item.getImageItem();

            // The preload size is the image's own width and height, so a later load must use these
            // same dimensions to hit what was preloaded.
            return new int[] {
                    imageItem.getWidth(),
                    imageItem.getHeight()
            };
        }

        @Nullable
        @Override
        public List<ImageCardItem> getPreloadItems(int position) {
            // Returns a one-item list for the item at this position. The preloader asks for
            // position indices, so positions outside the current items make subList throw.
            return adapter.getCurrentItems().subList(position, position+1);
        }

        @Nullable
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(ImageCardItem item) {
            ImageItem imageItem = item.getImageItem();

            // Keying the cache on the ImageItem makes a changed item load again instead of reusing
            // a cached bitmap. The thumbnail at 0.5 shows a half-size image until the full one
            // arrives.
            return requestManager.load(imageItem.getThumbnail())
                    .signature(new ObjectKey(imageItem))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.mipmap.ic_warning_white_48dp)
                    .centerCrop();
        }
    }

    // Callback interface that is invoked when the user clicks on an image-card
    public interface Listener {
        /**
         * index is the card's adapter position.
         */
        void onImageClick(int index, @NonNull ImageItem image);
    }
}
