package hk.com.solderia.iparent.payment.item;

import android.text.TextUtils;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.ClassScheduleListItemHeaderBinding;
import hk.com.solderia.ischool.widget.adapter.FlexibleHeaderItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Section header of the order list (Enrollment, Sales) with its title.
 */
public class OrderHeaderItem extends FlexibleHeaderItem<OrderHeaderItem.OrderHeaderItemViewHolder> {

    private final String title;

    public OrderHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderHeaderItem && TextUtils.equals(((OrderHeaderItem) o).title, title);
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.class_schedule_list_item_header;
    }

    @Override
    public OrderHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new OrderHeaderItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OrderHeaderItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(title);
    }

    static class OrderHeaderItemViewHolder extends FlexibleItemViewHolder {

        private final ClassScheduleListItemHeaderBinding binding;

        OrderHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            binding = ClassScheduleListItemHeaderBinding.bind(view);
        }

        void bind(String title) {
            binding.text1.setText(title);
            // No count is shown for these sections.
            binding.text2.setVisibility(View.INVISIBLE);
        }
    }
}
