/*
 * Handles the CALENDAR part of an update: save stores the calendar records through the calendar
 * service, and update reloads them for the centers selected at that moment.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.istaff.updatelocal.CalendarResponse;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the centers' calendar days and reloads them for the selected centers.
 */
public class CalendarHandler extends Handler<CalendarResponse> {

    private final CenterService<CenterRecord> centerService;
    private final CalendarService<CenterRecord> calendarService;

    public CalendarHandler(CenterService<CenterRecord> centerService, CalendarService<CenterRecord> calendarService) {
        this.centerService = centerService;
        this.calendarService = calendarService;
    }

    @Override
    protected boolean save(CalendarResponse response) {
        // A null array becomes an empty one, so the service always receives an array. Its result
        // decides whether the CALENDAR stamp moves.
        final CalendarRecord[] records = response.calendarrecords != null ? response.calendarrecords : new CalendarRecord[0];
        return calendarService.save(records);
    }

    @Override
    public void update() {
        // Uses the selection as it stands after any center removal.
        calendarService.load(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.CALENDAR;
    }
}
