package hk.com.solderia.ischool.widget.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the list items shown through FlexibleAdapter. Subclasses name their layout and create
 * their holder through createFlexibleItemViewHolder; bindViewHolder is overridden to fill it.
 */
public abstract class FlexibleItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(FlexibleItem.class);

    public abstract VH createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    @Override
    public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return createFlexibleItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
    }
}
