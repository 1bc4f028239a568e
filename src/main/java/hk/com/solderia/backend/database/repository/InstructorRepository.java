/*
 * Keeps each center's staff in the instructor table. save upserts a list of Instructor objects
 * inside one transaction, getInstructors reads back the staff of the given centers, and clear
 * empties the table. Both sides write and read the same eleven columns, so a column added to one
 * side must be added to the other.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.Instructor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The centers' staff in table "instructor", keyed by staffkey.
 */
public class InstructorRepository {

    private final SQLiteDatabase database;

    @Inject
    public InstructorRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces rows by staffkey in one transaction; a failed write rolls the batch back.
     */
    public boolean save(List<Instructor> instructors) {
        database.beginTransaction();
        // Stays true for an empty list, which commits nothing and returns true.
        boolean success = true;
        // The finally block ends the transaction even when a getter or an insert throws. The
        // exception then propagates, and because the transaction was never marked successful, the
        // batch is rolled back.
        try {
        for (Instructor instructor : instructors) {
            ContentValues values = new ContentValues();
            values.put("staffkey", instructor.getStaffkey());
            values.put("centerkey", instructor.getCenterkey());
            values.put("firstname", instructor.getFirstname());
            values.put("lastname", instructor.getLastname());
            values.put("username", instructor.getUsername());
            values.put("phone", instructor.getPhone());
            values.put("valid", instructor.getValid());
            values.put("staffschedule", instructor.getStaffschedule());
            values.put("colorcode", instructor.getColorCode());
            values.put("avatar", instructor.getAvatar());
            values.put("role", instructor.getRole());
            // CONFLICT_REPLACE swaps out a row that clashes on a unique key instead of failing, so
            // resending a staff member updates its row. A result of -1 marks a rejected row and
            // stops the loop.
            success = database.insertWithOnConflict("instructor", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            if (!success) {
                break;
            }
        }
        // Marking success only after a clean loop makes endTransaction commit every row or none.
        if (success) {
            database.setTransactionSuccessful();
        }
        } finally {
            database.endTransaction();
        }
        return success;
    }

    /**
     * Runs one query per center, matching centerkey against its decimal string, and appends the
     * rows in list order. An empty list gives an empty list.
     */
    public <C extends AbstractCenterRecord> List<Instructor> getInstructors(List<C> centers) {
        List<Instructor> instructors = new ArrayList<>();
        for (C center : centers) {
            Cursor cursor = database.query("instructor", null, "centerkey=?", new String[]{String.valueOf(center.getCenterkey())}, null, null, null);
            while (cursor.moveToNext()) {
                Instructor instructor = new Instructor();
                // The keys and the valid flag come back as strings while colorcode is read as an
                // int, matching the types the Instructor setters take.
                instructor.setStaffkey(cursor.getString(cursor.getColumnIndexOrThrow("staffkey")));
                instructor.setCenterkey(cursor.getString(cursor.getColumnIndexOrThrow("centerkey")));
                instructor.setFirstname(cursor.getString(cursor.getColumnIndexOrThrow("firstname")));
                instructor.setLastname(cursor.getString(cursor.getColumnIndexOrThrow("lastname")));
                instructor.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
                instructor.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                instructor.setValid(cursor.getString(cursor.getColumnIndexOrThrow("valid")));
                instructor.setStaffschedule(cursor.getString(cursor.getColumnIndexOrThrow("staffschedule")));
                instructor.setColorCode(cursor.getInt(cursor.getColumnIndexOrThrow("colorcode")));
                instructor.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("avatar")));
                instructor.setRole(cursor.getString(cursor.getColumnIndexOrThrow("role")));
                instructors.add(instructor);
            }
            cursor.close();
        }
        return instructors;
    }

    /**
     * Deletes every staff row for all centers, not only the selected ones.
     */
    public void clear() {
        database.delete("instructor", null, null);
    }
}
