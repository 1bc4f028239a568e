/*
 * Holds two flags that NotificationCenterItem writes on each bind, so divider drawing can read
 * them from the holder instead of the item.
 */
package hk.com.solderia.ischool.widget.adapter.views;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

/**
 * Holder of a NotificationCenterItem; NotificationCenterDividerItemDecoration reads its flags.
 */
public abstract class NotificationCenterItemViewHolder extends FlexibleItemViewHolder {

    /**
     * Both start false and are overwritten by NotificationCenterItem on each bind, so a recycled
     * holder takes the new row's values.
     */
    private boolean showDivider;
    private boolean lastItem;

    public NotificationCenterItemViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }
}
