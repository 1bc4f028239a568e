/*
 * Handles the CENTER part of an update: save stores the changed centers, and update reloads every
 * known center. CENTER is sorted first, so this reload comes before the other handlers reload for
 * the selection.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.CenterResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the changed centers and reloads the center list and the selection.
 */
public class CenterHandler extends Handler<CenterResponse<CenterRecord>> {

    private final CenterService<CenterRecord> centerService;

    public CenterHandler(CenterService<CenterRecord> centerService) {
        this.centerService = centerService;
    }

    @Override
    protected boolean save(CenterResponse<CenterRecord> response) {
        // A null list becomes an empty array.
        final CenterRecord[] records = Stream.ofNullable(response.getCenterrecords()).toArray(CenterRecord[]::new);
        // Nothing changed since the last update.
        if (records.length == 0) {
            // An empty part counts as saved without calling the service.
            return true;
        }
        return centerService.setCenterRecords(records);
    }

    @Override
    public void update() {
        // Reloads all centers, not only the selected ones.
        centerService.loadAllCenter();
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CENTER;
    }
}
