/*
 * Query map for retrieveClassSummaryRecord: the action and center go to ServerGetRequest, then the
 * student's key is added as studentkey.
 */
package hk.com.solderia.backend.student.communication.data.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

public class RetrieveClassSummaryRecordRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> RetrieveClassSummaryRecordRequest(C center, S student) {
        super("retrieveclasssummaryrecord", center);

        // The student must not be null, or this call throws.
        put("studentkey", student.getStudentkey());
    }

}
