/*
 * Shows a refreshable vertical list of post cards and lets callers load, filter, clear and scroll
 * it. load takes a Single of PostCardItem lists and gives every item one shared preload provider.
 * On the first success it creates the FlexibleAdapter; on later successes it pushes the new items
 * into that adapter and swaps in a fresh Glide scroll preloader. search and clearSearch use the
 * same adapter field, so they do nothing until a load has succeeded. Pull-to-refresh is disabled
 * while a filter is active.
 */
package hk.com.solderia.ischool.widget.photo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.ischool.ui.databinding.PhotoCornerBinding;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoCornerView extends FrameLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(PhotoCornerView.class);
    /**
     * Number of upcoming items the Glide RecyclerViewPreloader requests ahead while scrolling.
     */
    private static final int PRELOAD_SIZE = 15;

    private Presenter presenter;
    private PhotoCornerBinding binding;
    /**
     * Created by the first successful load and reused afterwards; it stays null until then.
     */
    private FlexibleAdapter adapter;
    /**
     * Kept so the next load can remove it from the RecyclerView before adding its replacement.
     */
    private RecyclerViewPreloader<PostAttachmentDisplay> recyclerViewPreloader;

    public interface Presenter {
        void onRefresh();
    }

    public PhotoCornerView(Context context) {
        super(context);
        init(context);
    }

    public PhotoCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = PhotoCornerBinding.inflate(LayoutInflater.from(context), this);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(
                new FlexibleItemDecoration(context).withOffset(5).withBottomEdge(true));

        // The lambda reads the presenter field only when the gesture fires, so setPresenter must
        // be called before the user can pull to refresh.
        binding.thumbnailviewerRefresh.setOnRefreshListener(() -> presenter.onRefresh());
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing runs until the returned Completable is subscribed. The list is then shown, and the
     * loading transformers from RecyclerViewCompleteUtils are applied to the list, the refresh
     * layout and the progress view. Calling it again reuses the existing adapter.
     */
    public <C extends AbstractCenterRecord> Completable load(
            Single<List<PostCardItem<C>>> itemListSingle, RequestManager requestManager) {
        // One provider per load, handed to every item and to the preloader so both work from the
        // same object.
        PostAttachmentDisplayPreloadSizeProvider preloadSizeProvider =
                new PostAttachmentDisplayPreloadSizeProvider();
        // Stream.ofNullable turns a null list into an empty one, so a null result shows as an
        // empty list instead of failing.
        return itemListSingle
                .map(itemList -> Stream.ofNullable(itemList).map(
                        photoCardItem -> {
                            photoCardItem.setPreloadProvider(preloadSizeProvider);
                            return photoCardItem;
                        }).toList())
                .doOnSuccess(itemList -> {
                    FlexibleAdapter adapter = this.adapter;
                    // The first load builds the adapter through
                    // RecyclerViewProgressUtils.initAdapter with the empty-message view; later
                    // loads pass the new items to updateItems on the existing adapter.
                    if (adapter == null) {
                        adapter = new FlexibleAdapter<>(itemList);
                        RecyclerViewProgressUtils.initAdapter(
                                binding.recyclerView, adapter, binding.emptyMessageView);
                        this.adapter = adapter;
                    } else {
                        RecyclerViewProgressUtils.updateItems(
                                binding.recyclerView, adapter, itemList, binding.emptyMessageView);
                    }

                    // The provider gets the current adapter and request manager before the new
                    // preloader below is built around it.
                    preloadSizeProvider.setAdapter(adapter);
                    preloadSizeProvider.setRequestManager(requestManager);
                    RecyclerViewPreloader<PostAttachmentDisplay> recyclerViewPreloader =
                            new RecyclerViewPreloader<>(
                                    Glide.with(getContext()), preloadSizeProvider, preloadSizeProvider, PRELOAD_SIZE);
                    // Remove the previous load's preloader so only one stays attached; otherwise
                    // each reload would add another scroll listener.
                    if (this.recyclerViewPreloader != null) {
                        binding.recyclerView.removeOnScrollListener(this.recyclerViewPreloader);
                    }
                    this.recyclerViewPreloader = recyclerViewPreloader;
                    binding.recyclerView.addOnScrollListener(recyclerViewPreloader);
                })
                .ignoreElement()
                .doOnSubscribe(disposable -> binding.emptyMessageView.setVisibility(INVISIBLE))
                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView))
                .compose(RecyclerViewCompleteUtils.loading(binding.thumbnailviewerRefresh))
                .compose(RecyclerViewCompleteUtils.loading(binding.progress));
    }

    /**
     * An empty keyword with the favourite flag off means no filter, so the list is cleared
     * instead. Otherwise hasNewFilter skips refiltering when an equal PhotoFilterArg is already
     * applied; searching "cat" twice filters only once.
     */
    public void search(String keyWord, boolean isFavorite) {
        if (TextUtils.isEmpty(keyWord) && !isFavorite) {
            clearSearch();
            return;
        }

        PhotoFilterArg filterArg = new PhotoFilterArg(keyWord, isFavorite);
        if (adapter != null && adapter.hasNewFilter(filterArg)) {
            adapter.setFilter(filterArg);
            adapter.filterItems();

            LOGGER.info("Search {}, count: {}", filterArg, adapter.getItemCount());

            // Refresh is disabled while results are filtered and turned back on by clearSearch.
            binding.thumbnailviewerRefresh.setEnabled(!adapter.hasFilter());
        }
    }

    public void clearSearch() {
        if (adapter != null) {
            adapter.setFilter(null);
            adapter.filterItems();
            binding.thumbnailviewerRefresh.setEnabled(true);
        }
    }

    /**
     * Needs a prior successful load, because the adapter is only created there.
     */
    public void scrollToTop() {
        adapter.smoothScrollToPosition(0);
    }
}
