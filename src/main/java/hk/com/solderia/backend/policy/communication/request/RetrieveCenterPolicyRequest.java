/*
 * Query map for retrievePolicy: the retrievecenterpolicy action with the given center, both handed
 * to ServerGetRequest.
 */
package hk.com.solderia.backend.policy.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveCenterPolicyRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveCenterPolicyRequest(C center) {
        super("retrievecenterpolicy", center);
    }

}
