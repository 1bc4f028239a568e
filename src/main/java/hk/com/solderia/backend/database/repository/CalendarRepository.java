/*
 * Stores and reads per-center school calendar rows in the schoolcalendar table. saveCalendars
 * replaces the rows of the given center keys in one transaction. queryCalendar reads them back
 * center by center and groups them by date, and clear empties the table. Dates are stored as epoch
 * milliseconds from Date.getTime and rebuilt as Date on read.
 */
package hk.com.solderia.backend.database.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.date.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public CalendarRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true only if every insert succeeded; the delete and the inserts share one
     * transaction.
     */
    public boolean saveCalendars(String[] centerkeyArray, CalendarRecord[] records) {

        database.beginTransaction();
        try {

        // With a null or empty key array nothing is deleted. For keys {"3","7"} the clause is
        // "centerkey in ( ?,? )", with one placeholder per key, and the keys are bound to them.
        if (centerkeyArray != null && centerkeyArray.length > 0) {
            String whereClause = String.format("%s in ( %s )",
                    "centerkey",
                    Stream.range(0, centerkeyArray.length)
                            .map(i -> "?")
                            .collect(Collectors.joining(",")));

            LOGGER.debug(
                    "Delete {} by where clause {} params: {}",
                    "schoolcalendar",
                    whereClause,
                    centerkeyArray);

            database.delete("schoolcalendar", whereClause, centerkeyArray);
        }

        // No column list is given, so bind positions 1 to 3 must match the table's column order:
        // center key, date in milliseconds, center day.
        SQLiteStatement statement = database
                .compileStatement("INSERT INTO schoolcalendar VALUES(?, ?, ?) ");

        boolean success = true;
        try {
        for (CalendarRecord record : records) {
            statement.bindString(1, record.getCenterkey());
            statement.bindLong(2, record.getDate().getTime());
            statement.bindString(3, record.getCenterday());

            LOGGER.debug(
                    "Center Key: {}, Date: {}",
                    record.getCenterkey(),
                    DateFormatter.format(record.getDate()));

            // executeInsert returns -1 on failure; the loop stops there, leaving success false.
            success = statement.executeInsert() != -1;
            if (!success)
                break;
        }
        } finally {
            statement.close();
        }

        if (success)
            database.setTransactionSuccessful();

        return success;
        } finally {
            // An unmarked transaction is rolled back here, undoing the delete together with any
            // inserts already made.
            database.endTransaction();
        }
    }

    /**
     * Queries each center separately and merges the rows into one map keyed by date in
     * milliseconds, so rows of different centers on the same day share a list. An empty center
     * list yields an empty map.
     */
    public <C extends AbstractCenterRecord> HashMap<Long, List<CalendarRecord>> queryCalendar(
            List<C> centerRecords) {

        HashMap<Long, List<CalendarRecord>> calendarRecords = new HashMap<>();
        for (C centerRecord : centerRecords) {
            int centerkey = centerRecord.getCenterkey();
            LOGGER.debug(String.format("Query Center#%d calendar", centerkey));
            String[] where = new String[]{String.valueOf(centerkey)};

            Cursor cursor =
                    database.query(
                            "schoolcalendar", null,
                            "centerkey=?",
                            where, null, null, null, null);

            LOGGER.debug(
                    String.format(
                            "Query Table %s where %s params: %d",
                            "schoolcalendar",
                            "centerkey=?",
                            centerkey));

            int dateColumnIndex = cursor.getColumnIndex("date");
            int centerdayColumnIndex = cursor.getColumnIndex("centerday");
            while (cursor.moveToNext()) {
                Long date = cursor.getLong(dateColumnIndex);
                String centerday = cursor.getString(centerdayColumnIndex);

                CalendarRecord calendarRecord = new CalendarRecord();
                calendarRecord.setCenterkey(String.valueOf(centerkey));
                calendarRecord.setDate(new Date(date));
                calendarRecord.setCenterday(String.valueOf(centerkey));
                calendarRecord.setCenterday(centerday);

                if (!calendarRecords.containsKey(date))
                    calendarRecords.put(date, new ArrayList<>());
                calendarRecords.get(date).add(calendarRecord);
            }

            cursor.close();
        }

        return calendarRecords;
    }

    /**
     * The "1" clause matches every row. On an empty table delete returns 0 and the transaction
     * ends unmarked, which changes nothing.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("schoolcalendar", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
