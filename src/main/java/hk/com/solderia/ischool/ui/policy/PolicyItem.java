/*
 * Wraps one PolicyRecord as a FlexibleAdapter row. Each bind reads the first locale of the row's
 * current configuration and asks LanguageUtils for the matching policy text. The row is painted
 * with the colour given at construction. Two items are equal only when they wrap the very same
 * record object.
 */
package hk.com.solderia.ischool.ui.policy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * One policy text of a category, in the language of the device, on the given background colour.
 */
public class PolicyItem extends FlexibleItem<PolicyItem.PolicyItemViewHolder> {

    /**
     * Compared by reference, never by value, in equals and hashCode.
     */
    private final PolicyRecord record;
    private final @ColorInt int backgroundColor;

    public PolicyItem(PolicyRecord record, @ColorInt int backgroundColor) {
        this.record = record;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PolicyItem && ((PolicyItem) o).record == record;
    }

    @Override
    public int hashCode() {
        // identityHashCode pairs with the reference test in equals, so equal items always share a
        // hash even if PolicyRecord has its own hashCode.
        return System.identityHashCode(record);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.policy_item;
    }

    @Override
    public PolicyItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PolicyItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PolicyItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Looked up on every bind rather than stored, so the text follows the configuration in
        // force at bind time; getLocales needs API 24 or later.
        final Locale locale = holder.itemView.getResources().getConfiguration().getLocales().get(0);
        holder.itemView.setBackgroundColor(backgroundColor);
        holder.textView.setText(LanguageUtils.getPolicy(record, locale));
    }

    static class PolicyItemViewHolder extends FlexibleItemViewHolder {

        private final TextView textView;

        PolicyItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            textView = view.findViewById(R.id.policy_item_text);
        }
    }
}
