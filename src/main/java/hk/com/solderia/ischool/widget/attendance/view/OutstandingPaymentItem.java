/*
 * Shows a title and an amount in one adapter row. The constructor fixes both values. Bind writes
 * the title as given and the amount through MathUtils.formatAsCurrency into the two text views
 * that the holder looks up.
 */
package hk.com.solderia.ischool.widget.attendance.view;

import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

/**
 * Row with the amount the scanned student still owes.
 */
public class OutstandingPaymentItem extends FlexibleItem<OutstandingPaymentItem.OutstandingPaymentViewHolder> {

    private final String title;
    /**
     * Kept as a raw number. Formatting happens only at bind time, so the stored value is never
     * rounded by display.
     */
    private final double amount;

    public OutstandingPaymentItem(String title, double amount) {
        this.title = title;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for any argument, this item included, so a comparison by equals never
        // matches a payment row, even one with the same title and amount.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.attendance_outstanding_payment;
    }

    @Override
    public OutstandingPaymentViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new OutstandingPaymentViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, OutstandingPaymentViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.titleView.setText(title);
        holder.amountView.setText(MathUtils.formatAsCurrency(amount));
    }

    static class OutstandingPaymentViewHolder extends FlexibleItemViewHolder {

        private final TextView titleView;
        private final TextView amountView;

        OutstandingPaymentViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = view.findViewById(R.id.attendance_outstanding_payment_title);
            // Both views are found once when the holder is made; bind only replaces their text.
            amountView = view.findViewById(R.id.attendance_outstanding_payment_amount);
        }
    }
}
