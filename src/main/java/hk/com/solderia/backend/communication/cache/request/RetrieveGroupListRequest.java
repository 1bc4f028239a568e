/*
 * Query map asking for message groups. The action name and the centers list go to
 * ServerGetRequest, which builds the map from them.
 */
package hk.com.solderia.backend.communication.cache.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

/**
 * The message recipient groups of the given centers.
 */
public class RetrieveGroupListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveGroupListRequest(List<C> centers) {
        super("retrievegrouplist", centers);
    }

}
