/*
 * Adapter item for one post, holding its center record, locale, presenter and request manager.
 * PhotoCornerView.load sets the shared preload provider on each item before it reaches the
 * adapter. Binding hands everything to PostCard.setData and then highlights the active search
 * keyword in the title and tag; unbinding releases the card's Glide loads. filter decides whether
 * the post stays visible under a PhotoFilterArg.
 */
package hk.com.solderia.ischool.widget.photo;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.ListPreloader.PreloadModelProvider;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.photos.data.PostAttachmentDisplay;
import hk.com.solderia.backend.photos.data.PostDisplay;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;
import java.util.Locale;

public class PostCardItem<C extends AbstractCenterRecord>
        extends FlexibleItem<PostCardItem.PhotoCardItemViewHolder>
        implements IFilterable<PhotoFilterArg> {

    private final C centerRecord;
    private final Locale locale;
    private final PostDisplay postDisplay;
    private final PostCard.Presenter<C> presenter;
    private final RequestManager requestManager;
    /**
     * Not final because setPreloadProvider injects it after construction; it is null until then.
     */
    private PreloadModelProvider<PostAttachmentDisplay> preloadProvider;

    public PostCardItem(C centerRecord, Locale locale, PostDisplay postDisplay,
            PostCard.Presenter<C> presenter, RequestManager requestManager) {
        this.centerRecord = centerRecord;
        this.locale = locale;
        this.postDisplay = postDisplay;
        this.presenter = presenter;
        this.requestManager = requestManager;
    }

    void setPreloadProvider(
            PreloadModelProvider<PostAttachmentDisplay> preloadProvider) {
        this.preloadProvider = preloadProvider;
    }

    @Override
    public PhotoCardItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PhotoCardItemViewHolder(view, adapter);
    }

    @Override
    public boolean equals(Object o) {
        // Identity comes only from the underlying post, so two items for the same post compare
        // equal even with different presenters, locales or providers. hashCode follows the same
        // rule.
        if (o instanceof PostCardItem) {
            PostCardItem item = (PostCardItem) o;
            return postDisplay.getPost().equals(item.postDisplay.getPost());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return postDisplay.getPost().hashCode();
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PhotoCardItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Highlighting comes after the bind because setData writes plain title and tag text, which
        // highlightText then replaces.
        holder.bind(centerRecord, locale, postDisplay, presenter, preloadProvider);

        // Highlight filter text
        if (adapter.hasFilter()) {
            PhotoFilterArg filterArg = adapter.getFilter(PhotoFilterArg.class);
            if (filterArg != null) {
                String filterKeyword = filterArg.getKeyword();
                // Favourites-only searches have no keyword, so nothing is highlighted.
                if (!TextUtils.isEmpty(filterKeyword)) {
                    FlexibleUtils.highlightText(holder.postCard.getTitleTextView(), postDisplay.getTitle(), filterKeyword);
                    FlexibleUtils.highlightText(holder.postCard.getTagTextView(), postDisplay.getTag(), filterKeyword);
                }
            }
        }
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, PhotoCardItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        holder.unbind(requestManager);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.photo_card;
    }

    public PostDisplay getPost() {
       return postDisplay;
    }

    @Override
    public boolean filter(PhotoFilterArg filterArg) {

        // A missing filter argument hides the item.
        if (filterArg == null) {
            return false;
        }

        boolean result;
        boolean isKeywordEmpty = TextUtils.isEmpty(filterArg.getKeyword());
        boolean isFavorite = filterArg.isFavorite();

        // Outcomes: keyword plus favourite flag keeps posts whose title or tag matches and that
        // are favourites. Keyword alone keeps any match, and the flag alone keeps favourites.
        // Neither hides everything, although PhotoCornerView.search clears the filter instead of
        // applying that case.
        if (!isKeywordEmpty) {
            // The keyword is lower-cased with the item's locale before matching via
            // RecyclerViewProgressUtils.contain.
            String keyWordLower = filterArg.getKeyword().toLowerCase(locale);
            boolean isTitleContain = RecyclerViewProgressUtils.contain(postDisplay.getTitle(), keyWordLower);
            boolean isTagContain = RecyclerViewProgressUtils.contain(postDisplay.getTag(), keyWordLower);

            if (isFavorite) {
                result = (isTitleContain || isTagContain) && postDisplay.isFavorite();

            } else {
                result = isTitleContain || isTagContain;

            }
        } else if (isFavorite) {
            result = postDisplay.isFavorite();

        } else {
            result = false;
        }

        LOGGER.debug("Search with Filter[Keyword={}, isFavorite={}], Item[title={}, tag={}], Result={}",
                filterArg.getKeyword(), filterArg.isFavorite(), postDisplay.getTitle(), postDisplay.getTag(), result);
        return result;
    }

    public static class PhotoCardItemViewHolder extends FlexibleItemViewHolder {

        private final PostCard postCard;

        PhotoCardItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The item layout's root view must be a PostCard, because it is cast here.
            postCard = (PostCard) view;
        }

        <C extends AbstractCenterRecord> void bind(
                C centerRecord,
                Locale locale,
                PostDisplay postDisplay,
                PostCard.Presenter<C> presenter,
                PreloadModelProvider<PostAttachmentDisplay> preloadSizeProvider) {
            postCard.setData(centerRecord, postDisplay, presenter, preloadSizeProvider, locale);
        }

        void unbind(RequestManager requestManager) {
            postCard.release(requestManager);
        }
    }
}
