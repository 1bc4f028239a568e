/*
 * Common read-only view of enrollment and sales payments, whose getType returns TYPE_CLASS or
 * TYPE_SALES respectively.
 */
package hk.com.solderia.backend.payment.data;

public interface PaymentRecord {
    String TYPE_CLASS = "Class";
    String TYPE_SALES = "Sales";

    /**
     * Always a String, so numeric keys such as sales keys are converted first.
     */
    String getPrimaryKey();

    int getCenterKey();

    int getStudentKey();

    float getPaid();

    float getTotalFee();

    String getType();
}
