package hk.com.solderia.iparent.pointandrewards.item;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;

/**
 * History row for points earned by a sales purchase.
 */
public class PurchaseSalesPointRecordItem extends PointRecordItem {

    public PurchaseSalesPointRecordItem(PointRecord pointRecord, String title) {
        super(pointRecord, R.drawable.sales_icon, title);
    }
}
