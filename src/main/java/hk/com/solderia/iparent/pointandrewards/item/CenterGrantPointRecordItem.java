package hk.com.solderia.iparent.pointandrewards.item;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;

/**
 * History row for points granted by the center.
 */
public class CenterGrantPointRecordItem extends PointRecordItem {

    public CenterGrantPointRecordItem(PointRecord pointRecord, String title) {
        super(pointRecord, R.drawable.ic_information, title);
    }
}
