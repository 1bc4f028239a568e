package hk.com.solderia.ischool.widget.adapter;

import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the section headers; the items under a header extend FlexibleSectionItem.
 */
public abstract class FlexibleHeaderItem<VH extends FlexibleViewHolder> extends FlexibleItem<VH> implements IHeader<VH> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(FlexibleHeaderItem.class);

    /**
     * Headers start hidden, so the adapter shows them only when it displays headers, and they are
     * never selected.
     */
    public FlexibleHeaderItem() {
        setHidden(true);
        setSelectable(false);
    }
}
