package hk.com.solderia.iparent.pointandrewards.item;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;

/**
 * History row for a manual adjustment of the points.
 */
public class AdjustmentPointRecordItem extends PointRecordItem {

    public AdjustmentPointRecordItem(PointRecord pointRecord, String title) {
        super(pointRecord, R.drawable.ic_payment_infomation, title);
    }
}
