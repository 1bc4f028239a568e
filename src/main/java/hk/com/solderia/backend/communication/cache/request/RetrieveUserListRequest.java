/*
 * Query map asking for staff users. The action name and the centers list go to ServerGetRequest,
 * which builds the map from them.
 */
package hk.com.solderia.backend.communication.cache.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * The staff users of the given centers.
 */
public class RetrieveUserListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveUserListRequest(List<C> centers) {
        super("retrieveuserlist", centers);
    }

}
