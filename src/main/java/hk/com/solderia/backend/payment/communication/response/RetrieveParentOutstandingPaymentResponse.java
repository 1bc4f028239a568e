/*
 * Gson-filled reply holding the unpaid enrollment records and sales records as two lists. Neither
 * field has a SerializedName, so the JSON keys must match enrollmentRecords and salesRecords as
 * spelled. A missing key leaves that list null.
 */
package hk.com.solderia.backend.payment.communication.response;

import hk.com.solderia.backend.payment.data.EnrollmentPaymentRecord;
import hk.com.solderia.backend.payment.data.SalesPaymentRecord;

import java.util.List;

public class RetrieveParentOutstandingPaymentResponse {

    private List<EnrollmentPaymentRecord> enrollmentRecords;
    private List<SalesPaymentRecord> salesRecords;

    public List<EnrollmentPaymentRecord> getEnrollmentRecords() {
        return enrollmentRecords;
    }

    public List<SalesPaymentRecord> getSalesRecords() {
        return salesRecords;
    }
}
