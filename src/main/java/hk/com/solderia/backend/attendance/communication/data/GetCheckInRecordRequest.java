/*
 * Query map for getCheckInRecords: the record-retrieval action plus what ServerGetRequest builds
 * from the centers list and the username.
 */
package hk.com.solderia.backend.attendance.communication.data;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.List;

public class GetCheckInRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> GetCheckInRecordRequest(String username, List<C> centers) {
        super("retrievecheckinrecord", centers, username);
    }

}
