/*
 * Common base for the FlexibleItem holders. It only forwards both FlexibleViewHolder constructors.
 */
package hk.com.solderia.ischool.widget.adapter;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Base of the holders of the FlexibleItem subclasses.
 */
public abstract class FlexibleItemViewHolder extends FlexibleViewHolder {

    public FlexibleItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    /**
     * Hands the stickyHeader flag unchanged to FlexibleViewHolder.
     */
    public FlexibleItemViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }
}
