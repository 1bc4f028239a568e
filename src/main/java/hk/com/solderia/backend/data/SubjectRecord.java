/*
 * Holds one subject's settings for a center as mostly string fields, with a level list, a tuition
 * list and arrays of schedule and level records. Schedule lookup searches the schedule array by
 * key and is exposed three ways: as an Optional, as a nullable result, and as an Optional rebuilt
 * from that nullable result. equals and hashCode compare by content, and toString prints most
 * fields for logging. Instances are mutable and unsynchronized, and the getters and setters for
 * the lists and arrays pass the same object references in and out.
 */
package hk.com.solderia.backend.data;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubjectRecord {

    /**
     * These two keys start null, while the string fields below them start as an empty string; any
     * setter can still store null, so readers cannot rely on "" as the empty value.
     */
    private String centerkey;
    private String subjectkey;
    private String subject_englishname = "";
    private String subject_chinesename = "";
    private String subject_shortname = "";
    private String schedulename = "";
    private String tuition_method = "";
    private String studentcapacity = "";
    private String standardnoofclass = "";
    private String classduration = "";
    private String classduration_assessment = "";
    private String classduration_trial = "";
    private String status = "";
    private String level = "";
    private String remarks = "";

    /**
     * Both lists start empty and non-null, but the getters return this same list object and the
     * setters keep the caller's reference, so outside changes to a list alter this record and its
     * equals and hashCode results.
     */
    private List<String> levelArray = new ArrayList<>();
    private List<String> tuitionArray = new ArrayList<>();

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

    public String getSubject_englishname() {
        return subject_englishname;
    }

    public void setSubject_englishname(String subject_englishname) {
        this.subject_englishname = subject_englishname;
    }

    public String getSubject_chinesename() {
        return subject_chinesename;
    }

    public void setSubject_chinesename(String subject_chinesename) {
        this.subject_chinesename = subject_chinesename;
    }

    public String getSubject_shortname() {
        return subject_shortname;
    }

    public void setSubject_shortname(String subject_shortname) {
        this.subject_shortname = subject_shortname;
    }

    public String getSchedulename() {
        return schedulename;
    }

    public void setSchedulename(String schedulename) {
        this.schedulename = schedulename;
    }

    public String getTuition_method() {
        return tuition_method;
    }

    public void setTuition_method(String tuition_method) {
        this.tuition_method = tuition_method;
    }

    public String getStudentcapacity() {
        return studentcapacity;
    }

    public void setStudentcapacity(String studentcapacity) {
        this.studentcapacity = studentcapacity;
    }

    public String getStandardnoofclass() {
        return standardnoofclass;
    }

    public void setStandardnoofclass(String standardnoofclass) {
        this.standardnoofclass = standardnoofclass;
    }

    public String getClassduration() {
        return classduration;
    }

    public void setClassduration(String classduration) {
        this.classduration = classduration;
    }

    public String getClassduration_assessment() {
        return classduration_assessment;
    }

    public void setClassduration_assessment(String classduration_assessment) {
        this.classduration_assessment = classduration_assessment;
    }

    public String getClassduration_trial() {
        return classduration_trial;
    }

    public void setClassduration_trial(String classduration_trial) {
        this.classduration_trial = classduration_trial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<String> getLevelArray() {
        return levelArray;
    }

    public void setLevelArray(List<String> levelArray) {
        this.levelArray = levelArray;
    }

    public List<String> getTuitionArray() {
        return tuitionArray;
    }

    public void setTuitionArray(List<String> tuitionArray) {
        this.tuitionArray = tuitionArray;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Unlike the earlier string fields, these and the later fields added below default to null.
     */
    private String classtuition;
    private String subject_category;

    public String getClasstuition() {
        return classtuition;
    }

    public void setClasstuition(String classtuition) {
        this.classtuition = classtuition;
    }

    public String getSubject_category() {
        return subject_category;
    }

    public void setSubject_category(String subject_category) {
        this.subject_category = subject_category;
    }

    /**
     * May stay null; the schedule lookups below treat a null array as holding no schedules rather
     * than failing.
     */
    private SubjectScheduleRecord[] subjectScheduleRecords;

    public SubjectScheduleRecord[] getSubjectScheduleRecords() {
        return subjectScheduleRecords;
    }

    public void setSubjectScheduleRecords(SubjectScheduleRecord[] subjectScheduleRecords) {
        this.subjectScheduleRecords = subjectScheduleRecords;
    }

    private SubjectLevelRecord[] subjectLevelRecords;

    public SubjectLevelRecord[] getSubjectLevelRecords() {
        return subjectLevelRecords;
    }

    public void setSubjectLevelRecords(SubjectLevelRecord[] subjectLevelRecords) {
        this.subjectLevelRecords = subjectLevelRecords;
    }

    /**
     * Returns null when nothing matches, including when the schedule array is null.
     */
    public SubjectScheduleRecord getScheduleRecord(String schedulekey) {
        return getOptionalScheduleRecord(schedulekey).orElse(null);
    }

    /**
     * Stream.ofNullable turns a null array into an empty stream, and TextUtils.equals treats two
     * nulls as equal, so a null key finds the first record whose own key is null. When keys
     * repeat, the earliest match in array order wins. A null element inside the array would throw
     * when getSchedulekey is called on it.
     */
    public Optional<SubjectScheduleRecord> getOptionalScheduleRecord(String schedulekey) {
        return Stream.ofNullable(getSubjectScheduleRecords()).filter(subjectScheduleRecord -> TextUtils.equals(schedulekey, subjectScheduleRecord.getSchedulekey())).findFirst();
    }

    /**
     * Unwraps and rewraps the same search, so it always gives the same result as
     * getOptionalScheduleRecord.
     */
    public Optional<SubjectScheduleRecord> getSubjectScheduleRecord(String schedulekey) {
        return Optional.ofNullable(getScheduleRecord(schedulekey));
    }

    private String enrollmentmode;

    public String getEnrollmentmode() {
        return enrollmentmode;
    }

    public void setEnrollmentmode(String enrollmentmode) {
        this.enrollmentmode = enrollmentmode;
    }

    private String fcsubject;

    public String getFcsubject() {
        return fcsubject;
    }

    public void setFcsubject(String fcsubject) {
        this.fcsubject = fcsubject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison instead of instanceof, so a subclass instance never equals a
        // plain SubjectRecord and equality stays symmetric between them.
        if (o == null || getClass() != o.getClass()) return false;
        SubjectRecord that = (SubjectRecord) o;
        // Objects.equals makes each field comparison null-safe. The lists compare by content, and
        // the arrays compare element by element in order through Arrays.equals, using each
        // element's own equals.
        return Objects.equals(centerkey, that.centerkey) && Objects.equals(subjectkey, that.subjectkey) && Objects.equals(subject_englishname, that.subject_englishname) && Objects.equals(subject_chinesename, that.subject_chinesename) && Objects.equals(subject_shortname, that.subject_shortname) && Objects.equals(schedulename, that.schedulename) && Objects.equals(tuition_method, that.tuition_method) && Objects.equals(studentcapacity, that.studentcapacity) && Objects.equals(standardnoofclass, that.standardnoofclass) && Objects.equals(classduration, that.classduration) && Objects.equals(classduration_assessment, that.classduration_assessment) && Objects.equals(classduration_trial, that.classduration_trial) && Objects.equals(status, that.status) && Objects.equals(level, that.level) && Objects.equals(levelArray, that.levelArray) && Objects.equals(tuitionArray, that.tuitionArray) && Objects.equals(remarks, that.remarks) && Objects.equals(classtuition, that.classtuition) && Objects.equals(subject_category, that.subject_category) && Arrays.equals(subjectScheduleRecords, that.subjectScheduleRecords) && Arrays.equals(subjectLevelRecords, that.subjectLevelRecords) && Objects.equals(enrollmentmode, that.enrollmentmode) && Objects.equals(fcsubject, that.fcsubject);
    }

    @Override
    public int hashCode() {
        // Folds each field into a running value, multiplying by 31 before adding the next hash,
        // with null counting as 0. For example, with every field null except subjectkey "A",
        // result becomes 65 here at the second step. It is then multiplied by 31 at each later
        // step, wrapping on int overflow.
        int result = centerkey != null ? centerkey.hashCode() : 0;
        result = 31 * result + (subjectkey != null ? subjectkey.hashCode() : 0);
        result = 31 * result + (subject_englishname != null ? subject_englishname.hashCode() : 0);
        result = 31 * result + (subject_chinesename != null ? subject_chinesename.hashCode() : 0);
        result = 31 * result + (subject_shortname != null ? subject_shortname.hashCode() : 0);
        result = 31 * result + (schedulename != null ? schedulename.hashCode() : 0);
        result = 31 * result + (tuition_method != null ? tuition_method.hashCode() : 0);
        result = 31 * result + (studentcapacity != null ? studentcapacity.hashCode() : 0);
        result = 31 * result + (standardnoofclass != null ? standardnoofclass.hashCode() : 0);
        result = 31 * result + (classduration != null ? classduration.hashCode() : 0);
        result = 31 * result + (classduration_assessment != null ? classduration_assessment.hashCode() : 0);
        result = 31 * result + (classduration_trial != null ? classduration_trial.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (levelArray != null ? levelArray.hashCode() : 0);
        result = 31 * result + (tuitionArray != null ? tuitionArray.hashCode() : 0);
        result = 31 * result + (remarks != null ? remarks.hashCode() : 0);
        result = 31 * result + (classtuition != null ? classtuition.hashCode() : 0);
        result = 31 * result + (subject_category != null ? subject_category.hashCode() : 0);
        // Arrays.hashCode gives 0 for a null array and otherwise hashes the elements in order,
        // which matches the Arrays.equals comparison above.
        result = 31 * result + Arrays.hashCode(subjectScheduleRecords);
        result = 31 * result + Arrays.hashCode(subjectLevelRecords);
        // fcsubject takes part in equals but not in the hash. Records that are equal still produce
        // equal hashes, so the equals and hashCode contract still holds.
        result = 31 * result + (enrollmentmode != null ? enrollmentmode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // levelArray is printed by joining its entries with no separator, and a null list prints
        // as nothing. tuitionArray uses the list's own toString. Null schedule or level arrays
        // print as "null". fcsubject is not included in the output.
        return "SubjectRecord{" +
                "centerkey='" + centerkey + '\'' +
                ", subjectkey='" + subjectkey + '\'' +
                ", subject_englishname='" + subject_englishname + '\'' +
                ", subject_chinesename='" + subject_chinesename + '\'' +
                ", subject_shortname='" + subject_shortname + '\'' +
                ", schedulename='" + schedulename + '\'' +
                ", tuition_method='" + tuition_method + '\'' +
                ", studentcapacity='" + studentcapacity + '\'' +
                ", standardnoofclass='" + standardnoofclass + '\'' +
                ", classduration='" + classduration + '\'' +
                ", classduration_assessment='" + classduration_assessment + '\'' +
                ", classduration_trial='" + classduration_trial + '\'' +
                ", status='" + status + '\'' +
                ", level='" + level + '\'' +
                ", levelArray=" + Stream.ofNullable(levelArray).collect(Collectors.joining()) +
                ", tuitionArray=" + tuitionArray +
                ", remarks='" + remarks + '\'' +
                ", classtuition='" + classtuition + '\'' +
                ", subject_category='" + subject_category + '\'' +
                ", subjectScheduleRecords=" + Arrays.toString(subjectScheduleRecords) +
                ", subjectLevelRecords=" + Arrays.toString(subjectLevelRecords) +
                ", enrollmentmode='" + enrollmentmode + '\'' +
                '}';
    }

}
