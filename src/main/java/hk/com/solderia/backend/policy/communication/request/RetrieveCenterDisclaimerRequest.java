/*
 * Query map for retrieveDisclaimer: the retrievecenterdisclaimer action with the given center,
 * both handed to ServerGetRequest.
 */
package hk.com.solderia.backend.policy.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveCenterDisclaimerRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveCenterDisclaimerRequest(C center) {
        super("retrievecenterdisclaimer", center);
    }

}
