/*
 * Builds the query map for selectclass from a center and one enrollment, sending that enrollment's
 * enrollmentkey and studentkey.
 */
package hk.com.solderia.iparent.enrollment.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.iparent.data.EnrollmentRecord;

public class SelectClassRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> SelectClassRequest(C center, EnrollmentRecord enrollmentRecord) {
        super("selectclass", center);

        // The enrollment key is turned into text with String.valueOf before it is put into the
        // query.
        put("enrollmentkey", String.valueOf(enrollmentRecord.getEnrollmentkey()));
        put("studentkey", enrollmentRecord.getStudentkey());
    }

}
