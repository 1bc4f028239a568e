/*
 * Query map for getStandaloneAppInformation: the action with no center, plus the app id under
 * appid.
 */
package hk.com.solderia.backend.system.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;

public class GetStandaloneAppInformationRequest extends ServerGetRequest {

    public GetStandaloneAppInformationRequest(String appId) {
        super("getstandaloneappinformation");
        put("appid", appId);
    }

}
