/*
 * Handles the CENTER_SETTINGS part of an update: save stores the setting records, and update
 * reloads the settings for the centers selected when it runs.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.CenterSettingResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;

/**
 * Saves the center settings and reloads those of the selected centers.
 */
public class CenterSettingHandler extends Handler<CenterSettingResponse> {

    private final CenterService<CenterRecord> centerService;
    private final CenterSettingService<CenterRecord> centerSettingService;

    public CenterSettingHandler(CenterService<CenterRecord> centerService, CenterSettingService<CenterRecord> centerSettingService) {
        this.centerService = centerService;
        this.centerSettingService = centerSettingService;
    }

    @Override
    protected boolean save(CenterSettingResponse response) {
        // A null array becomes an empty list. The service's result is reported as saved and
        // decides whether the CENTER_SETTINGS stamp moves.
        return centerSettingService.save(Stream.ofNullable(response.centersettingrecords).toList());
    }

    @Override
    public void update() {
        // Reads the selection at call time, after any removal of deleted centers.
        centerSettingService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CENTER_SETTINGS;
    }
}
