/*
 * Plain bean for one config row that ties a leave nature to an attendance value.
 * AttendanceNature.create walks these rows, finds the nature with the same centerkey and
 * leavenaturelistkey, and takes the attendance text and one of the two default flags from here.
 */
package hk.com.solderia.backend.data;

/**
 * How a leave nature applies to one attendance value ("leave_nature_config" table).
 */
public class LeaveNatureConfig {

    private int leavenatureconfigkey;
    /**
     * Join key to LeaveNature.getLeavenaturelistkey; a config whose key matches no nature at its
     * center produces no entry.
     */
    private int leavenaturelistkey;
    private int centerkey;
    /**
     * Copied unchanged into AttendanceNature, so one nature configured for two attendance values
     * yields two entries.
     */
    private String attendance;
    private boolean count_quota;
    /**
     * The parent-app join reads this flag and the staff-app join reads default_nature_for_staff,
     * so a config can be the default for one side but not the other.
     */
    private boolean default_nature_for_student;
    private boolean default_nature_for_staff;
    private boolean require_approval;

    public int getLeavenatureconfigkey() {
        return leavenatureconfigkey;
    }

    public void setLeavenatureconfigkey(int leavenatureconfigkey) {
        this.leavenatureconfigkey = leavenatureconfigkey;
    }

    public int getLeavenaturelistkey() {
        return leavenaturelistkey;
    }

    public void setLeavenaturelistkey(int leavenaturelistkey) {
        this.leavenaturelistkey = leavenaturelistkey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public boolean isCount_quota() {
        return count_quota;
    }

    public void setCount_quota(boolean count_quota) {
        this.count_quota = count_quota;
    }

    /**
     * The getter name drops the underscores that the field and setter keep.
     */
    public boolean isDefaultNatureForStudent() {
        return default_nature_for_student;
    }

    public void setDefault_nature_for_student(boolean default_nature_for_student) {
        this.default_nature_for_student = default_nature_for_student;
    }

    public boolean isDefaultNatureForStaff() {
        return default_nature_for_staff;
    }

    public void setDefault_nature_for_staff(boolean default_nature_for_staff) {
        this.default_nature_for_staff = default_nature_for_staff;
    }

    public boolean isRequire_approval() {
        return require_approval;
    }

    public void setRequire_approval(boolean require_approval) {
        this.require_approval = require_approval;
    }
}
