/*
 * Base for payment list rows shown under an OrderHeaderItem in a flexible adapter. Subclass
 * constructors fill the title and desc texts, and this constructor sets the avatar URL and the
 * outstanding amount. filter searches those five texts. bindViewHolder pushes them and the
 * selection mark into the nested view holder. The holder keeps the last tint colour so that
 * toggleActivation can redraw the mark without the item.
 */
package hk.com.solderia.iparent.payment.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.PaymentOrderItemBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;
import hk.com.solderia.ischool.widget.adapter.FlexibleSectionItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import java.util.List;
import java.util.Locale;

public abstract class OrderSectionItem<I extends PaymentRecord> extends FlexibleSectionItem<OrderSectionItem.OrderSectionItemViewHolder, OrderHeaderItem> implements IFilterable<String> {
    protected RequestManager requestManager;

    protected String avatarUrl;
    protected String title;
    /**
     * Outstanding amount text, computed once at construction and not refreshed if the record
     * changes.
     */
    protected String amt;
    protected String desc1;
    protected String desc2;
    protected String desc3;

    protected int enabledColor;
    /**
     * Colour applied to the desc3 text on every bind.
     */
    protected int desc3TxtColor;

    /**
     * Payment record this row stands for; concrete subclasses compare it in equals.
     */
    private final I item;

    OrderSectionItem(OrderHeaderItem headerItem, RequestManager requestManager, CenterRecord centerRecord, ParentStudentRecord studentRecord, I item, int enabledColor) {
        super(headerItem);
        this.requestManager = requestManager;
        this.item = item;
        avatarUrl = ServerImageHelper.getStudentImageURL(centerRecord, studentRecord);
        // Outstanding is total fee minus paid: a fee of 1200 with 200 paid gives 1000, which is
        // passed to MathUtils.format and prefixed with "$".
        amt = String.format("$%s", MathUtils.format(item.getTotalFee() - item.getPaid()));
        this.enabledColor = enabledColor;
    }

    @Override
    public boolean filter(String constraint) {
        // The row matches when any of the five texts satisfies RecyclerViewProgressUtils.contain
        // for the constraint; the avatar URL is not searched.
        return Stream.of(title,
                amt,
                desc1,
                desc2,
                desc3
        ).anyMatch(s -> RecyclerViewProgressUtils.contain(s, constraint));
    }

    public I getItem() {
        return item;
    }

    /**
     * Re-declared abstract so every concrete row type must define its own equality.
     */
    @Override
    public abstract boolean equals(Object o);

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.payment_order_item;
    }

    @Override
    public OrderSectionItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new OrderSectionItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OrderSectionItemViewHolder holder, int position, List<Object> payloads) {
        // The base binding runs first, then the avatar and texts, then the selection mark.
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(requestManager, avatarUrl);
        holder.bind(title, amt, desc1, desc2, desc3, desc3TxtColor);
        // Mode 0 is the adapter's idle (no selection) mode
        holder.bind(adapter.getMode() != 0, adapter.isSelected(position), enabledColor);
        // Highlighting runs after the plain setText calls and rewrites each view with the same
        // string, marking where the constraint occurs.
        if (adapter.hasFilter()) {
            String constraint = adapter.getFilter(String.class);
            FlexibleUtils.highlightText(holder.binding.orderTitle, title, constraint);
            FlexibleUtils.highlightText(holder.binding.orderAmt, amt, constraint);
            FlexibleUtils.highlightText(holder.binding.orderDesc1, desc1, constraint);
            FlexibleUtils.highlightText(holder.binding.orderDesc2, desc2, constraint);
            FlexibleUtils.highlightText(holder.binding.orderDesc3, desc3, constraint);
        }
    }

    static class OrderSectionItemViewHolder extends FlexibleItemViewHolder {
        PaymentOrderItemBinding binding;
        /**
         * Tint from the last bind, kept so toggleActivation can redraw the mark without access to
         * the item.
         */
        private int enabledColor;

        OrderSectionItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = PaymentOrderItemBinding.bind(view);
        }

        void bind(RequestManager requestManager, String imgUrl) {
            // Loads through the item's Glide RequestManager, with ic_boyimage passed as the image
            // resource to use alongside the URL.
            binding.orderAvatar.load(requestManager, imgUrl, R.drawable.ic_boyimage);
        }

        void bind(String title, String amt, String desc1, String desc2, String desc3, int desc3TxtColor) {
            binding.orderTitle.setText(title);
            binding.orderAmt.setText(amt);
            binding.orderDesc1.setText(desc1);
            binding.orderDesc2.setText(desc2);
            // desc2 and desc3 are hidden with GONE when null or empty, so a sales row, whose desc3
            // is "", shows only two description lines.
            binding.orderDesc2.setVisibility(TextUtils.isEmpty(desc2) ? View.GONE : View.VISIBLE);
            binding.orderDesc3.setText(desc3);
            binding.orderDesc3.setTextColor(desc3TxtColor);
            binding.orderDesc3.setVisibility(TextUtils.isEmpty(desc3) ? View.GONE : View.VISIBLE);
        }

        void bind(boolean isVisible, boolean isSelected, int selectedTintColor) {
            OrderSectionItem.LOGGER.debug("isVisible={}, isSelected={}, selectedTintColor={}", isVisible, isSelected, String.format(Locale.US, "%x", selectedTintColor));
            enabledColor = selectedTintColor;
            // isVisible is true only when the adapter's mode is not 0, so the selection mark
            // appears only while selecting.
            binding.orderSelected.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            Context context = binding.getRoot().getContext();
            // Picks the pressed shape when selected and the plain shape otherwise; the cast
            // requires both resources to be GradientDrawable shapes.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, isSelected ? R.drawable.order_selected_pressed : R.drawable.order_selected);
            if (drawable != null) {
                // The mutated copy has its own state, so tinting it does not change the same
                // drawable for other rows.
                drawable = (GradientDrawable) drawable.mutate(); // Don't use the cache here
                // A selected mark is filled with the tint; an unselected one gets a 1dp outline in
                // the tint.
                if (isSelected) {
                    drawable.setColor(ColorStateList.valueOf(selectedTintColor));
                } else {
                    drawable.setStroke(Ui.convertDpToPixel(context, 1), ColorStateList.valueOf(selectedTintColor));
                }
                binding.orderSelected.setImageDrawable(drawable);
            }
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
            // Here we use instead the real position of this ViewHolder to check if SELECTED.
            boolean selected = mAdapter.isSelected(getBindingAdapterPosition());
            // Reuses the enabledColor stored by the last bind, because the holder has no reference
            // to the item.
            bind(mAdapter.getMode() != 0, selected, enabledColor);
        }
    }
}
