/*
 * Builds a GET request for one conversation. On top of the center and user, it adds the contact,
 * the app type and the contact type as string parameters.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.MessageContactType;

/**
 * The messages exchanged with one contact in one center.
 */
public class RetrieveMessageListRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveMessageListRequest(
            C center,
            String username,
            String messageContact,
            AppType appType,
            MessageContactType contactType) {
        super("retrievemessagelist", center, username);

        put("messagecontact", messageContact);
        // appType must be non-null, because toString is called on it directly.
        put("apptype", appType.toString());
        // String.valueOf sends a null contact type as the text "null" instead of failing.
        put("messagecontacttype", String.valueOf(contactType));
    }

}
