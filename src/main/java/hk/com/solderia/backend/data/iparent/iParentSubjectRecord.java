/*
 * Extends the subject record with a tuition mode, a combined class-or-month count and a flag for
 * showing a makeup button when no timeslot exists. The inherited equals and hashCode look only at
 * parent fields, so two records differing only in these three are equal.
 */
package hk.com.solderia.backend.data.iparent;

import hk.com.solderia.backend.data.SubjectRecord;

public class iParentSubjectRecord extends SubjectRecord {

    private String tuition_mode;

    public String getTuition_mode() {
        return tuition_mode;
    }

    public void setTuition_mode(String tuition_mode) {
        this.tuition_mode = tuition_mode;
    }

    private String standardnoofclassormonth;

    public String getStandardnoofclassormonth() {
        return standardnoofclassormonth;
    }

    public void setStandardnoofclassormonth(String standardnoofclassormonth) {
        this.standardnoofclassormonth = standardnoofclassormonth;
    }

    /**
     * A primitive field, so it reads false until it is set.
     */
    private boolean showMakeupButtonIfNoTimeslot;

    public boolean isShowMakeupButtonIfNoTimeslot() {
        return showMakeupButtonIfNoTimeslot;
    }

    public void setShowMakeupButtonIfNoTimeslot(boolean showMakeupButtonIfNoTimeslot) {
        this.showMakeupButtonIfNoTimeslot = showMakeupButtonIfNoTimeslot;
    }

}
