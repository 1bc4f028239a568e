package hk.com.solderia.backend.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.date.DateUtils;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Base for one scheduled class as parsed by Gson. It holds a regular set of date, time, room,
 * instructors and attendance, plus a makeup set. The ByClassType getters pick the makeup set only
 * when classType is Makeup.
 */
public abstract class ScheduledClassRecord {
    private int centerkey;
    /**
     * Gson sets an unrecognized classtype value to null, which makes isClass and isMakeupClass
     * both false.
     */
    @SerializedName(value = "classtype")
    private ClassType classType;
    private String dtkey;
    private String classkey;
    private int schedulekey;
    private String studentkey;
    private String subject;
    private String enrollmentkey;
    private int leavenaturelistkey;
    private String remarks;
    @SerializedName(value = "allclassremarks")
    private String allClassRemarks;
    @SerializedName(value = "previousclasskey")
    private String previousClassKey;
    @SerializedName(value = "previousclassremarks")
    private String previousClassRemarks;
    @SerializedName(value = "nextclasskey")
    private String nextClassKey;
    @SerializedName(value = "nextclassremarks")
    private String nextClassRemarks;
    private String parentnote;
    private String levelmain;
    private Attendance makeupattendance;
    private String makeupclassroom;
    private Date makeupdate;
    private String makeuptime;
    private String makeupinstructor;
    private String makeupsinstructor;
    private String absentmakeupreason;
    private Attendance attendance;
    private Date startdate;
    private String classtime;
    private String classroom;
    private String instructor;
    private String sinstructor;

    /**
     * @return the centerkey
     */
    public int getCenterkey() {
        return centerkey;
    }

    /**
     * @param centerkey the centerkey to set
     */
    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    /**
     * @return the classType
     */
    public ClassType getClassType() {
        return classType;
    }

    /**
     * @param classType the classType to set
     */
    public void setClassType(ClassType classType) {
        this.classType = classType;
    }

    /**
     * @return the dtkey
     */
    public String getDtkey() {
        return dtkey;
    }

    /**
     * @param dtkey the dtkey to set
     */
    public void setDtkey(String dtkey) {
        this.dtkey = dtkey;
    }

    /**
     * @return the classkey
     */
    public String getClasskey() {
        return classkey;
    }

    /**
     * @param classkey the classkey to set
     */
    public void setClasskey(String classkey) {
        this.classkey = classkey;
    }

    /**
     * @return the schedulekey
     */
    public int getSchedulekey() {
        return schedulekey;
    }

    /**
     * @param schedulekey the schedulekey to set
     */
    public void setSchedulekey(int schedulekey) {
        this.schedulekey = schedulekey;
    }

    /**
     * @return the studentkey
     */
    public String getStudentkey() {
        return studentkey;
    }

    /**
     * @param studentkey the studentkey to set
     */
    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the enrollmentkey
     */
    public String getEnrollmentkey() {
        return enrollmentkey;
    }

    /**
     * @param enrollmentkey the enrollmentkey to set
     */
    public void setEnrollmentkey(String enrollmentkey) {
        this.enrollmentkey = enrollmentkey;
    }

    /**
     * @return the leavenaturelistkey
     */
    public int getLeavenaturelistkey() {
        return leavenaturelistkey;
    }

    /**
     * @param leavenaturelistkey the leavenaturelistkey to set
     */
    public void setLeavenaturelistkey(int leavenaturelistkey) {
        this.leavenaturelistkey = leavenaturelistkey;
    }

    /**
     * @return the remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * @param remarks the remarks to set
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * @return the allClassRemarks
     */
    public String getAllClassRemarks() {
        return allClassRemarks;
    }

    /**
     * @param allClassRemarks the allClassRemarks to set
     */
    public void setAllClassRemarks(String allClassRemarks) {
        this.allClassRemarks = allClassRemarks;
    }

    /**
     * @return the previousClassKey
     */
    public String getPreviousClassKey() {
        return previousClassKey;
    }

