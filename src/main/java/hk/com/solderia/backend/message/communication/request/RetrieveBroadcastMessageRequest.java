/*
 * Asks for the broadcast messages of all the given centers for one user, tagged
 * "retrievebroadcastmessage"; all parameters are passed straight to ServerGetRequest.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public class RetrieveBroadcastMessageRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveBroadcastMessageRequest(List<C> centers, String username) {
        super("retrievebroadcastmessage", centers, username);
    }

}
