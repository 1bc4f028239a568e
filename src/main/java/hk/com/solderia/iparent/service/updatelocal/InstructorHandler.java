/*
 * Keeps the locally stored staff in step with the server. save hands the staff records of a
 * StaffResponse to the instructor service, and update reloads staff for whichever centers the
 * center service currently has selected, so the loaded set follows the selection rather than
 * everything saved.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.istaff.updatelocal.StaffResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;

/**
 * Saves the centers' staff and reloads those of the selected centers.
 */
public class InstructorHandler extends Handler<StaffResponse> {

    private final CenterService<CenterRecord> centerService;
    private final InstructorService<CenterRecord> instructorService;

    public InstructorHandler(CenterService<CenterRecord> centerService, InstructorService<CenterRecord> instructorService) {
        this.centerService = centerService;
        this.instructorService = instructorService;
    }

    @Override
    protected boolean save(StaffResponse response) {
        // A response without staff records becomes an empty list here, so the instructor service
        // is called with an empty list and never with null.
        return instructorService.save(Stream.ofNullable(response.staffrecords).toList());
    }

    @Override
    public void update() {
        // The selected centers are read at call time, so a change of selection only shows in the
        // loaded staff after the next update.
        instructorService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.INSTRUCTOR;
    }
}
