/*
 * POST body for updateDisclaimerAgreement: the updatedisclaimeragreement action, the center and
 * the accepting username, all passed to ServerRequest.
 */
package hk.com.solderia.backend.policy.communication.request;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class UpdateDisclaimerAgreementRequest extends ServerRequest {

    public <C extends AbstractCenterRecord> UpdateDisclaimerAgreementRequest(C center, String username) {
        super("updatedisclaimeragreement", center, username);
    }

}
