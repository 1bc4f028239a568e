/*
 * Query map for the server's retrieveavailablemakeuptimeslot action: the base request carries the
 * action and center, and this adds the class's keys.
 */
package hk.com.solderia.iparent.classschedule.communication.data;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RetrieveAvailableMakeupTimeslotRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveAvailableMakeupTimeslotRequest(C center, StudentClass studentClass) {
        super("retrieveavailablemakeuptimeslot", center);

        put("studentkey", studentClass.getStudentkey());
        // The int schedule key goes into the query as text.
        put("schedulekey", String.valueOf(studentClass.getSchedulekey()));
    }

}
