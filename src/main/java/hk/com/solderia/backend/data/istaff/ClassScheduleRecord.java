/*
 * Holds one person's scheduled class as read from JSON by Gson, adding personal details,
 * remaining-class counts, extension minutes and display fields to ScheduledClassRecord. The can*
 * methods combine the record's class type with center flags and an optional privilege setting to
 * decide which attendance actions apply. unknownEquals matches two records that refer to the same
 * class slot, and getClassLevel picks the level text from the center brand and subject via
 * isShowCTMLevel.
 */
package hk.com.solderia.backend.data.istaff;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;
import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.Attendance;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.ClassType;
import hk.com.solderia.backend.data.ScheduledClassRecord;
import hk.com.solderia.backend.data.SubjectRecord;

import java.util.Date;

public class ClassScheduleRecord extends ScheduledClassRecord {

    private String type;

    private String firstname;

    private String lastname;

    private Date dateofbirth;

    private String parentcontact;

    private String levelctm;

    private String nextclassthisdaytime;

    private String nextclassalldaytime;

    private String lastscheduledclassthisdaytime;

    private String lastscheduledclassalldaytime;

    private String firstclass;

    @SerializedName("remainingclassscheduled")
    private String remainingclassscheduled;

    @SerializedName("remainingclassTBDclass")
    private String remainingclassTBDclass;

    @SerializedName("remainingclassTBDmakeup")
    private String remainingclassTBDmakeup;

    private String image;

    private int classduration;

    /**
     * Gson fills this from the JSON key "parentappimage", not from the field name.
     */
    @SerializedName("parentappimage")
    private String parentAppIcon;

    /**
     * Boxed so it can stay null when the key is absent; hasExtendDuration treats null differently
     * from 0.
     */
    private Integer extendedminute;

    private String classday;

    private String gender;

    private String outstandingpayment;

    private String assessmentformcount;

    /**
     * Primitive, so a missing JSON key leaves it at 0.
     */
    @SerializedName("outstandingextendtime")
    private int outstandingextendtime;

    private String schoolmonth;


