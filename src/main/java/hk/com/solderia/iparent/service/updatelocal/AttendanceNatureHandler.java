/*
 * Handles the ATTENDANCE part of an update: save passes both leave nature arrays to the attendance
 * nature service in one call, and update reloads the natures for whichever centers are selected
 * when it runs.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.LeaveNatureResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.AttendanceNatureService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the leave natures and their configs, and rebuilds the attendance natures of the selected
 * centers.
 */
public class AttendanceNatureHandler extends Handler<LeaveNatureResponse> {

    private final CenterService<CenterRecord> centerService;
    private final AttendanceNatureService<CenterRecord> attendanceNatureService;

    public AttendanceNatureHandler(CenterService<CenterRecord> centerService, AttendanceNatureService<CenterRecord> attendanceNatureService) {
        this.centerService = centerService;
        this.attendanceNatureService = attendanceNatureService;
    }

    @Override
    protected boolean save(LeaveNatureResponse response) {
        // Null arrays become empty lists. The service's result is what this handler reports as
        // saved, and that decides whether the ATTENDANCE stamp moves.
        return attendanceNatureService.saveAttendanceNature(
                Stream.ofNullable(response.leavenaturelistrecords).toList(),
                Stream.ofNullable(response.leavenatureconfigrecords).toList());
    }

    @Override
    public void update() {
        // Reads the selection at call time, so after centers are removed it sees the smaller
        // selection.
        attendanceNatureService.loadAttendanceNatures(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.ATTENDANCE;
    }
}
