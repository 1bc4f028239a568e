/*
 * Shows one sales record as a list row in a FlexibleAdapter. The item carries everything the row
 * needs: center, student, product, locale, date format and the isSingleChild flag. On each bind it
 * hands all of it to the SalesRecordView that is the row's root view. Identity and hash come from
 * the sales record only.
 */
package hk.com.solderia.iparent.sales.adapter;

import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.sales.datas.SalesRecord;
import hk.com.solderia.iparent.sales.views.SalesRecordView;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public class SaleRecordItem extends FlexibleItem<SaleRecordItem.SaleRecordItemViewHolder> {

    private final RequestManager requestManager;
    private final CenterRecord centerRecord;
    private final ParentStudentRecord studentRecord;
    private final boolean isSingleChild;
    private final ProductRecord productRecord;
    private final Locale locale;
    private final DateFormat dateFormat;
    private final SalesRecord salesRecord;

    public SaleRecordItem(RequestManager requestManager, CenterRecord centerRecord, ParentStudentRecord studentRecord, boolean isSingleChild, ProductRecord productRecord, Locale locale, DateFormat dateFormat, SalesRecord salesRecord) {
        this.requestManager = requestManager;
        this.centerRecord = centerRecord;
        this.studentRecord = studentRecord;
        this.isSingleChild = isSingleChild;
        this.productRecord = productRecord;
        this.locale = locale;
        this.dateFormat = dateFormat;
        this.salesRecord = salesRecord;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof  SaleRecordItem) {
            // Delegates to SalesRecord.equals, so two items showing equal records match even if
            // their product, locale or other fields differ. salesRecord must be non-null, both
            // here and in hashCode.
            return ((SaleRecordItem) obj).salesRecord.equals(salesRecord);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return salesRecord.hashCode();
    }

    @Override
    public SaleRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SaleRecordItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SaleRecordItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // The holder's bind takes dateFormat before locale, the reverse of the constructor's
        // order.
        holder.bind(requestManager, centerRecord, studentRecord, isSingleChild, productRecord, dateFormat, locale, salesRecord);
    }

    @Override
    public int getLayoutRes() {
        // The root of this layout must be a SalesRecordView, because the view holder casts
        // itemView to that type.
        return R.layout.sales_record_list_item;
    }

    public static class SaleRecordItemViewHolder extends FlexibleItemViewHolder {

        private final SalesRecordView salesRecordView;

        SaleRecordItemViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            // The cast throws ClassCastException if the inflated row is any other view type.
            // Keeping the cast view avoids a lookup on every bind.
            this.salesRecordView = (SalesRecordView) itemView;
        }

        public void bind(RequestManager requestManager, CenterRecord centerRecord, ParentStudentRecord studentRecord, boolean isSingleChild, ProductRecord productRecord, DateFormat dateFormat, Locale locale, SalesRecord salesRecord) {
            // All drawing is left to SalesRecordView.setData, which receives the full set of
            // values on each bind. This holder keeps no state of its own beyond the view.
            salesRecordView.setData(requestManager, centerRecord, studentRecord, isSingleChild, productRecord, dateFormat, locale, salesRecord);
        }
    }
}
