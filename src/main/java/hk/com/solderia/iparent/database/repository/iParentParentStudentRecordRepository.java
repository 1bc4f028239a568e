/*
 * Keeps the parent's students in the local SQLite table parentstudent. saveParentStudentRecords
 * replaces the table's rows inside one transaction, deleting them all and then writing each record
 * keyed by studentkey; getParentStudentRecords maps every row back to a ParentStudentRecord; clear
 * empties the table. The column names written on save must match those read on load, so a change
 * on one side needs the same change on the other.
 */
package hk.com.solderia.iparent.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iParentParentStudentRecordRepository implements ParentStudentRecordRepository<ParentStudentRecord, CenterRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(iParentParentStudentRecordRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public iParentParentStudentRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean saveParentStudentRecords(List<ParentStudentRecord> records) {

        LOGGER.debug("save count: " + records.size());

        // stays true unless an insert fails
        boolean success = true;
        int totalRowAffected = 0;

        // One transaction spans the delete and every write, so a failed insert restores the
        // previous rows instead of leaving a partial list.
        database.beginTransaction();
        try {
        database.delete("parentstudent", null, null);
        for (ParentStudentRecord record : records) {

            ContentValues values = new ContentValues();

            values.put("studentid", record.getStudentid());
            values.put("firstname", record.getFirstname());
            values.put("lastname", record.getLastname());
            values.put("gender", record.getGender());
            values.put("image", record.getImage());
            values.put("age", record.getAge());
            // Stored as epoch milliseconds and rebuilt as a Date on load; a null date throws here,
            // and the finally block then ends the transaction unmarked, rolling everything back.
            values.put("dateofbirth", record.getDateofbirth().getTime());
            values.put("grade", record.getGrade());
            values.put("school", record.getSchool());
            values.put("autorenew", record.getAutorenew());
            values.put("sendmessage", record.isSendMessage());
            values.put("avatar", record.getAvatar());

            // Because the table was just emptied, this only matches a row inserted earlier in this
            // loop; e.g. two records with studentkey "A" insert the first, then overwrite it with
            // the second's values.
            int rowAffected = database.update("parentstudent", values, "studentkey=?", new String[]{record.getStudentkey()});

            LOGGER.debug("row affected: " + rowAffected);

            if (rowAffected == 0) {

                values.put("studentkey", record.getStudentkey());
                long rowId = database.insert("parentstudent", null, values);

                // insert returns -1 when the row can't be written; the loop stops and the method
                // returns false.
                if (rowId == -1) {
                    LOGGER.debug("error:(");
                    success = false;
                    break;
                }
                totalRowAffected += 1;
            } else totalRowAffected += rowAffected;
        }

        // Commits only when every insert succeeded. Otherwise the earlier delete is rolled back
        // as well.
        if (success) {
            database.setTransactionSuccessful();
        }
        } finally {
        database.endTransaction();
        }

        return success;
    }

    @Override
    public List<ParentStudentRecord> getParentStudentRecords(List<CenterRecord> centers) {

        List<ParentStudentRecord> results = new ArrayList<>();

        LOGGER.debug("Time Stamp Start");
        // Null arguments select every column of every row, unfiltered and in no set order.
        Cursor cursor = database.query("parentstudent", null, null, null, null, null, null);

        // moveToFirst fails on an empty table, which yields an empty list rather than null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return results;
        }

        int rowCount = cursor.getCount();
        LOGGER.debug("Student Count = {} ", rowCount);

        for (int i = 0; i < rowCount; i++) {

            ParentStudentRecord record = new ParentStudentRecord();

            record.setStudentkey(cursor.getString(cursor.getColumnIndex("studentkey")));
            record.setStudentid(cursor.getString(cursor.getColumnIndex("studentid")));
            record.setFirstname(cursor.getString(cursor.getColumnIndex("firstname")));
            record.setLastname(cursor.getString(cursor.getColumnIndex("lastname")));
            record.setGender(cursor.getString(cursor.getColumnIndex("gender")));
            record.setImage(cursor.getString(cursor.getColumnIndex("image")));
            record.setAge(cursor.getInt(cursor.getColumnIndex("age")));
            record.setDateofbirth(new Date(cursor.getLong(cursor.getColumnIndex("dateofbirth"))));
            record.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            record.setSchool(cursor.getString(cursor.getColumnIndex("school")));
            record.setAutorenew(cursor.getString(cursor.getColumnIndex("autorenew")));
            // Read back as an int and converted with DatabaseUtils.toBoolean, matching the boolean
            // written in saveParentStudentRecords.
            record.setSendMessage(DatabaseUtils.toBoolean(cursor.getInt(cursor.getColumnIndex("sendmessage"))));
            record.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));

            results.add(record);
            cursor.moveToNext();
        }

        cursor.close();
        LOGGER.debug("Time Stamp End");

        return results;
    }

    @Override
    public void clear() {

        database.beginTransaction();
        // The where clause "1" matches all rows and makes delete return the number removed, which
        // the next line tests.
        int affectedRow = database.delete("parentstudent", "1", null);
        // Marks success only if rows were removed; on an empty table the transaction ends
        // uncommitted, which changes nothing.
        if (affectedRow > 0) database.setTransactionSuccessful();
        database.endTransaction();
    }
}
