package hk.com.solderia.iparent.pointandrewards.item;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;

/**
 * History row for points spent on a redeemed reward.
 */
public class RedeemRewardPointRecordItem extends PointRecordItem {

    public RedeemRewardPointRecordItem(PointRecord pointRecord, String title) {
        super(pointRecord, R.drawable.ic_checked, title);
    }
}
