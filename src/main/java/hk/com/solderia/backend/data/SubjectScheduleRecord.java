/*
 * Plain bean for one schedule row, bound by Gson and stored in the subjectschedule table. Keys are
 * Strings, and the start and end dates bind to Date through the app's Gson date handling.
 */
package hk.com.solderia.backend.data;

import java.util.Date;

/**
 * A named schedule of a subject ("subjectschedule" table).
 */
public class SubjectScheduleRecord {

    private String schedulekey;
    private String centerkey;
    private String subjectkey;
    private String schedulename;
    /**
     * Text, like ParentStudentRecord's field of the same name, not a boolean, so it must be
     * compared as a string.
     */
    private String autorenew;
    /**
     * Bound as a boolean, so a missing key reads as false.
     */
    private boolean makeupschedule;
    /**
     * Either date may be null when the reply omits it, and nothing here checks that startdate
     * comes before enddate.
     */
    private Date startdate;
    private Date enddate;
    /**
     * There is no SerializedName, so the JSON key must be subject_shortname exactly.
     */
    private String subject_shortname;

    public String getSchedulekey() {
        return schedulekey;
    }

    public void setSchedulekey(String schedulekey) {
        this.schedulekey = schedulekey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getSubjectkey() {
        return subjectkey;
    }

    public void setSubjectkey(String subjectkey) {
        this.subjectkey = subjectkey;
    }

    public String getSchedulename() {
        return schedulename;
    }

    public void setSchedulename(String schedulename) {
        this.schedulename = schedulename;
    }

    public String getAutorenew() {
        return autorenew;
    }

    public void setAutorenew(String autorenew) {
        this.autorenew = autorenew;
    }

    public boolean isMakeupschedule() {
        return makeupschedule;
    }

    public void setMakeupschedule(boolean makeupschedule) {
        this.makeupschedule = makeupschedule;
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

    public String getSubject_shortname() {
        return subject_shortname;
    }

    public void setSubject_shortname(String subject_shortname) {
        this.subject_shortname = subject_shortname;
    }
}
