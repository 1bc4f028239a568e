package hk.com.solderia.ischool.widget.photo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.ischool.ui.R;

import java.util.Collections;
import java.util.List;

/**
 * Preload model and size provider for the photo corner: the thumbnails a post card shows (at most
 * five) are loaded ahead of the cards. The cards build their requests through it too, so both
 * share the cache entries.
 */
public class PostAttachmentDisplayPreloadSizeProvider
        implements ListPreloader.PreloadModelProvider<PostAttachmentDisplay>,
        ListPreloader.PreloadSizeProvider<PostAttachmentDisplay> {

    private static final int SHOWN_ATTACHMENTS = 5;
    private static final int MAX_PRELOAD_SIZE = 512;

    private FlexibleAdapter<?> adapter;
    private RequestManager requestManager;

    public void setAdapter(FlexibleAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public List<PostAttachmentDisplay> getPreloadItems(int position) {
        final Object item = adapter.getItem(position);
        if (item instanceof PostCardItem) {
            return Stream.ofNullable(((PostCardItem<?>) item).getPost().getAttachments())
                    .limit(SHOWN_ATTACHMENTS)
                    .toList();
        }
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull PostAttachmentDisplay item) {
        return requestManager.load(item)
                .signature(new ObjectKey(item))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop();
    }

    /**
     * The attachment's own size, scaled down to fit MAX_PRELOAD_SIZE; unknown sizes skip the
     * preload.
     */
    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull PostAttachmentDisplay item, int adapterPosition, int perItemPosition) {
        final int width = item.getWidth();
        final int height = item.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        final float scale = Math.min(1f, (float) MAX_PRELOAD_SIZE / Math.max(width, height));
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }
}
