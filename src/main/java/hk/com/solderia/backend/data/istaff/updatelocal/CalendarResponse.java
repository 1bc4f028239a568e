package hk.com.solderia.backend.data.istaff.updatelocal;

import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.LastUpdateTimeResponse;

/**
 * The calendar part (calendar) of the update reply: the centers' special days.
 */
public class CalendarResponse extends LastUpdateTimeResponse {
    public CalendarRecord[] calendarrecords;
}
