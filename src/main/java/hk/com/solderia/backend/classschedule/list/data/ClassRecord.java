/*
 * Describes one scheduled class entry in a class list, adding order, status and change-request
 * fields to those inherited from ScheduledClassRecord. Four predicates classify a pending change
 * request from request_for_date, the inherited TBD flag and request_for_value, and
 * getAttendanceType picks which inherited attendance applies. equals and hashCode cover every
 * field declared here plus the inherited schedule key, and ignore the other inherited state.
 */
package hk.com.solderia.backend.classschedule.list.data;

import android.text.TextUtils;

import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.date.DateUtils;

import j$.util.Objects;

import java.util.Date;

public class ClassRecord extends ScheduledClassRecord {

    private String classday;
    private String draft;
    private int extendedMinute;
    private String lastupdatedby;
    private String lastupdatedservice;
    private boolean makeupquotaavailable;
    private String orderdatetime;
    /**
     * Drives isRequest; every request predicate below returns false unless DateUtils considers
     * this date valid.
     */
    private Date request_for_date;
    private String request_for_leavenaturelistkey;
    private String request_for_time;
    /**
     * Emptiness of this value, whether null or "", is what isCancelRequest tests.
     */
    private String request_for_value;
    private String request_for_value_reason;
    private String request_status;
    private String request_time;
    private String schoolmonth;
    private String status;

    public String getClassday() {
        return classday;
    }

    public void setClassday(String classday) {
        this.classday = classday;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getExtendedMinute() {
        return extendedMinute;
    }

    public void setExtendedMinute(int extendedMinute) {
        this.extendedMinute = extendedMinute;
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

    public boolean isMakeupquotaavailable() {
        return makeupquotaavailable;
    }

    public void setMakeupquotaavailable(boolean makeupquotaavailable) {
        this.makeupquotaavailable = makeupquotaavailable;
    }

    public String getOrderdatetime() {
        return orderdatetime;
    }

    public void setOrderdatetime(String orderdatetime) {
        this.orderdatetime = orderdatetime;
    }

    public Date getRequest_for_date() {
        return request_for_date;
    }

    public void setRequest_for_date(Date request_for_date) {
        this.request_for_date = request_for_date;
    }

    public String getRequest_for_leavenaturelistkey() {
        return request_for_leavenaturelistkey;
    }

    public void setRequest_for_leavenaturelistkey(String request_for_leavenaturelistkey) {
        this.request_for_leavenaturelistkey = request_for_leavenaturelistkey;
    }

    public String getRequest_for_time() {
        return request_for_time;
    }

    public void setRequest_for_time(String request_for_time) {
        this.request_for_time = request_for_time;
    }

    public String getRequest_for_value() {
        return request_for_value;
    }

    public void setRequest_for_value(String request_for_value) {
        this.request_for_value = request_for_value;
    }

    public String getRequest_for_value_reason() {
        return request_for_value_reason;
    }

    public void setRequest_for_value_reason(String request_for_value_reason) {
        this.request_for_value_reason = request_for_value_reason;
    }

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public String getSchoolmonth() {
        return schoolmonth;
    }

    public void setSchoolmonth(String schoolmonth) {
        this.schoolmonth = schoolmonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Attendance getAttendanceType() {
        // A makeup class reports its makeup attendance; every other class type reports the regular
        // attendance.
        return getClassType() == ClassType.Makeup ? getMakeupattendance() : getAttendance();
    }

    public boolean isRequest() {
        // Delegates validity entirely to DateUtils.isInvalid, so whatever that method rejects
        // counts as no pending request.
        return !DateUtils.isInvalid(getRequest_for_date());
    }

    public boolean isClassRequest() {
        // A TBD class with a valid request date is a class request; isMakeupRequest covers the
        // same case with a fixed schedule, so exactly one of the two holds whenever isRequest
        // does.
        return isTBD() && isRequest();
    }

    public boolean isMakeupRequest() {
        return !isTBD() && isRequest();
    }

    public boolean isCancelRequest() {
        // Independent of the TBD split, so it can hold together with either. For example, with TBD
        // true, a valid request date and request_for_value "", both isClassRequest and
        // isCancelRequest return true.
        return TextUtils.isEmpty(request_for_value) && isRequest();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // ClassRecord even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        ClassRecord that = (ClassRecord) o;
        if (extendedMinute != that.extendedMinute) return false;
        if (makeupquotaavailable != that.makeupquotaavailable) return false;
        // The schedule key is compared by value as a primitive. It is the only inherited field
        // checked, so two records that differ only in other inherited state, such as attendance,
        // are still equal.
        if (getSchedulekey() != that.getSchedulekey()) return false;
        if (!Objects.equals(classday, that.classday)) return false;
        if (!Objects.equals(draft, that.draft)) return false;
        if (!Objects.equals(lastupdatedby, that.lastupdatedby))
            return false;
        if (!Objects.equals(lastupdatedservice, that.lastupdatedservice))
            return false;
        if (!Objects.equals(orderdatetime, that.orderdatetime))
            return false;
        if (!Objects.equals(request_for_date, that.request_for_date))
            return false;
        if (!Objects.equals(request_for_leavenaturelistkey, that.request_for_leavenaturelistkey))
            return false;
        if (!Objects.equals(request_for_time, that.request_for_time))
            return false;
        if (!Objects.equals(request_for_value, that.request_for_value))
            return false;
        if (!Objects.equals(request_for_value_reason, that.request_for_value_reason))
            return false;
        if (!Objects.equals(request_status, that.request_status)) return false;
        if (!Objects.equals(request_time, that.request_time)) return false;
        if (!Objects.equals(schoolmonth, that.schoolmonth)) return false;
        return Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal records always produce equal hashes. A
        // null field adds 0 and int overflow simply wraps.
        int result = classday != null ? classday.hashCode() : 0;
        result = 31 * result + (draft != null ? draft.hashCode() : 0);
        result = 31 * result + extendedMinute;
        result = 31 * result + (lastupdatedby != null ? lastupdatedby.hashCode() : 0);
        result = 31 * result + (lastupdatedservice != null ? lastupdatedservice.hashCode() : 0);
        // The boolean adds 1 or 0, so two records differing only in this flag have hashes that
        // differ by 31^11 under int wrapping.
        result = 31 * result + (makeupquotaavailable ? 1 : 0);
        result = 31 * result + (orderdatetime != null ? orderdatetime.hashCode() : 0);
        result = 31 * result + (request_for_date != null ? request_for_date.hashCode() : 0);
        result = 31 * result + (request_for_leavenaturelistkey != null ? request_for_leavenaturelistkey.hashCode() : 0);
        result = 31 * result + (request_for_time != null ? request_for_time.hashCode() : 0);
        result = 31 * result + (request_for_value != null ? request_for_value.hashCode() : 0);
        result = 31 * result + (request_for_value_reason != null ? request_for_value_reason.hashCode() : 0);
        result = 31 * result + (request_status != null ? request_status.hashCode() : 0);
        result = 31 * result + (request_time != null ? request_time.hashCode() : 0);
        result = 31 * result + getSchedulekey();
        result = 31 * result + (schoolmonth != null ? schoolmonth.hashCode() : 0);
        // Status is folded in last with multiplier 1. Changing only status from null to some
        // string raises the hash by exactly that string's hashCode.
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

}
