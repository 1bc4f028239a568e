/*
 * Plain bean that Gson binds from a class summary reply, one instance per subject. Fields that can
 * carry marker words are typed String, while lastclass and nextclass bind straight to Date. Those
 * two therefore need a format the app's Gson date handling accepts, or binding fails.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One subject of a student with the state of its classes (retrieveclasssummaryrecord). lastclassminus1 is a date or date-time, or the markers "NA" / "Dropped"; outstandingpayment is an amount or "NA".
 */
public class ClassSummaryRecord {

    private String subject;
    /**
     * Kept as text even though it is a key, so comparing it with numeric keys needs a conversion.
     */
    private String schedulekey;
    private Date lastclass;
    /**
     * A caller must test for a marker before treating this value as a date; a date-time and a
     * plain date can both appear.
     */
    private String lastclassminus1;
    private Date nextclass;
    /**
     * String for the same reason: "NA" cannot bind to a number, so amounts must be parsed by
     * whoever shows or adds them.
     */
    private String outstandingpayment;
    private String remainingclassscheduled;
    /**
     * The JSON key is all lower case, so this annotation is what lets the mixed-case field bind;
     * the field can be renamed freely, but the key cannot.
     */
    @SerializedName("remainingclasstbdclass")
    private String remainingclassTBDclass;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSchedulekey() {
        return schedulekey;
    }

    public void setSchedulekey(String schedulekey) {
        this.schedulekey = schedulekey;
    }

    public Date getLastclass() {
        return lastclass;
    }

    public void setLastclass(Date lastclass) {
        this.lastclass = lastclass;
    }

    public String getLastclassminus1() {
        return lastclassminus1;
    }

    public void setLastclassminus1(String lastclassminus1) {
        this.lastclassminus1 = lastclassminus1;
    }

    public Date getNextclass() {
        return nextclass;
    }

    public void setNextclass(Date nextclass) {
        this.nextclass = nextclass;
    }

    public String getOutstandingpayment() {
        return outstandingpayment;
    }

    public void setOutstandingpayment(String outstandingpayment) {
        this.outstandingpayment = outstandingpayment;
    }

    public String getRemainingclassscheduled() {
        return remainingclassscheduled;
    }

    public void setRemainingclassscheduled(String remainingclassscheduled) {
        this.remainingclassscheduled = remainingclassscheduled;
    }

    public String getRemainingclassTBDclass() {
        return remainingclassTBDclass;
    }

    public void setRemainingclassTBDclass(String remainingclassTBDclass) {
        this.remainingclassTBDclass = remainingclassTBDclass;
    }
}