    /**
     * @param previousClassKey the previousClassKey to set
     */
    public void setPreviousClassKey(String previousClassKey) {
        this.previousClassKey = previousClassKey;
    }

    /**
     * @return the previousClassRemarks
     */
    public String getPreviousClassRemarks() {
        return previousClassRemarks;
    }

    /**
     * @param previousClassRemarks the previousClassRemarks to set
     */
    public void setPreviousClassRemarks(String previousClassRemarks) {
        this.previousClassRemarks = previousClassRemarks;
    }

    /**
     * @return the nextClassKey
     */
    public String getNextClassKey() {
        return nextClassKey;
    }

    /**
     * @param nextClassKey the nextClassKey to set
     */
    public void setNextClassKey(String nextClassKey) {
        this.nextClassKey = nextClassKey;
    }

    /**
     * @return the nextClassRemarks
     */
    public String getNextClassRemarks() {
        return nextClassRemarks;
    }

    /**
     * @param nextClassRemarks the nextClassRemarks to set
     */
    public void setNextClassRemarks(String nextClassRemarks) {
        this.nextClassRemarks = nextClassRemarks;
    }

    /**
     * @return the parentnote
     */
    public String getParentnote() {
        return parentnote;
    }

    /**
     * @param parentnote the parentnote to set
     */
    public void setParentnote(String parentnote) {
        this.parentnote = parentnote;
    }

    /**
     * @return the levelmain
     */
    public String getLevelmain() {
        return levelmain;
    }

    /**
     * @param levelmain the levelmain to set
     */
    public void setLevelmain(String levelmain) {
        this.levelmain = levelmain;
    }

    /**
     * @return the makeupattendance
     */
    public Attendance getMakeupattendance() {
        return makeupattendance;
    }

    /**
     * @param makeupattendance the makeupattendance to set
     */
    public void setMakeupattendance(Attendance makeupattendance) {
        this.makeupattendance = makeupattendance;
    }

    /**
     * @return the makeupclassroom
     */
    public String getMakeupclassroom() {
        return makeupclassroom;
    }

    /**
     * @param makeupclassroom the makeupclassroom to set
     */
    public void setMakeupclassroom(String makeupclassroom) {
        this.makeupclassroom = makeupclassroom;
    }

    /**
     * @return the makeupdate
     */
    public Date getMakeupdate() {
        return makeupdate;
    }

    /**
     * @param makeupdate the makeupdate to set
     */
    public void setMakeupdate(Date makeupdate) {
        this.makeupdate = makeupdate;
    }

    /**
     * @return the makeuptime
     */
    public String getMakeuptime() {
        return makeuptime;
    }

    /**
     * @param makeuptime the makeuptime to set
     */
    public void setMakeuptime(String makeuptime) {
        this.makeuptime = makeuptime;
    }

    /**
     * @return the makeupinstructor
     */
    public String getMakeupinstructor() {
        return makeupinstructor;
    }

    /**
     * @param makeupinstructor the makeupinstructor to set
     */
    public void setMakeupinstructor(String makeupinstructor) {
        this.makeupinstructor = makeupinstructor;
    }

    /**
     * @return the makeupsinstructor
     */
    public String getMakeupsinstructor() {
        return makeupsinstructor;
    }

    /**
     * @param makeupsinstructor the makeupsinstructor to set
     */
    public void setMakeupsinstructor(String makeupsinstructor) {
        this.makeupsinstructor = makeupsinstructor;
    }

    /**
     * @return the absentmakeupreason
     */
    public String getAbsentmakeupreason() {
        return absentmakeupreason;
    }

    /**
     * @param absentmakeupreason the absentmakeupreason to set
     */
    public void setAbsentmakeupreason(String absentmakeupreason) {
        this.absentmakeupreason = absentmakeupreason;
    }

    /**
     * @return the attendance
     */
    public Attendance getAttendance() {
        return attendance;
    }

    /**
     * @param attendance the attendance to set
     */
    public void setAttendance(Attendance attendance) {
        this.attendance = attendance;
    }

    /**
     * @return the startdate
     */
    public Date getStartdate() {
        return startdate;
    }

