/*
 * Query parameters for the notification-centre fetch. The action name
 * "retrieveparentnotifications" plus the center and the username go to ServerGetRequest, which
 * turns them into the map that Retrofit sends as query parameters.
 */
package hk.com.solderia.iparent.notifications.communications.data.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveParentNotificationsRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentNotificationsRequest(C center, String username) {
        super("retrieveparentnotifications", center, username);
    }

}
