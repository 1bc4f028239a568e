package hk.com.solderia.backend.message.data.istaff;

import hk.com.solderia.backend.message.data.AbstractMessage;

/**
 * A message as the staff app handles it. OutboxMessage converts to it.
 */
public class iStaffMessage extends AbstractMessage {
}
