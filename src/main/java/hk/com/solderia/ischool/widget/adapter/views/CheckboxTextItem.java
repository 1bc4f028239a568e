/*
 * Builds a selectable row from an id, a text and a tinted icon, with the icon colour resolved once
 * from the context at construction. Binding fills the text and icon, then shows the check
 * according to the adapter's selection at that position. toggleActivation refreshes the check
 * without a full rebind. Items are equal when their ids are equal, whatever their text.
 */
package hk.com.solderia.ischool.widget.adapter.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Row with a text and a check icon. The icon shows while the adapter has the row selected.
 */
public class CheckboxTextItem extends FlexibleItem<CheckboxTextItem.CheckboxTextItemViewHolder> {

    private final String id;
    private final String text;
    private final @DrawableRes int iconRes;
    /**
     * A resolved colour value, not a resource id, since the constructor converts colorRes.
     */
    private final int iconColor;

    public CheckboxTextItem(Context context, String id, String text, @DrawableRes int iconRes, @ColorRes int colorRes) {
        this.id = id;
        this.text = text;
        this.iconRes = iconRes;
        this.iconColor = ContextCompat.getColor(context, colorRes);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CheckboxTextItem) {
            // TextUtils.equals treats two null ids as equal, which matches hashCode giving 0 for a
            // null id.
            return TextUtils.equals(((CheckboxTextItem) o).id, id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.checkbox_text_item;
    }

    @Override
    public CheckboxTextItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CheckboxTextItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CheckboxTextItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(text, iconRes, iconColor);
        // Selection is held by the adapter per position, so it is read afresh on every bind, not
        // stored in the item.
        holder.bind(adapter.isSelected(position));
    }

    static class CheckboxTextItemViewHolder extends FlexibleItemViewHolder {

        private final TextView textView;
        private final ImageView checkView;

        CheckboxTextItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            textView = view.findViewById(R.id.checkbox_text_item_text);
            checkView = view.findViewById(R.id.checkbox_text_item_check);
        }

        void bind(String text, @DrawableRes int iconRes, int iconColor) {
            textView.setText(text);
            checkView.setImageResource(iconRes);
            // Tints the icon with the colour resolved at construction.
            checkView.setColorFilter(iconColor);
        }

        void bind(boolean selected) {
            // INVISIBLE keeps the row from shifting when the selection changes.
            checkView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // Reads the adapter's selection at the holder's current binding position, so the check
            // follows a selection change between binds.
            bind(mAdapter.isSelected(getBindingAdapterPosition()));
        }
    }
}
