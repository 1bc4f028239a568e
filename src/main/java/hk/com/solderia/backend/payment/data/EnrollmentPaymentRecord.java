package hk.com.solderia.backend.payment.data;

import j$.util.Objects;

import java.util.Date;

/**
 * Enrollment data object.
 */
public class EnrollmentPaymentRecord implements PaymentRecord {

    /**
     * Center key.
     */
    private int centerKey;

    /**
     * Class time.
     */
    private String classTime;

    /**
     * Enrollment start date.
     */
    private Date startDate;

    /**
     * Enrollment end date.
     */
    private Date endDate;

    /**
     * Enrollment date.
     */
    private Date enrollmentDate;

    /**
     * Enrollment primary key.
     */
    private String enrollmentKey;

    /**
     * Enrollment paid amount.
     */
    private float paid;

    /**
     * Enrollment student primary key.
     */
    private int studentKey;

    /**
     * Subject.
     */
    private String subject;

    /**
     * Number of class enrolled
     */
    private int noOfClass;

    /**
     * Total Fee
     */
    private float totalFee;

    /**
     * @return Center primary key.
     */
    @Override
    public int getCenterKey() {
        return centerKey;
    }

    /**
     * @param centerKey Center primary key.
     */
    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    /**
     * @return Class time.
     */
    public String getClassTime() {
        return classTime;
    }

    /**
     * @param classTime Class time.
     */
    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    /**
     * @return Enrollment start date.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate Enrollment start date.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return Enrollment end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate Enrollment end date.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return Enrollment date.
     */
    public Date getEnrollmentDate() {
        return enrollmentDate;
    }

    /**
     * @param enrollmentDate Enrollment date.
     */
    public void setEnrollmentDate(Date enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    /**
     * @return Enrollment primary key.
     */
    public String getEnrollmentKey() {
        return enrollmentKey;
    }

    /**
     * @param enrollmentKey Enrollment primary key.
     */
    public void setEnrollmentKey(String enrollmentKey) {
        this.enrollmentKey = enrollmentKey;
    }

    /**
     * @return Paid amount.
     */
    @Override
    public float getPaid() {
        return paid;
    }

    /**
     * @param paid Paid amount.
     */
    public void setPaid(float paid) {
        this.paid = paid;
    }

    /**
     * @return Student primary key.
     */
    @Override
    public int getStudentKey() {
        return studentKey;
    }

    /**
     * @param studentKey Student primary key.
     */
    public void setStudentKey(int studentKey) {
        this.studentKey = studentKey;
    }

    /**
     * @return Enrollment primary key.
     */
    @Override
    public String getPrimaryKey() {
        // The enrollment key is already a String, so it serves as the primary key unchanged.
        return getEnrollmentKey();
    }

    /**
     * @return Subject.
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject Subject.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getNoOfClass() {
        return noOfClass;
    }

    public void setNoOfClass(final int noOfClass) {
        this.noOfClass = noOfClass;
    }

    @Override
    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(final float totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String getType() {
        // This is always TYPE_CLASS, which tells enrollment records apart from sales records
        // behind PaymentRecord.
        return TYPE_CLASS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnrollmentPaymentRecord that = (EnrollmentPaymentRecord) o;
        // Every field takes part. Float.compare treats NaN as equal to itself and 0.0f as
        // different from -0.0f, unlike ==. Changing any field, such as paid, changes equality and
        // hash, so a record should not be mutated while held in a hashed collection.
        return centerKey == that.centerKey &&
                Float.compare(that.paid, paid) == 0 &&
                studentKey == that.studentKey &&
                noOfClass == that.noOfClass &&
                Float.compare(that.totalFee, totalFee) == 0 &&
                Objects.equals(classTime, that.classTime) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(enrollmentDate, that.enrollmentDate) &&
                Objects.equals(enrollmentKey, that.enrollmentKey) &&
                Objects.equals(subject, that.subject);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals; the floats and ints are boxed before hashing.
        return Objects.hash(centerKey, classTime, startDate, endDate, enrollmentDate, enrollmentKey, paid, studentKey, subject, noOfClass, totalFee);
    }
}
