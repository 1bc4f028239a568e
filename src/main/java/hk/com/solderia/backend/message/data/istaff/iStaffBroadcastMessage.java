package hk.com.solderia.backend.message.data.istaff;

/**
 * A broadcast message as retrieveBroadcastMessage returns it to the staff app.
 */
public class iStaffBroadcastMessage extends iStaffMessage {
}
