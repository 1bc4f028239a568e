package hk.com.solderia.ischool.widget.adapter.views;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;

import java.util.List;

/**
 * Notification-centre row under a section header. It tells its holder whether it draws a divider
 * and whether it is the last row of its section.
 */
public abstract class NotificationCenterItem<VH extends NotificationCenterItemViewHolder, H extends IHeader>
        extends FlexibleSectionItem<VH, H> {

    private final boolean showDivider;
    private final boolean lastItem;

    public NotificationCenterItem(H header, boolean showDivider, boolean lastItem) {
        super(header);
        this.showDivider = showDivider;
        this.lastItem = lastItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.setShowDivider(showDivider);
        holder.setLastItem(lastItem);
    }
}
