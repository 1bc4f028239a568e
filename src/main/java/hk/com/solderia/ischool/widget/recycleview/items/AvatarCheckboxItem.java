/*
 * A selectable list row that shows a name, a username and an avatar, wrapping an arbitrary object
 * that alone decides the row's identity. bindViewHolder pushes the text and image into the holder,
 * shows the check mark from the adapter's selection state and highlights the active filter text.
 * filter decides whether the row matches a search string, ignoring case, on either name or
 * username. The holder's toggleActivation re-reads the selection so the check mark follows a tap
 * without a full rebind.
 */
package hk.com.solderia.ischool.widget.recycleview.items;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.annimon.stream.Objects;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.AvatarCheckboxItemBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class AvatarCheckboxItem<I> extends FlexibleItem<AvatarCheckboxItem.AvatarCheckboxTextItemViewHolder> implements IFilterable<String> {

    private final RequestManager requestManager;
    /**
     * The wrapped object, used for equality and handed back to callers through getItem.
     */
    private final I item;
    private final String name;
    private final String username;
    private final String imageUrl;
    private final @DrawableRes int defaultImgRes;

    public AvatarCheckboxItem(RequestManager requestManager, I item, String name, String username, String imageUrl, int defaultImgRes) {
        this.requestManager = requestManager;
        this.item = item;
        this.name = name;
        this.username = username;
        this.imageUrl = imageUrl;
        this.defaultImgRes = defaultImgRes;
    }

    public I getItem() {
        return item;
    }

    /**
     * Rows are equal when their wrapped objects are equal, whatever their text or image; two rows
     * wrapping null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AvatarCheckboxItem) {
            AvatarCheckboxItem item = (AvatarCheckboxItem) o;
            return Objects.equals(item.item, this.item);
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.avatar_checkbox_item;
    }

    @Override
    public AvatarCheckboxTextItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new AvatarCheckboxTextItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AvatarCheckboxTextItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.bind(requestManager, name, username, imageUrl, defaultImgRes);
        // Selection is read from the adapter by position rather than stored in the item, so a
        // recycled holder always shows the current state.
        holder.bind(adapter.isSelected(position));

        // Highlighting runs after the plain bind, so the highlighted text replaces the text just
        // set; without an active filter the plain text stays.
        if (adapter.hasFilter()) {
            String filter = adapter.getFilter(String.class);
            FlexibleUtils.highlightText(holder.binding.txtName, name, filter);
            FlexibleUtils.highlightText(holder.binding.txtUsername, username, filter);
        }
    }

    @Override
    public boolean filter(String text) {
        // Matching is a case-insensitive substring test: the text "Ann" matches the name "Joanna"
        // because "ann" occurs in "joanna".
        String lowerText = text.toLowerCase();
        return name.toLowerCase().contains(lowerText) || username.toLowerCase().contains(lowerText);
    }

    public static class AvatarCheckboxTextItemViewHolder extends FlexibleItemViewHolder {

        /**
         * Generated view binding for the row layout, created once per holder and reused on every
         * rebind.
         */
        AvatarCheckboxItemBinding binding;

        AvatarCheckboxTextItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = AvatarCheckboxItemBinding.bind(view);
        }

        public void bind(RequestManager requestManager, String name, String username, String imageUrl, @DrawableRes int defaultImgRes) {

            // Bind name
            binding.txtName.setText(name);

            // Bind username
            binding.txtUsername.setVisibility(TextUtils.equals(username, "TBD") ? View.GONE : View.VISIBLE);
            // The text is still set when the view is hidden, so it is already in place if a later
            // bind shows it.
            binding.txtUsername.setText(username);

            // Avatar
            if (!TextUtils.isEmpty(imageUrl)) {
                // A non-empty URL is loaded with the default resource passed alongside it.
                binding.avatar.load(requestManager, imageUrl, defaultImgRes);
            } else {
                // A null or empty URL skips the network and loads only the default drawable
                // resource.
                binding.avatar.load(requestManager, defaultImgRes);
            }
        }

        public void bind(boolean selected) {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift when selection changes.
            binding.checkbox.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Releases the avatar's image load through the given request manager.
         */
        public void unbind(RequestManager requestManager) {
            binding.avatar.release(requestManager);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // The parent toggles the adapter's selection first; the check mark is then redrawn
            // from that new state at the holder's current position.
            bind(mAdapter.isSelected(getBindingAdapterPosition()));
        }
    }
}