    /**
     * Returns false when o1 is null, true when the class keys are equal, and otherwise falls
     * through to the dt-key rule below. The trailing MAKEUP check is ORed with the whole chain, so
     * an o2 with MAKEUP attendance matches any non-null o1 whose keys differ.
     */
    public static boolean unknownEquals(ClassScheduleRecord o1, ClassScheduleRecord o2) {
        if (o1 == null) {
            return false;
        }

        final String classKey = o1.getClasskey();
        if (classKey.equals(o2.getClasskey())) {
            return true;
        }

        // Same class referenced through the dt key at the same time, unless marked absent; makeup attendance always matches
        final String dtKey = o2.getDtkey();
        // Example: o1 classkey "K", o2 classkey "X", dtkey "K", same class time, type Class with
        // attendance not ABSENT gives true; the same o2 marked ABSENT gives false unless its
        // attendance is MAKEUP.
        return !TextUtils.isEmpty(dtKey)
                && TextUtils.equals(classKey, dtKey) && o1.getClasstime().equals(o2.getClasstime())
                && (!(o2.getClassType() == ClassType.Makeup && o2.getMakeupattendance() == Attendance.ABSENT)
                && (!(o2.getClassType() == ClassType.Class && o2.getAttendance() == Attendance.ABSENT)))
                || o2.getAttendance() == Attendance.MAKEUP;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public Date getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(Date dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getParentcontact() {
        return parentcontact;
    }

    public String getLevelctm() {
        return levelctm;
    }

    public String getFirstclass() {
        return firstclass;
    }

    public String getLastscheduledclassalldaytime() {
        return lastscheduledclassalldaytime;
    }

    public String getRemainingclassscheduled() {
        return remainingclassscheduled;
    }

    public String getRemainingclassTBDclass() {
        return remainingclassTBDclass;
    }

    public String getRemainingclassTBDmakeup() {
        return remainingclassTBDmakeup;
    }

    public String getImage() {
        return image;
    }

    public int getClassduration() {
        return classduration;
    }

    public String getParentAppIcon() {
        return parentAppIcon;
    }

    public void setParentAppIcon(String parentAppIcon) {
        this.parentAppIcon = parentAppIcon;
    }

    /**
     * Needs both the center flag and a non-null privilege setting with its flag set; a null
     * privilegeSetting yields false.
     */
    public boolean canTakeAttendance(AbstractCenterRecord center, PrivilegeSetting privilegeSetting) {
        return center.isEnableistafftakingattendance()
                && privilegeSetting != null && privilegeSetting.isIstafftakingattendance();
    }

    public boolean canTakeMakeup() {
        return !isTrialOrAssessmentOrMakeup();
    }

    public boolean canTakeExtend(AbstractCenterRecord center) {
        return !isTrialOrAssessmentOrMakeup() && center.isEnableattendanceextend();
    }

    /**
     * Only offered for non-trial, non-assessment classes when the center's default attendance
     * status is null or empty.
     */
    public boolean canTakeUnknown(AbstractCenterRecord center) {
        return !isTrialOrAssessment() && TextUtils.isEmpty(center.getDefaultattendancestatus());
    }

    public boolean isAssessment() {
        return this.getClassType() == ClassType.Assessment;
    }

    public boolean isTrial() {
        return this.getClassType() == ClassType.Trial;
    }

    public boolean isTrialOrAssessment() {
        return this.isTrial() || this.isAssessment();
    }

    /**
     * Private helper shared by canTakeMakeup and canTakeExtend.
     */
    private boolean isTrialOrAssessmentOrMakeup() {
        return this.isTrialOrAssessment() || this.isMakeupClass();
    }

    public Integer getExtendedminute() {
        return extendedminute;
    }

    public void setExtendedminute(Integer extendedminute) {
        this.extendedminute = extendedminute;
    }

    public int getOutstandingextendtime() {
        return outstandingextendtime;
    }

    public void setOutstandingextendtime(int outstandingextendtime) {
        this.outstandingextendtime = outstandingextendtime;
    }

    public String getAssessmentformcount() {
        return assessmentformcount;
    }

    public void setAssessmentformcount(String assessmentformcount) {
        this.assessmentformcount = assessmentformcount;
    }

    public String getType() {
        return type;
    }

    /**
     * Null counts as having an extension; 0 or a negative value does not, e.g. null gives true, 15
     * gives true, 0 gives false.
     */
    public boolean hasExtendDuration() {
        return getExtendedminute() == null || getExtendedminute() > 0;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevelctm(String levelctm) {
        this.levelctm = levelctm;
    }

    /**
     * Exact, case-sensitive match; a null gender makes both isMale and isFemale false.
     */
    public boolean isMale() {
        return TextUtils.equals(this.gender, "Male");
    }

    public boolean isFemale() {
        return TextUtils.equals(this.gender, "Female");
    }

    public boolean canChangeToFutureAttendance() {
        return !isMakeupClass() && !isTrialOrAssessment();
    }

    /**
     * Compares against lowercase literals, so "Student" matches neither isStudent nor isLead.
     */
    public boolean isStudent() {
        return TextUtils.equals("student", this.type);
    }

    public boolean isLead() {
        return TextUtils.equals("lead", this.type);
    }

    /**
     * True only when both optionals hold values, the brand starts with "eyelevel" and the subject
     * contains "EL Math"; either empty optional gives false.
     */
    public static <S extends SubjectRecord> boolean isShowCTMLevel(Optional<CenterSetting> setting, Optional<S> subject) {
        return setting.map(CenterSetting::getFcbrand)
                .map(value -> value.startsWith("eyelevel"))
                .orElse(false)
                && subject.map(SubjectRecord::getFcsubject)
                .map(value -> value.contains("EL Math"))
                .orElse(false);
    }

    public <S extends SubjectRecord> String getClassLevel(Optional<CenterSetting> setting, Optional<S> subject, Function<ClassScheduleRecord, String> levelFun, Function<ClassScheduleRecord, String> ctmFun) {
        if (isShowCTMLevel(setting, subject)) {
            // With CTM shown, a non-empty levelctm selects ctmFun and otherwise levelFun, each
            // with getLevelmain as the orElse value; without CTM the main level is returned
            // directly.
            return this.getLevelctm() != null && !this.getLevelctm().isEmpty() ? Optional.of(this).map(ctmFun).orElse(this.getLevelmain()) : Optional.of(this).map(levelFun).orElse(this.getLevelmain());
        } else {
            return this.getLevelmain();
        }
    }
}
