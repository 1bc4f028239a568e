package hk.com.solderia.backend.data.iparent.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;

import java.util.List;

/**
 * The subjects part (subject) of the update reply: subjects, their schedules and levels as three
 * flat lists linked by subjectkey.
 */
public class iParentSubjectResponse extends LastUpdateTimeResponse {

    private List<iParentSubjectRecord> subjectlistrecords;
    private List<SubjectScheduleRecord> subjectschedulerecords;
    private List<SubjectLevelRecord> subjectlevelrecords;

    public List<iParentSubjectRecord> getSubjectlistrecords() {
        return subjectlistrecords;
    }

    public List<SubjectScheduleRecord> getSubjectschedulerecords() {
        return subjectschedulerecords;
    }

    public List<SubjectLevelRecord> getSubjectlevelrecords() {
        return subjectlevelrecords;
    }
}
