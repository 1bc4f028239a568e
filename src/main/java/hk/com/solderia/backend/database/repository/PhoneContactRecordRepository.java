/*
 * Caches phone contact records per center in the phonecontactrecord table. saveContactRecords
 * upserts a list inside one transaction through a lazy stream. loadContactRecords reads the rows
 * of each given center back into a flat list, and dropAllContact empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.updatelocal.PhoneContactRecord;
import hk.com.solderia.backend.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneContactRecordRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(PhoneContactRecordRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public PhoneContactRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true whenever no exception is thrown; the number of new rows is only logged. A null
     * list gives an empty stream, so nothing is written and the empty transaction is committed.
     */
    public boolean saveContactRecords(List<PhoneContactRecord> records) {
        database.beginTransaction();
        try {

        // The stream is lazy: the update in the filter and the insert in the map run only when
        // count pulls each element through, so without the terminal count nothing would be
        // written. Each record is first updated by contactkey, and only records that matched no
        // row go on to be inserted.
        long count = Stream.ofNullable(records)
                /* convert record to content value */
                .map(record -> {
                    ContentValues values = new ContentValues();
                    values.put("contactkey", record.getContactKey());
                    values.put("centerkey", record.getCenterKey());
                    values.put("studentkey", record.getStudentKey());
                    values.put("type", record.getType());
                    values.put("relationship", record.getRelationship());
                    values.put("contact", record.getContact());
                    values.put("iso_code", record.getIsoCode());
                    values.put("enableparentapp", record.isEnableParentApp());
                    values.put("primarycontact", record.isPrimaryContact());
                    values.put("enablesms", record.isEnableSMS());
                    return values;
                })
                /* keep only records not yet in the table */
                .filter(values ->
                        database.update(
                                "phonecontactrecord",
                                values,
                                "contactkey=?",
                                new String[] { values.getAsString("contactkey") }) == 0)
                /* insert and check the row id against the contact key */
                .map(values -> {
                    // insert returns the new row id, or -1 on failure. The insert is counted only
                    // when that id equals the contact key, so a failed insert is left out of the
                    // logged count.
                    int key = values.getAsInteger("contactkey");
                    return database.insert("phonecontactrecord", null, values) == key;
                })
                /* filter successful insert */
                .filter(Boolean::booleanValue)
                /* count successful */
                .count();

        LOGGER.debug("Insert New Contact Record Count: {}", count);

        // The transaction is marked successful even if some inserts failed; rows already written
        // are kept.
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return true;
    }

    /**
     * Runs one query per center and appends rows in center order, then cursor order. An empty
     * center list returns an empty list.
     */
    public <C extends AbstractCenterRecord> List<PhoneContactRecord> loadContactRecords(
            List<C> centerRecords) {

        List<PhoneContactRecord> phoneContactRecords = new ArrayList<>();

        for (C centerRecord : centerRecords) {
            int centerkey = centerRecord.getCenterkey();

            LOGGER.debug("Query Center#{} calendar", centerkey);
            String[] where = new String[]{String.valueOf(centerkey)};

            Cursor cursor =
                    database.query(
                            "phonecontactrecord", null,
                            "centerkey=?",
                            where, null, null, null, null);

            LOGGER.debug(
                    "Query Table {} where {} params: {}",
                    "phonecontactrecord",
                    "centerkey=?",
                    centerkey);

            // moveToNext starts before the first row, so an empty cursor skips the loop and the
            // cursor is just closed.
            while (cursor.moveToNext()) {
                PhoneContactRecord phoneContactRecord = new PhoneContactRecord();

                phoneContactRecord.setCenterKey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                phoneContactRecord.setContactKey(cursor.getInt(cursor.getColumnIndexOrThrow("contactkey")));
                phoneContactRecord.setStudentKey(cursor.getInt(cursor.getColumnIndexOrThrow("studentkey")));
                phoneContactRecord.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                phoneContactRecord.setRelationship(cursor.getString(cursor.getColumnIndexOrThrow("relationship")));
                phoneContactRecord.setContact(cursor.getString(cursor.getColumnIndexOrThrow("contact")));
                phoneContactRecord.setIsoCode(cursor.getString(cursor.getColumnIndexOrThrow("iso_code")));
                // booleans are stored as 1/0 by ContentValues
                phoneContactRecord.setEnableParentApp(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("enableparentapp"))));
                phoneContactRecord.setPrimaryContact(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("primarycontact"))));
                phoneContactRecord.setEnableSMS(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("enablesms"))));

                phoneContactRecords.add(phoneContactRecord);
            }

            cursor.close();
        }

        return phoneContactRecords;
    }

    /**
     * Returns true only when at least one row was deleted. On an already empty table delete
     * returns 0, the transaction is not marked, and false is returned.
     */
    public boolean dropAllContact() {
        database.beginTransaction();
        boolean isSuccess = false;
        if (database.delete("phonecontactrecord", "1", null) > 0) {
            isSuccess = true;
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return isSuccess;
    }
}
