/*
 * Query map built by ServerGetRequest from the action, one center and the parent's username. It is
 * generic over the center type, so any center record can be passed.
 */
package hk.com.solderia.backend.communication.cache.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * The students of one parent in one center.
 */
public class RetrieveParentStudentRequest<C extends AbstractCenterRecord> extends ServerGetRequest {

    public RetrieveParentStudentRequest(C center, String username) {
        super("retrieveparentstudent", center, username);
    }

}
