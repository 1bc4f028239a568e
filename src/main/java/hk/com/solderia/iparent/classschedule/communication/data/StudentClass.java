/*
 * Holds one scheduled class for a student as read from the server, together with the details of
 * any pending leave or makeup request. Gson fills the fields by their names, and the annotated
 * field takes the key "extendedminute". The predicate methods derive states from these fields.
 * Attendance sorts a class into makeup, absent or other. A valid request_for_date marks a request,
 * and TBD status and request_for_value decide its kind. getTimeSlot picks the date and time to
 * show. The day-window checks compare the lesson's start or class date with today, using Joda
 * LocalDate, which counts whole calendar days.
 */
package hk.com.solderia.iparent.classschedule.communication.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class StudentClass extends ScheduledClassRecord {
    private boolean makeupquotaavailable;
    private float outstanding;
    private String levelctm;
    private String classday;
    private String schoolmonth;
    private String draft;
    private String status;
    private String extensiontime;
    private String lastupdatedby;
    private String lastupdatedservice;
    private String request_status;
    private String request_for_value;
    private String request_for_leavenaturelistkey;
    private String request_for_value_reason;
    private String request_for_time;
    private String request_time;
    private Date request_for_date;
    private Date orderdatetime;
    private Date validity;
    @SerializedName("extendedminute")
    private int extendedMinute;

    public String getLevelctm() {
        return levelctm;
    }

    public void setLevelctm(String levelctm) {
        this.levelctm = levelctm;
    }

    public String getClassday() {
        return classday;
    }

    public void setClassday(String classday) {
        this.classday = classday;
    }

    public String getSchoolmonth() {
        return schoolmonth;
    }

    public void setSchoolmonth(String schoolmonth) {
        this.schoolmonth = schoolmonth;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtensiontime() {
        return extensiontime;
    }

    public void setExtensiontime(String extensiontime) {
        this.extensiontime = extensiontime;
    }

    public String getLastupdatedby() {
        return lastupdatedby;
    }

    public void setLastupdatedby(String lastupdatedby) {
        this.lastupdatedby = lastupdatedby;
    }

    public String getLastupdatedservice() {
        return lastupdatedservice;
    }

    public void setLastupdatedservice(String lastupdatedservice) {
        this.lastupdatedservice = lastupdatedservice;
    }

    public float getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(float outstanding) {
        this.outstanding = outstanding;
    }

    public boolean isMakeupquotaavailable() {
        return makeupquotaavailable;
    }

    public void setMakeupquotaavailable(boolean makeupquotaavailable) {
        this.makeupquotaavailable = makeupquotaavailable;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getRequest_for_value() {
        return request_for_value;
    }

    public void setRequest_for_value(String request_for_value) {
        this.request_for_value = request_for_value;
    }

    public String getRequest_for_leavenaturelistkey() {
        return request_for_leavenaturelistkey;
    }

    public void setRequest_for_leavenaturelistkey(String request_for_leavenaturelistkey) {
        this.request_for_leavenaturelistkey = request_for_leavenaturelistkey;
    }

    public String getRequest_for_value_reason() {
        return request_for_value_reason;
    }

    public void setRequest_for_value_reason(String request_for_value_reason) {
        this.request_for_value_reason = request_for_value_reason;
    }

    public Date getRequest_for_date() {
        return request_for_date;
    }

    public void setRequest_for_date(Date request_for_date) {
        this.request_for_date = request_for_date;
    }

    public String getRequest_for_time() {
        return request_for_time;
    }

    public void setRequest_for_time(String request_for_time) {
        this.request_for_time = request_for_time;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public Date getOrderdatetime() {
        return orderdatetime;
    }

    public void setOrderdatetime(Date orderdatetime) {
        this.orderdatetime = orderdatetime;
    }

    public Date getValidity() {
        return validity;
    }

    public void setValidity(Date validity) {
        this.validity = validity;
    }

    public int getExtendedMinute() {
        return extendedMinute;
    }

    public void setExtendedMinute(int extendedMinute) {
        this.extendedMinute = extendedMinute;
    }

    public boolean isMakeup() {
        return this.getAttendanceByClassType() == Attendance.MAKEUP;
    }

    public boolean isAbsent() {
        return this.getAttendanceByClassType() == Attendance.ABSENT;
    }

    /**
     * True for every attendance value other than MAKEUP and ABSENT, including a null one.
     */
    public boolean isOther() {
        return !isMakeup() && !isAbsent();
    }

    /**
     * Only request_for_date decides whether a request exists; the status and value fields are not
     * checked here.
     */
    public boolean isRequest() {
        return !DateUtils.isInvalid(this.getRequest_for_date());
    }

    /**
     * A request on a TBD class counts as a class request, and the same request on any other class
     * counts as a makeup request, so the two are never both true.
     */
    public boolean isClassRequest() {
        return this.isTBD() && isRequest();
    }

    public boolean isMakeupRequest() {
        return !this.isTBD() && isRequest();
    }

    /**
     * A request that names no target value, whether null or empty, is read as a cancellation.
     */
    public boolean isCancelRequest() {
        return TextUtils.isEmpty(request_for_value) && isRequest();
    }

    /**
     * Needs makeup quota available and a status that starts with "Pending"; the match is
     * case-sensitive, so "Pending approval" qualifies but "pending" does not.
     */
    public boolean isPendingRequest() {
        return isMakeupquotaavailable() &&
                !TextUtils.isEmpty(this.getRequest_status()) && this.getRequest_status().startsWith("Pending");
    }

    /**
     * Needs an exact match on "Makeup", so "makeup" or "Makeup " does not qualify.
     */
    public boolean isPendingMakeup() {
        return isPendingRequest() && !TextUtils.isEmpty(this.getRequest_for_value()) &&
                TextUtils.equals(this.getRequest_for_value(), "Makeup");
    }

    public boolean isPendingAbsent() {
        return isPendingRequest() && !TextUtils.isEmpty(this.getRequest_for_value()) &&
                TextUtils.equals(this.getRequest_for_value(), "Absent");
    }


    /**
     * A pending makeup with a valid request date uses the request's date and time, even when a
     * confirmed makeup date also exists; otherwise the confirmed makeup date and time are used. In
     * both cases instructor and classroom come from the makeup fields. A class request yields only
     * date and time, and null means there is no slot to show.
     */
    public TimeSlot getTimeSlot() {
        if ((this.isMakeup() && !DateUtils.isInvalid(this.getMakeupdate())) ||
                (this.isPendingMakeup() && !DateUtils.isInvalid(this.getRequest_for_date()))) {
            TimeSlot timeSlot = new TimeSlot();
            if (this.isPendingMakeup()) {
                timeSlot.setDate(this.getRequest_for_date());
                timeSlot.setTime(this.getRequest_for_time());
            } else {
                timeSlot.setDate(this.getMakeupdate());
                timeSlot.setTime(this.getMakeuptime());
            }

            timeSlot.setInstructor(this.getMakeupinstructor());
            timeSlot.setClassroom(this.getMakeupclassroom());
            return timeSlot;
        } else if (this.isClassRequest()) {
            TimeSlot timeSlot = new TimeSlot();
            timeSlot.setDate(this.getRequest_for_date());
            timeSlot.setTime(this.getRequest_for_time());
            return timeSlot;
        }
        return null;
    }

    /**
     * The lesson date is the class date for this class type, or the start date if that is invalid.
     * Returns true when the lesson is at least the given number of days ahead: lesson Thursday,
     * today Monday gives 3, so days=3 passes and days=4 fails; past lessons give negative counts.
     */
    public boolean isAllowMakeup(int days) {
        Date date = DateUtils.isInvalid(this.getClassDateByClassType()) ? this.getStartdate() : this.getClassDateByClassType();
        LocalDate lessonDate = new LocalDate(date);


        Days d = Days.daysBetween(LocalDate.now(), lessonDate);

        return d.getDays() >= days;
    }

    /**
     * Uses the same day count as isAllowMakeup and is its exact opposite for the same days, so
     * past lessons always return true here.
     */
    public boolean isPastDayInclude(int days) {
        Date date = DateUtils.isInvalid(this.getClassDateByClassType()) ? this.getStartdate() : this.getClassDateByClassType();
        LocalDate lessonDate = new LocalDate(date);


        Days d = Days.daysBetween(LocalDate.now(), lessonDate);

        return d.getDays() < days;
    }

    /**
     * A value of -1 turns the check off. The count runs from the start date up to today, and
     * returns true only when strictly more days have passed: 10 days since start with days=10
     * gives false, and 11 days gives true.
     */
    public boolean isMaxDayForMakeup(int days) {
        if (days == -1)//Not configured
            return false;

        Date date = this.getStartdate();
        LocalDate localDate = new LocalDate(date);
        Days d = Days.daysBetween(localDate, LocalDate.now());
        return d.getDays() > days;
    }

    /**
     * True when the start date is earlier than today plus the given days: with today the 5th and
     * days=2, a start on the 6th returns true and one on the 7th returns false; past start dates
     * are always true.
     */
    public boolean isBeforeCenterMinApplyLeave(int days) {
        if (days == -1)//Not configured
            return false;
        Date date = this.getStartdate();
        LocalDate localDate = new LocalDate(date);
        return localDate.isBefore(LocalDate.now().plusDays(days));
    }

    /**
     * An invalid validity date means the class never expires; otherwise it expires on the validity
     * day itself, not only after it.
     */
    public boolean isValidityExpired() {
        if (DateUtils.isInvalid(this.validity)) {
            return false;
        } else {
            LocalDate localDate = new LocalDate(this.validity);
            return LocalDate.now().isAfter(localDate) || LocalDate.now().isEqual(localDate);
        }
    }
}
