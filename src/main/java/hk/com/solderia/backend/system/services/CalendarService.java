package hk.com.solderia.backend.system.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.database.repository.CalendarRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The centers' calendar days (holidays, reserved days), grouped by date in epoch milliseconds. It
 * is dropped on logout.
 */
public class CalendarService<C extends AbstractCenterRecord> {

    private final CalendarRepository calendarRepository;
    private final Disposable disposable;

    private Map<Long, List<CalendarRecord>> calendarMap = new HashMap<>();

    @Inject
    public CalendarService(CalendarRepository calendarRepository, Subject<AccountService.Status> accountServiceObservable) {
        this.calendarRepository = calendarRepository;
        this.disposable = accountServiceObservable
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    public void load(List<C> centerRecords) {
        this.calendarMap = calendarRepository.queryCalendar(centerRecords);
    }

    /**
     * Replaces the stored days of the centers the records belong to.
     */
    public boolean save(CalendarRecord[] records) {
        final String[] centerKeys = Stream.of(records)
                .map(CalendarRecord::getCenterkey)
                .distinct()
                .toArray(String[]::new);
        return calendarRepository.saveCalendars(centerKeys, records);
    }

    /**
     * The records of every center on the day starting at the given millis; empty if none.
     */
    public List<CalendarRecord> getCalendars(long date) {
        final List<CalendarRecord> records = calendarMap.get(date);
        return records != null ? records : new ArrayList<>();
    }

    /**
     * The record of one center on that day, or null.
     */
    public CalendarRecord getCalendar(long date, int centerKey) {
        return Stream.of(getCalendars(date))
                .filter(record -> String.valueOf(centerKey).equals(record.getCenterkey()))
                .findFirst()
                .orElse(null);
    }

    public Map<Long, List<CalendarRecord>> getCalendarMap() {
        return calendarMap;
    }

    public boolean isEmptyCalendar() {
        return calendarMap.isEmpty();
    }

    public void clear() {
        calendarMap = new HashMap<>();
        calendarRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
