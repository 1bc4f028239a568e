/*
 * GET query for the retrieveparentcoupon action, scoped by center and the parent's username, used
 * by CouponRecordService.getCoupon.
 */
package hk.com.solderia.iparent.sales.communications;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveParentCouponRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentCouponRequest(C center, String username) {
        super("retrieveparentcoupon", center, username);
    }

}