    /**
     * @param startdate the startdate to set
     */
    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    /**
     * @return the classtime
     */
    public String getClasstime() {
        return classtime;
    }

    /**
     * @param classtime the classtime to set
     */
    public void setClasstime(String classtime) {
        this.classtime = classtime;
    }

    /**
     * @return the classroom
     */
    public String getClassroom() {
        return classroom;
    }

    /**
     * @param classroom the classroom to set
     */
    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    /**
     * @return the instructor
     */
    public String getInstructor() {
        return instructor;
    }

    /**
     * @param instructor the instructor to set
     */
    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    /**
     * @return the sinstructor
     */
    public String getSInstructor() {
        return sinstructor;
    }

    /**
     * @param sinstructor the sinstructor to set
     */
    public void setSInstructor(String sinstructor) {
        this.sinstructor = sinstructor;
    }

    /**
     * True only for Class; Makeup, Assessment, Trial, Lead and null all give false.
     */
    public boolean isClass() {
        return ClassType.Class == classType;
    }

    public boolean isMakeupClass() {
        return ClassType.Makeup == classType;
    }

    /**
     * Any type other than Makeup, including null, uses the regular start date.
     */
    public Date getClassDateByClassType() {
        return isMakeupClass() ? makeupdate : startdate;
    }

    public String getClassTimeByClassType() {
        return isMakeupClass() ? makeuptime : classtime;
    }

    /**
     * Exact, case-sensitive match on the chosen time; a null time is not TBD.
     */
    public boolean isTBDTime() {
        return TextUtils.equals("TBD", getClassTimeByClassType());
    }

    /**
     * Undecided when DateUtils rejects the chosen date or the chosen time is TBD. Unlike isTBD, an
     * empty time does not count here.
     */
    public boolean isTBDClass() {
        return DateUtils.isInvalid(getClassDateByClassType()) || isTBDTime();
    }

    /**
     * Always inspects the regular start date and time, whatever the class type, and also treats a
     * null or empty time as TBD. The null check runs first, so isInvalid never receives null here.
     */
    public boolean isTBD() {
        return getStartdate() == null
                || DateUtils.isInvalid(getStartdate())
                || TextUtils.isEmpty(getClasstime())
                || TextUtils.equals(getClasstime(), "TBD");
    }

    /**
     * A class with an undecided date or time is never counted as future.
     */
    public boolean isFutureClass() {
        if (isTBDClass()) {
            return false;
        }

        // Not using as LocalDate.now().isAfter(date)
        // Since if class on today 14:00 and now is 13:00, we treat class is not yet happened
        final Date date = getClassDateByClassType();
        // Converts in the default time zone and drops the time of day, so only calendar dates are
        // compared.
        final LocalDate localDate = new LocalDate(date);
        return LocalDate.now().isBefore(localDate);
    }

    public Attendance getAttendanceByClassType() {
        if (isMakeupClass()) {
            return getMakeupattendance();
        } else {
            return getAttendance();
        }
    }

    /**
     * Assessment and Trial rows are keyed by dtkey; every other type, including null, by classkey.
     */
    public String getClassKeyByClassType() {
        if (classType == ClassType.Assessment || classType == ClassType.Trial) {
            return dtkey;
        }
        return classkey;
    }

    /**
     * Instructor, secondary instructor and classroom follow the same Makeup-versus-regular rule as
     * the date.
     */
    public String getInstructorByClassType() {
        return isMakeupClass() ? makeupinstructor : instructor;
    }

    public String getSecondaryInstructorByClassType() {
        return isMakeupClass() ? makeupsinstructor : sinstructor;
    }

    public String getClassroomByClassType() {
        return isMakeupClass() ? makeupclassroom : classroom;
    }

    /**
     * Absent from the regular class with the make-up attendance still unknown.
     */
    public boolean isUnScheduledMakeup() {
        // Reads both attendance fields directly, regardless of classType.
        return attendance == Attendance.MAKEUP && makeupattendance == Attendance.UNKNOWN;
    }
}
