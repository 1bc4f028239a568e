/*
 * Attaches each subject's schedule and level records to it, then stores the subjects from an
 * update response; it also reloads subjects for the selected centers, acting as the handler for
 * the SUBJECT update type. save matches schedules and levels to subjects by subject key and writes
 * them onto the subject records in place. It then passes the same subject list to the subject
 * service and returns that service's result. update has the subject service load for the centers
 * that the center service reports as selected.
 */
package hk.com.solderia.iparent.service.updatelocal;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.iParentSubjectResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubjectHandler extends Handler<iParentSubjectResponse> {

    private final Logger LOGGER = LoggerFactory.getLogger(SubjectHandler.class);

    private final CenterService<CenterRecord> centerService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

    public SubjectHandler(CenterService<CenterRecord> centerService, SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
        this.centerService = centerService;
        this.subjectService = subjectService;
    }

    @Override
    public boolean save(iParentSubjectResponse response) {
        LOGGER.info("Time Stamp Start");
        List<iParentSubjectRecord> subjectlistrecords = response.getSubjectlistrecords();
        List<SubjectScheduleRecord> subjectschedulerecords = response.getSubjectschedulerecords();
        List<SubjectLevelRecord> subjectlevelrecords = response.getSubjectlevelrecords();

        // Calling size() on all three lists means a null list in the response throws before any
        // matching starts.
        LOGGER.info("subject: " + subjectlistrecords.size() + " schedule: " + subjectschedulerecords.size() + " level: " + subjectlevelrecords.size());
        // These totals count only records that matched a subject, so they can be lower than the
        // sizes logged above. For subjects A and B with schedules keyed A, A, B, C, scheduleSize
        // ends at 3 and the C schedule is attached nowhere. A subject key that appears twice gets
        // the same records attached and counted twice.
        int scheduleSize = 0;
        int levelSize = 0;

        for (iParentSubjectRecord subjectlistrecord : subjectlistrecords) {
            // TextUtils.equals treats two null keys as equal, so a subject with a null key
            // collects every schedule with a null key. Every subject rescans the full schedule and
            // level lists.
            List<SubjectScheduleRecord> scheduleRecords = Stream.of(subjectschedulerecords).filter(s -> TextUtils.equals(s.getSubjectkey(), subjectlistrecord.getSubjectkey())).toList();
            scheduleSize += scheduleRecords.size();
            subjectlistrecord.setSubjectScheduleRecords(Stream.of(scheduleRecords).toArray(SubjectScheduleRecord[]::new));

            List<SubjectLevelRecord> levelRecords = Stream.of(subjectlevelrecords).filter(s -> TextUtils.equals(s.getSubjectkey(), subjectlistrecord.getSubjectkey())).toList();
            levelSize += levelRecords.size();
            subjectlistrecord.setSubjectLevelRecords(Stream.of(levelRecords).toArray(SubjectLevelRecord[]::new));
            // Levels are kept twice on the subject, as whole records and as a plain list of level
            // values, both in the same order.
            subjectlistrecord.setLevelArray(Stream.of(levelRecords).map(SubjectLevelRecord::getLevel).toList());

            LOGGER.debug("Subject name: {}, Schedule: [{}], Level: [{}]", subjectlistrecord.getSubject_shortname(), Stream.of(scheduleRecords).map(SubjectScheduleRecord::getSchedulekey).collect(Collectors.joining(",")), Stream.of(levelRecords).map(SubjectLevelRecord::getLevel).collect(Collectors.joining(",")));
        }

        LOGGER.info("Time Stamp Setting " + scheduleSize + " Schedule and " + levelSize + " Level");
        boolean b = subjectService.save(subjectlistrecords);

        LOGGER.info("Time Stamp End");
        return b;
    }

    @Override
    public void update() {
        LOGGER.info("Time Stamp Start");
        subjectService.load(centerService.getSelectCenterRecords());
        LOGGER.info("Time Stamp End");
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.SUBJECT;
    }

}
