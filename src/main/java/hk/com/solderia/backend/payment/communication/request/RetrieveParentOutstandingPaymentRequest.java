package hk.com.solderia.backend.payment.communication.request;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

/**
 * The unpaid enrollments and sales of the parent's students. With a payment request id, the
 * records of that pending payment request are included too.
 */
public class RetrieveParentOutstandingPaymentRequest extends ServerGetRequest {

    public <C extends AbstractCenterRecord> RetrieveParentOutstandingPaymentRequest(C center, String username) {
        super("retrieveparentoutstandingpayment", center, username);
    }

    public <C extends AbstractCenterRecord> RetrieveParentOutstandingPaymentRequest(C center, String username, String paymentRequestId) {
        this(center, username);

        put("paymentrequestid", paymentRequestId);
    }

}
