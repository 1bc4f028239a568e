/*
 * Builds a GET request naming one outbox message, by its key, within one center.
 */
package hk.com.solderia.backend.message.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.OutboxMessage;

/**
 * Who has read one sent message.
 */
public class RetrieveReadMessageStatusRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveReadMessageStatusRequest(C center, OutboxMessage outboxMessage) {
        // Unlike the other message requests here, no username is passed.
        super("retrievereadmessagestatus", center);

        // The key is sent as its decimal text.
        put("outboxmessagekey", String.valueOf(outboxMessage.getOutboxmessagekey()));
    }

}
