/*
 * Writes and reads center settings in the center_setting table over the shared database.
 * saveCenterSettings upserts a batch inside one transaction and reports whether every row went in.
 * getCenterSettings queries one center at a time and rebuilds CenterSetting objects from the same
 * five columns, and clear empties the table.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CenterSetting;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Center settings in table "center_setting", one row per center.
 */
public class CenterSettingRepository {

    private final SQLiteDatabase database;

    @Inject
    public CenterSettingRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces the row of each center in one transaction; a failed write rolls the batch back.
     */
    public boolean saveCenterSettings(List<CenterSetting> centerSettings) {
        database.beginTransaction();
        // Starts as true, so an empty list commits an empty transaction and returns true.
        boolean success = true;
        for (CenterSetting centerSetting : centerSettings) {
            ContentValues values = new ContentValues();
            values.put("centerkey", centerSetting.getCenterkey());
            values.put("parentappdefault", centerSetting.getParentappdefault());
            values.put("fcbrand", centerSetting.getFcbrand());
            values.put("grade", centerSetting.getGrade());
            values.put("calnedarlastupdate", centerSetting.getCalnedarlastupdate());
            // insertWithOnConflict returns -1 when SQLite rejects the row. CONFLICT_REPLACE
            // deletes a row that clashes on a unique or primary key before inserting, so a
            // repeated key keeps only the latest values.
            success = database.insertWithOnConflict("center_setting", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            if (!success) {
                break;
            }
        }
        // Only a run with no failure marks the transaction, and otherwise endTransaction rolls
        // back the rows already written in this call. A failed call therefore leaves the table as
        // it was.
        if (success) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return success;
    }

    /**
     * The settings of the given centers, in their order; centers without a row are skipped.
     */
    public <C extends AbstractCenterRecord> CenterSetting[] getCenterSettings(List<C> centers) {
        List<CenterSetting> centerSettings = new ArrayList<>();
        for (C center : centers) {
            // Runs one query per center and appends each result row, so the array follows the
            // list's order, and a center listed twice yields its settings twice.
            Cursor cursor = database.query("center_setting", null, "centerkey=?", new String[]{String.valueOf(center.getCenterkey())}, null, null, null);
            while (cursor.moveToNext()) {
                CenterSetting centerSetting = new CenterSetting();
                centerSetting.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                centerSetting.setParentappdefault(cursor.getString(cursor.getColumnIndexOrThrow("parentappdefault")));
                centerSetting.setFcbrand(cursor.getString(cursor.getColumnIndexOrThrow("fcbrand")));
                centerSetting.setGrade(cursor.getString(cursor.getColumnIndexOrThrow("grade")));
                centerSetting.setCalnedarlastupdate(cursor.getString(cursor.getColumnIndexOrThrow("calnedarlastupdate")));
                centerSettings.add(centerSetting);
            }
            cursor.close();
        }
        // Returns an empty array, not null, when the list is empty or no listed center has a row.
        return centerSettings.toArray(new CenterSetting[0]);
    }

    public void clear() {
        database.delete("center_setting", null, null);
    }
}
