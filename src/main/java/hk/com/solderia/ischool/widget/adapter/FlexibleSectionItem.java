/*
 * Keeps the section header of an item so it can be read and replaced through ISectionable.
 */
package hk.com.solderia.ischool.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the items that sit under a section header H.
 */
public abstract class FlexibleSectionItem<VH extends RecyclerView.ViewHolder, H extends IHeader> extends FlexibleItem<VH> implements ISectionable<VH, H> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(FlexibleSectionItem.class);

    /**
     * Not final: setHeader can move the item under another header. It holds whatever was given,
     * null included.
     */
    private H header;

    public FlexibleSectionItem(H header) {
        this.header = header;
    }

    @Override
    public H getHeader() {
        return header;
    }

    @Override
    public void setHeader(H header) {
        this.header = header;
    }
}
