/*
 * Builds the query for the retrievenewcontactlist GET call from a list of centers and a username.
 * The apptype parameter is added only if setAppType is called.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public class RetrieveNewContactListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveNewContactListRequest(
            List<C> centers,
            String username) {
        super("retrievenewcontactlist", centers, username);
    }

    public void setAppType(AppType appType) {
        // Stores the app type as its toString value. A null app type throws NullPointerException
        // here.
        put("apptype", appType.toString());
    }

}
