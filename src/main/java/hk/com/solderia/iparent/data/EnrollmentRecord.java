/*
 * Gson-mapped holder for one enrollment of a student. Fields without @SerializedName are matched
 * by their own names, so renaming one changes the JSON key it reads; the two camel-case fields are
 * pinned to lower-case keys. Getters and setters only, with no checks.
 */
package hk.com.solderia.iparent.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One enrollment of a student in a subject (retrieveparentstudentenrollment).
 */
public class EnrollmentRecord {

    private String enrollmentkey;
    private String studentkey;
    private String subject;
    /**
     * All three Date fields are parsed with the reading Gson instance's date format; text it
     * cannot parse makes the whole record fail.
     */
    private Date enrollmentdate;
    private Date startdate;
    private Date enddate;
    private String classtime;
    /**
     * Held as a String, not a number, so any arithmetic must parse it first.
     */
    private String noofclass;
    /**
     * Primitive float: a key missing from the JSON leaves 0, not null, so a missing fee cannot be
     * told from a zero one.
     */
    private float totalfee;
    /**
     * Same as totalfee: defaults to 0 when absent, and float can round money amounts.
     */
    private float paid;
    /**
     * Also a String, unlike the numeric fee fields; parse before comparing it with counts.
     */
    @SerializedName("remainingmakeupquota")
    private String remainingMakeupQuota;
    @SerializedName("invoiceremarks")
    private String invoiceRemarks;

    public String getEnrollmentkey() {
        return enrollmentkey;
    }

    public void setEnrollmentkey(String enrollmentkey) {
        this.enrollmentkey = enrollmentkey;
    }

    public String getStudentkey() {
        return studentkey;
    }

    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Date getEnrollmentdate() {
        return enrollmentdate;
    }

    public void setEnrollmentdate(Date enrollmentdate) {
        this.enrollmentdate = enrollmentdate;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getClasstime() {
        return classtime;
    }

    public void setClasstime(String classtime) {
        this.classtime = classtime;
    }

    public String getNoofclass() {
        return noofclass;
    }

    public void setNoofclass(String noofclass) {
        this.noofclass = noofclass;
    }

    public float getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(float totalfee) {
        this.totalfee = totalfee;
    }

    public float getPaid() {
        return paid;
    }

    public void setPaid(float paid) {
        this.paid = paid;
    }

    public String getRemainingMakeupQuota() {
        return remainingMakeupQuota;
    }

    public void setRemainingMakeupQuota(String remainingMakeupQuota) {
        this.remainingMakeupQuota = remainingMakeupQuota;
    }

    public String getInvoiceRemarks() {
        return invoiceRemarks;
    }

    public void setInvoiceRemarks(String invoiceRemarks) {
        this.invoiceRemarks = invoiceRemarks;
    }
}
