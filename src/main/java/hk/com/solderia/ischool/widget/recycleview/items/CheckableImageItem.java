/*
 * A selectable tile that shows an image, a title and a tick for selection, with rounded image
 * corners. One constructor loads the image from a URL with a default resource. The other stores a
 * ready drawable and passes an empty URL and -1 as the "no default" marker. bindViewHolder applies
 * the radius, then the drawable or the URL image, then the title and the tick. unbindViewHolder
 * releases the image load. equals and hashCode both rest on the wrapped object, so equal tiles
 * hash alike.
 */
package hk.com.solderia.ischool.widget.recycleview.items;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.CheckableImageItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckableImageItem<I> extends FlexibleItem<CheckableImageItem.CheckableCenterItemViewHolder> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckableImageItem.class);

    private final RequestManager requestManager;
    private final I item;
    private final String imageUrl;
    /**
     * -1 means no default resource; the holder hides the image when this is -1 and the URL is
     * empty.
     */
    private @DrawableRes final int defaultImageRes;
    /**
     * Set only by the drawable constructor; when non-null it takes priority over the URL at bind
     * time.
     */
    private Drawable drawable;
    private final String title;
    /**
     * Corner radius handed to the image view on every bind; each constructor starts it at 5.
     */
    private int radius;

    public CheckableImageItem(RequestManager requestManager, I item, String imageUrl, int defaultImageRes, String title) {
        this.requestManager = requestManager;
        this.item = item;
        this.imageUrl = imageUrl;
        this.defaultImageRes = defaultImageRes;
        this.title = title;

        // Marks the tile selectable so the adapter can toggle its selection and tick.
        setSelectable(true);
        setRadius(5);
    }

    public CheckableImageItem(RequestManager requestManager, I item, Drawable drawable, String title) {
        // The empty URL and -1 make the URL path a no-op; the drawable, assigned right after, is
        // what bind uses.
        this(requestManager, item, "", -1, title);
        this.drawable = drawable;
    }

    public I getItem() {
        return item;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public CheckableCenterItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CheckableCenterItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckableCenterItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // Selection lives in the adapter, not in the item, so it is looked up by position on each
        // bind.
        boolean checked = adapter.isSelected(position);
        LOGGER.debug("#{} isChecked={}", position, checked);
        holder.bind(radius);

        // A stored drawable always wins; otherwise the URL path runs, which may hide the image
        // when there is neither a URL nor a default.
        if (Objects.nonNull(drawable))
            holder.bind(drawable);
        else
            holder.bind(requestManager, imageUrl, defaultImageRes);

        holder.bind(title);
        holder.bind(checked);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckableCenterItemViewHolder holder, int position) {
        super.unbindViewHolder(adapter, holder, position);
        // Releasing the image load stops a recycled holder from receiving an image meant for this
        // tile.
        holder.release(requestManager);
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof CheckableImageItem) {
            CheckableImageItem item = (CheckableImageItem) o;
            // Only the wrapped object is compared, matching hashCode below, so two tiles for the
            // same object count as one row.
            return this.item.equals(item.item);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkable_image_item;
    }

    static class CheckableCenterItemViewHolder extends FlexibleItemViewHolder {
        CheckableImageItemBinding binding;

        CheckableCenterItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = CheckableImageItemBinding.bind(view);
        }

        void bind(RequestManager requestManager, String imageUrl, int defaultImageRes) {
            // For example, an empty URL with default -1 hides the image, while an empty URL with a
            // real resource still goes to load; a null request manager always hides it.
            if (Objects.isNull(requestManager) || (TextUtils.isEmpty(imageUrl) && defaultImageRes == -1)) {
                binding.centerAvatar.setVisibility(View.GONE);
            } else {
                binding.centerAvatar.load(requestManager, imageUrl, defaultImageRes);
                // Visibility is restored because a recycled holder may have been hidden by an
                // earlier bind.
                binding.centerAvatar.setVisibility(View.VISIBLE);
            }
        }

        void bind(String title) {
            binding.centerTitle.setText(title);
        }

        void bind(Drawable drawable) {
            binding.centerAvatar.setImageDrawable(drawable);
            // Also forces the image visible, undoing a GONE left by an earlier URL bind on this
            // recycled holder.
            binding.centerAvatar.setVisibility(View.VISIBLE);
        }

        private void bind(boolean isChecked) {
            // INVISIBLE keeps the tick's space, so the tile layout does not move when selection
            // changes.
            binding.centerTick.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        }

        public void bind(int radius) {
            binding.centerAvatar.setRoundCornerRadius(radius);
        }

        void release(RequestManager requestManager) {
            binding.centerAvatar.release(requestManager);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // Redraws the tick from the adapter after the parent has toggled the selection at this
            // holder's position.
            bind(mAdapter.isSelected(getBindingAdapterPosition()));
        }
    }
}
