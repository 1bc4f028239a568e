/*
 * Provides calendar data for whichever center is selected at the time of each call. It builds a
 * set of holiday dates from the calendar map held by calendarService. It also fetches the list of
 * class days for the filtered students from the backend, as an asynchronous Single. Both methods
 * read the selected center from centerService on every call and keep no state between calls.
 */
package hk.com.solderia.iparent.calendar.services;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.calendars.communication.CalendarCommunicationService;
import hk.com.solderia.backend.calendars.communication.data.request.RetrieveClassDayRequest;
import hk.com.solderia.backend.calendars.communication.data.response.ClassDateItem;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StudentCalendarService {
    private static final Logger LOGGER = LoggerFactory.getLogger(StudentCalendarService.class);

    private final CenterService<CenterRecord> centerService;
    private final CalendarService<CenterRecord> calendarService;
    private final ClassScheduleService classScheduleService;
    private final BackendServerHttpCommunicationService communicationService;

    public StudentCalendarService(CenterService<CenterRecord> centerService,
                                  CalendarService<CenterRecord> calendarService,
                                  ClassScheduleService classScheduleService,
                                  BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.calendarService = calendarService;
        this.classScheduleService = classScheduleService;
        this.communicationService = communicationService;
    }

    /**
     * Keeps each map entry whose record list has at least one record for the selected center, and
     * turns its key into a Date; a null map gives an empty set, and a date listed once per center
     * still appears once because the result is a Set.
     */
    public Set<Date> getHoliday() {

        // Read once before the stream so every entry is compared with the same center;
        // String.valueOf turns its key into text so TextUtils.equals can match it against each
        // record's center key.
        final CenterRecord selectCenterRecord = this.centerService.getSelectCenterRecord();

        return Stream.ofNullable(this.calendarService.getCalendarMap())
                .filter(dateListEntry ->
                        Stream.ofNullable(dateListEntry.getValue()).anyMatch(calendarRecord ->
                                TextUtils.equals(calendarRecord.getCenterkey(), String.valueOf(selectCenterRecord.getCenterkey()))))
                .map(dateListEntry -> {
                    // The map key is used as epoch milliseconds, so a key of 0 becomes 1970-01-01
                    // 00:00 UTC.
                    Date date = new Date(dateListEntry.getKey());
                    // Logs all center keys recorded for that date, joined with commas, not only
                    // the key that matched.
                    LOGGER.debug("Date {} in Center {} is Holiday", DateFormatter.format(date), Stream
                            .ofNullable(dateListEntry.getValue())
                            .map(CalendarRecord::getCenterkey)
                            .collect(Collectors.joining(",")));
                    return date;
                })
                .collect(Collectors.toSet());
    }

    /**
     * Gets the students from classScheduleService's filtered list and the center from
     * centerService, sends them in one RetrieveClassDayRequest, and maps each returned item to its
     * class date; schedulers are applied through RxUtils before the Single is returned.
     */
    public Single<List<Date>> retrieveClassday() {
        final List<ParentStudentRecord> parentStuds = this.classScheduleService.getFilterStudentRecords();

        // With no students there is nothing to ask for, so an empty list is emitted at once and no
        // network call is made.
        if (parentStuds == null || parentStuds.isEmpty()) return Single.just(new ArrayList<>());

        final RetrieveClassDayRequest request = new RetrieveClassDayRequest<>(this.centerService.getSelectCenterRecord(), parentStuds);
        return this.communicationService
                .createService(CalendarCommunicationService.class)
                .retrieveClassday(request)
                .map(classDateItems -> Stream.ofNullable(classDateItems).map(ClassDateItem::getClassDate).toList())
                .compose(RxUtils.applySingleSchedulers());

    }


}
