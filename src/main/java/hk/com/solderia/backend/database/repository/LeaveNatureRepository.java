/*
 * Mirrors leave nature lists and their per-center configuration in the leave_nature_list and
 * leave_nature_config tables. The two save methods upsert a batch inside one transaction, updating
 * by primary key and inserting when no row matched. The two getters read rows back one center at a
 * time into a flat list, and clear empties leave_nature_config. Boolean fields are written as
 * ContentValues booleans and read back as integers through DatabaseUtils.toBoolean.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.LeaveNature;
import hk.com.solderia.backend.data.LeaveNatureConfig;
import hk.com.solderia.backend.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LeaveNatureRepository {
    private static final Logger LOGGER = LoggerFactory.getLogger(LeaveNatureRepository.class);

    private final SQLiteDatabase database;

    public LeaveNatureRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns true when every row was updated or inserted. An empty list commits nothing and
     * returns true.
     */
    public boolean saveLeaveNature(List<LeaveNature> leaveNatureList) {

        database.beginTransaction();

        boolean success = true;

        for (LeaveNature leaveNature: leaveNatureList) {

            ContentValues values = new ContentValues();
            values.put("leavenaturelistkey", leaveNature.getLeavenaturelistkey());
            values.put("centerkey", leaveNature.getCenterkey());
            values.put("nature_desc_english", leaveNature.getNature_desc_english());
            values.put("nature_desc_chinese", leaveNature.getNature_desc_chinese());
            values.put("is_student_request", leaveNature.isStudentRequest());
            values.put("remarks", leaveNature.getRemarks());
            values.put("listorder", leaveNature.getListorder());
            // update returns the number of matched rows. A result of 0 means the key is new, so
            // the same values are inserted instead, while an existing key is overwritten in place,
            // including its centerkey.
            int updateCount = database.update(
                    "leave_nature_list",
                    values,
                    "leavenaturelistkey=?",
                    new String[] { String.valueOf(leaveNature.getLeavenaturelistkey()) });
            if (updateCount == 0) {
                values.put("leavenaturelistkey", leaveNature.getLeavenaturelistkey());
                // insert returns -1 on failure; the loop stops there and success stays false.
                success = database.insert("leave_nature_list", null, values) != -1;
                if (!success)
                    break;
            }
        }

        // Without the success mark, endTransaction rolls back every update and insert of this
        // batch, not just the failed row.
        if (success)
            database.setTransactionSuccessful();
        database.endTransaction();

        return success;
    }

    /**
     * Results follow the order of the center list, then the cursor's order for each center, since
     * no sort is given. For centers [3, 7] with two and zero stored rows the list has two entries;
     * an empty center list returns an empty list.
     */
    public <C extends AbstractCenterRecord> List<LeaveNature> getLeaveNature(List<C> centerRecords) {

        LOGGER.debug("Time Stamp Start");

        List<LeaveNature>  leaveNatures = new ArrayList<>();

        for (C centerRecord: centerRecords) {
            String whereClause = String.format("%s = ?", "centerkey");

            Cursor cursor = database.query(
                    "leave_nature_list",
                    null,
                    whereClause,
                    new String[] { String.valueOf(centerRecord.getCenterkey()) },
                    null,
                    null,
                    null);

            // moveToFirst is false for an empty result, so the cursor is closed and the center
            // skipped. It also positions the cursor on the first row for the loop below.
            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }
                
            int count = cursor.getCount();
            LOGGER.debug("count: " + count);
            
            // The loop runs getCount times and advances with moveToNext after each row, so it
            // reads rows 0 to count - 1 in order.
            for (int i = 0 ; i < count; i++) {
                LeaveNature leaveNatureRecord = new LeaveNature();

                leaveNatureRecord.setLeavenaturelistkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenaturelistkey")));
                leaveNatureRecord.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                leaveNatureRecord.setNature_desc_english(cursor.getString(cursor.getColumnIndexOrThrow("nature_desc_english")));
                leaveNatureRecord.setNature_desc_chinese(cursor.getString(cursor.getColumnIndexOrThrow("nature_desc_chinese")));
                leaveNatureRecord.setIs_student_request(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("is_student_request"))));
                leaveNatureRecord.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                leaveNatureRecord.setListorder(cursor.getInt(cursor.getColumnIndexOrThrow("listorder")));
                
                leaveNatures.add(leaveNatureRecord);
                cursor.moveToNext();
            }
            cursor.close();
        }
        LOGGER.debug("Time Stamp End");
        return leaveNatures;
    }

    /**
     * Uses the same upsert as saveLeaveNature, keyed by leavenatureconfigkey. An existing key is
     * updated and a new one inserted, and the first failed insert stops the loop and rolls back
     * the whole batch.
     */
    public boolean saveLeaveNatureConfig(List<LeaveNatureConfig> leaveNatureConfigs) {

        database.beginTransaction();

        boolean success = true;

        for (LeaveNatureConfig leaveNatureConfig: leaveNatureConfigs) {

            ContentValues values = new ContentValues();
            values.put("leavenatureconfigkey",
                    leaveNatureConfig.getLeavenatureconfigkey());
            values.put("leavenaturelistkey",
                    leaveNatureConfig.getLeavenaturelistkey());
            values.put("centerkey", leaveNatureConfig.getCenterkey());
            values.put("attendance", leaveNatureConfig.getAttendance());
            // These four flags are written as booleans and read back in getLeaveNatureConfig as
            // integers through DatabaseUtils.toBoolean.
            values.put("count_quota", leaveNatureConfig.isCount_quota());
            values.put("default_nature_for_student", leaveNatureConfig.isDefaultNatureForStudent());
            values.put("default_nature_for_staff", leaveNatureConfig.isDefaultNatureForStaff());
            values.put("require_approval", leaveNatureConfig.isRequire_approval());

            int updateCount = database.update(
                    "leave_nature_config",
                    values,
                    "leavenatureconfigkey=?",
                    new String[] { String.valueOf(leaveNatureConfig.getLeavenatureconfigkey()) });
            if (updateCount == 0) {
                values.put("leavenatureconfigkey", leaveNatureConfig.getLeavenatureconfigkey());
                success = database.insert("leave_nature_config", null, values) != -1;
                if (!success)
                    break;
            }
        }

        if (success)
            database.setTransactionSuccessful();
        database.endTransaction();

        return success;
    }

    /**
     * Reads leave_nature_config per center in the same way as getLeaveNature: empty results are
     * skipped and rows are collected in center order into one list.
     */
    public <C extends AbstractCenterRecord> List<LeaveNatureConfig> getLeaveNatureConfig(List<C> centerRecords) {
        LOGGER.debug("Time Stamp Start");

        List<LeaveNatureConfig>  leaveNatureConfigs = new ArrayList<>();

        for (C centerRecord: centerRecords) {

            String whereClause = String.format("%s = ?", "centerkey");

            Cursor cursor = database.query(
                    "leave_nature_config",
                    null,
                    whereClause,
                    new String[] { String.valueOf(centerRecord.getCenterkey()) },
                    null,
                    null,
                    null);

            if (!cursor.moveToFirst()) {
                cursor.close();
                continue;
            }

            int count = cursor.getCount();
            LOGGER.debug("count: " + count);

            for (int i = 0 ; i < count; i++) {
                LeaveNatureConfig leaveNatureConfigRecord = new LeaveNatureConfig();

                leaveNatureConfigRecord.setLeavenatureconfigkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenatureconfigkey")));
                leaveNatureConfigRecord.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                leaveNatureConfigRecord.setLeavenaturelistkey(cursor.getInt(cursor.getColumnIndexOrThrow("leavenaturelistkey")));
                leaveNatureConfigRecord.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                leaveNatureConfigRecord.setCount_quota(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("count_quota"))));
                leaveNatureConfigRecord.setDefault_nature_for_student(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("default_nature_for_student"))));
                leaveNatureConfigRecord.setDefault_nature_for_staff(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("default_nature_for_staff"))));
                leaveNatureConfigRecord.setRequire_approval(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("require_approval"))));
                leaveNatureConfigs.add(leaveNatureConfigRecord);
                cursor.moveToNext();
            }
            cursor.close();
        }
        LOGGER.debug("Time Stamp End");
        return leaveNatureConfigs;
    }

    /**
     * Deletes every row of leave_nature_config, since the "1" clause matches all rows. When there
     * were none, delete returns 0 and the transaction ends unmarked, leaving the table as it was.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("leave_nature_config", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
