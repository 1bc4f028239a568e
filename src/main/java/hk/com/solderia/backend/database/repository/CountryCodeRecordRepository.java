/*
 * Stores the country calling codes as rows of country_code and reads them back as
 * CountryCodeRecord objects. save upserts a whole list in one transaction, and list returns every
 * row sorted by countrycodekey.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The country calling codes of the login screen, in table "country_code".
 */
public class CountryCodeRecordRepository {

    private final SQLiteDatabase database;

    @Inject
    public CountryCodeRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces rows by countrycodekey in one transaction; a failed write rolls the batch back.
     */
    public boolean save(List<CountryCodeRecord> records) {
        database.beginTransaction();
        // Starts as true before the loop, so an empty list commits nothing and still reports
        // success.
        boolean success = true;
        for (CountryCodeRecord record : records) {
            ContentValues values = new ContentValues();
            values.put("countrycodekey", record.getCountryCodeKey());
            values.put("country_code", record.getCountryCode());
            values.put("country_name", record.getCountryName());
            values.put("iso_code", record.getISOCode());
            // A write that clashes on a unique key replaces the old row, so saving the same
            // countrycodekey twice keeps the later name and codes; -1 means SQLite rejected the
            // row.
            success = database.insertWithOnConflict("country_code", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            if (!success) {
                break;
            }
        }
        // Without setTransactionSuccessful, endTransaction undoes the rows inserted before the
        // failure.
        if (success) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return success;
    }

    public List<CountryCodeRecord> list() {
        List<CountryCodeRecord> records = new ArrayList<>();
        // The order-by argument sorts rows by countrycodekey ascending; for example, keys 3, 1, 2
        // come back as 1, 2, 3.
        Cursor cursor = database.query("country_code", null, null, null, null, null, "countrycodekey");
        while (cursor.moveToNext()) {
            CountryCodeRecord record = new CountryCodeRecord();
            record.setCountryCodeKey(cursor.getInt(cursor.getColumnIndexOrThrow("countrycodekey")));
            record.setCountryCode(cursor.getString(cursor.getColumnIndexOrThrow("country_code")));
            record.setCountryName(cursor.getString(cursor.getColumnIndexOrThrow("country_name")));
            record.setISOCode(cursor.getString(cursor.getColumnIndexOrThrow("iso_code")));
            records.add(record);
        }
        cursor.close();
        return records;
    }
}
