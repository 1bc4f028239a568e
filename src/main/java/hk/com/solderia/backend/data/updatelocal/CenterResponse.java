package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;

import java.util.List;

/**
 * The centers part (centerrecord) of the login and update replies.
 */
public class CenterResponse<C extends AbstractCenterRecord> extends LastUpdateTimeResponse {

    private List<C> centerrecords;

    public List<C> getCenterrecords() {
        return centerrecords;
    }
}
