/*
 * Asks for unread counts across all the given centers for one user, tagged
 * "retrieveunreadmessagecount"; it adds no parameters of its own.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public class RetrieveUnreadMessageCountRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveUnreadMessageCountRequest(List<C> centers, String username) {
        super("retrieveunreadmessagecount", centers, username);
    }

}
