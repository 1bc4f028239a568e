/*
 * Creates and upgrades the app's local SQLite cache of center, subject, student, calendar,
 * language and message data, along with app settings and favorite flags. Android's
 * SQLiteOpenHelper calls onCreate when the file has no schema and onUpgrade when the stored
 * version is below DB_VERSION. Each upgrade step drops the tables whose layout changed and clears
 * their rows in lastupdate, and a final onCreate call rebuilds the dropped tables with the current
 * columns. getWritableDatabase records the handle it returns so that finalize can close it.
 */
package hk.com.solderia.iparent.helper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.localization.ApplicationLocale;

/**
 * Holds the whole schema: onCreate is the single definition of every table, and onUpgrade only
 * removes tables, leaving onCreate to bring them back.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "iParentData.db";
    /**
     * Must equal the highest step constant (DB_VER_372, also 43). Installed copies with a lower
     * stored version run onUpgrade on their next open, and a step guarded by a constant above this
     * value would never run.
     */
    private static final int DB_VERSION = 43;

    /**
     * Each constant is the schema version at which one upgrade step applies. onUpgrade runs a step
     * when its version lies above oldVersion and at or below newVersion. For oldVersion 20 and
     * newVersion 43, DB_VER_349 (20) is skipped because 20 < 20 is false, and every step from
     * DB_VER_350 (21) up runs in order.
     */
    private static final int DB_VER_331 = 4;
    private static final int DB_VER_332 = 5;
    private static final int DB_VER_333 = 6;
    private static final int DB_VER_334 = 7;
    private static final int DB_VER_337 = 8;
    private static final int DB_VER_338 = 9;
    private static final int DB_VER_339 = 10;
    private static final int DB_VER_340 = 11;
    private static final int DB_VER_341 = 12;
    private static final int DB_VER_342 = 13;
    private static final int DB_VER_343 = 14;
    private static final int DB_VER_344 = 15;
    private static final int DB_VER_345 = 16;
    private static final int DB_VER_346 = 17;
    private static final int DB_VER_347 = 18;
    private static final int DB_VER_348 = 19;
    private static final int DB_VER_349 = 20;
    private static final int DB_VER_350 = 21;
    private static final int DB_VER_351 = 22;
    private static final int DB_VER_352 = 23;
    private static final int DB_VER_353 = 24;
    private static final int DB_VER_354 = 25;
    private static final int DB_VER_355 = 26;
    private static final int DB_VER_356 = 27;
    private static final int DB_VER_357 = 28;
    private static final int DB_VER_358 = 29;
    private static final int DB_VER_359 = 30;
    private static final int DB_VER_360 = 31;
    private static final int DB_VER_361 = 32;
    private static final int DB_VER_362 = 33;
    private static final int DB_VER_363 = 34;
    private static final int DB_VER_364 = 35;
    private static final int DB_VER_365 = 36;
    private static final int DB_VER_366 = 37;
    private static final int DB_VER_367 = 38;
    private static final int DB_VER_368 = 39;
    private static final int DB_VER_369 = 40;
    private static final int DB_VER_370 = 41;
    private static final int DB_VER_371 = 42;
    private static final int DB_VER_372 = 43;

    /**
     * The last handle returned by getWritableDatabase, kept only so finalize can close it; it
     * stays null until that method is first called.
     */
    private SQLiteDatabase database;

    public DbOpenHelper(Context context) {
        // The null factory gives the framework's default cursors. The file is not opened here;
        // opening it, and running onCreate or onUpgrade, waits for the first request for a
        // database handle.
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs on a fresh file and again at the end of every upgrade, which is why each statement uses
     * IF NOT EXISTS. Tables that survived an upgrade keep their rows and are not altered, so a
     * changed column list reaches existing installs only if an upgrade step drops that table
     * first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key, so the same centerkey and date may appear in several rows; the index
        // below speeds filtering by centerkey.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'schoolcalendar' ('centerkey' INTEGER, 'date' INTEGER, 'centerday' TEXT);");

        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_schoolcalendar' ON 'schoolcalendar' ('centerkey' ASC);");

        // Name-value store with one row per parametername, enforced by the primary key. The
        // language migration in onUpgrade relies on this when it reads a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'settings' ('parametername' TEXT PRIMARY KEY, 'parametervalue' TEXT);");

        // One favorite flag per thumbnail identifier, kept as an INTEGER. No upgrade step drops
        // this table, so its rows survive every upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'favorite_thumbnail' ('thumbnail_identifier' TEXT PRIMARY KEY, 'is_favorite' INTEGER);");

        // One row per centerkey. This is the table dropped by the most upgrade steps, so adding or
        // changing a column here also needs a new step that drops it and clears the CENTER
        // timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'center' ('centerkey' INTEGER PRIMARY KEY, 'entitykey' INTEGER, 'centername' TEXT, 'centershortname_english' TEXT, 'centershortname_chinese' TEXT, 'classstarttime' TEXT, 'classendtime' TEXT, 'classtimeinterval' TEXT, 'centeraddress' TEXT, 'centeraddress_chinese' TEXT, 'centercontact' TEXT, 'centerfax' TEXT,'centeremail' TEXT, 'centerwebsite' TEXT, 'centerothers' TEXT,'launchimage_landscape' TEXT, 'launchimage_portrait_5' TEXT, 'launchimage_portrait_4' TEXT, 'shopfrontimage' TEXT, 'mapimage' TEXT, 'chequepayable' TEXT, 'centerdb' TEXT, 'centerhour_line1left' TEXT, 'centerhour_line1right' TEXT, 'centerhour_line2left' TEXT, 'centerhour_line2right' TEXT,'centerhour_line3left' TEXT, 'centerhour_line3right' TEXT,'centerhour_line4left' TEXT, 'centerhour_line4right' TEXT,'centerhour_line5left' TEXT, 'centerhour_line5right' TEXT,'centerhour_line1left_chinese' TEXT, 'centerhour_line1right_chinese' TEXT, 'centerhour_line2left_chinese' TEXT, 'centerhour_line2right_chinese' TEXT,'centerhour_line3left_chinese' TEXT, 'centerhour_line3right_chinese' TEXT,'centerhour_line4left_chinese' TEXT, 'centerhour_line4right_chinese' TEXT,'centerhour_line5left_chinese' TEXT, 'centerhour_line5right_chinese' TEXT,'smsaccount' TEXT, 'enrollmentfee' TEXT, 'latefee_enable' TEXT, 'latefee' TEXT, 'latefeegraceperiod' TEXT, 'valid' TEXT, 'defaultattendancestatus' TEXT, 'enableattendanceextend' INTEGER, 'enableistafftakingattendance' INTEGER, 'enablescantotakeattendance' INTEGER, 'scantype' TEXT, 'enableautorenew' INTEGER, 'iparentcanuserupdatepersonalinformation' INTEGER, 'iparentshowenrollmenttuitionfee' INTEGER, 'iparentleavemode' TEXT, 'mindaytoapplyleave' INTEGER, 'maxdayformakeup' INTEGER, 'noofdayafteroriginalclassformakeup' TEXT, 'iparentshowclassroom' INTEGER, 'iparentshowclassschedule' INTEGER, 'iparentshowmessages' INTEGER, 'iparentshowphotocorner' INTEGER, 'iparentshowenrollmentrecords' INTEGER, 'iparentshowsalesrecords' INTEGER, 'enableparentsendmessage' INTEGER,'enableparentinapppay_android' INTEGER,'parentpaymethods_android' TEXT, 'noofpastdayincludediniparentclassschedule' INTEGER, 'enablevideomessage' INTEGER, 'enableparentsendvideomessage' INTEGER, 'enablevoicemessage' INTEGER, 'enableparentsendvoicemessage' INTEGER, 'alipayhktransactionlimit' INTEGER, 'fpstransactionlimit' INTEGER,'secondaryinstructor' INTEGER,'ecoupon' INTEGER,'enablemembershippoint' INTEGER,'iparentshowuserdefinedschedulename' INTEGER,'iparentshowclassendtime' INTEGER, 'maplat' DOUBLE, 'maplong' DOUBLE );");

        // Keyed by centerkey like center, but no upgrade step drops it after the oldest one, so a
        // new column here would not reach existing installs.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'center_setting'('centerkey' INTEGER PRIMARY KEY, 'parentappdefault' TEXT, 'fcbrand' TEXT, 'grade' TEXT, 'calnedarlastupdate' TEXT);");

        // Stores centerkey as TEXT, unlike the INTEGER centerkey columns in the other tables. No
        // step drops it, so the selection survives upgrades.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'selected_center' ('centerkey' TEXT PRIMARY KEY);");
        // The composite key allows one row per center, title and platform; inserting the same
        // triple again conflicts. Steps that drop this table also clear the TITLE timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'language' ('titlekey' INTEGER, 'centerkey' INTEGER, 'platform' TEXT, 'title' TEXT, 'english' TEXT, 'chinese' TEXT, 'schinese' TEXT, PRIMARY KEY('centerkey', 'title', 'platform'));");

        // Product rows per center; dropping this table goes together with clearing the PRODUCT
        // timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'product' ('productkey' INTEGER PRIMARY KEY, 'centerkey' INTEGER, 'category' TEXT, 'englishname' TEXT, 'chinesename' TEXT, 'code' TEXT, 'price' TEXT, 'status' TEXT, 'remarks' TEXT, 'notification' TEXT);");

        // Student records keyed by studentkey. Several upgrade steps drop this table and clear the
        // STUDENT timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'parentstudent' ('studentkey' INTEGER PRIMARY KEY, 'studentid' TEXT, 'firstname' TEXT, 'lastname' TEXT, 'gender' TEXT, 'image' TEXT, 'age' INTEGER, 'dateofbirth' INTEGER, 'grade' TEXT, 'school' TEXT, 'autorenew' TEXT, 'sendmessage' INTEGER, 'avatar' TEXT);");
        db.execSQL("CREATE INDEX If NOT EXISTS 'fk_parentstudent' ON 'parentstudent' ('studentkey' ASC);");

        // Subject definitions per center. Dropping this table, or subjectschedule, goes with
        // clearing the SUBJECT timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'subject' ('subjectkey' INTEGER PRIMARY KEY, 'centerkey' INTEGER, 'englishname' TEXT, 'chinesename' TEXT, 'shortname' TEXT, 'schedulename' TEXT, 'tuitionmethod' TEXT, 'studentcapacity' TEXT, 'standcardnoofclass' TEXT, 'classduration' TEXT, 'classdurationassessment' TEXT, 'classdurationtrial' TEXT, 'status' TEXT, 'level' TEXT, 'remarks' TEXT, 'enrollmentmode' TEXT, 'showmakeupbuttonifnotimeslot' TEXT);");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_subject' ON 'subject' ('subjectkey' ASC);");

        // The declared reference to subject is checked by SQLite only when foreign-key enforcement
        // is turned on for the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'subjectlevel' ('levelsetkey' INTEGER PRIMARY KEY, 'subjectkey' INTEGER, 'level' TEXT, FOREIGN KEY(subjectkey) REFERENCES subject(subjectkey));");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_subjectlevel' ON 'subjectlevel' ('subjectkey' ASC);");

        // Start and end dates are held as TEXT. This table shares the SUBJECT timestamp with
        // subject, so clearing that timestamp covers both.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'subjectschedule' ('schedulekey' INTEGER PRIMARY KEY, 'centerkey' INTEGER, 'subjectkey' INTEGER, 'schedulename' TEXT, 'autorenew' TEXT, 'makeupschedule' TEXT, 'startdate' TEXT, 'enddate' TEXT, 'subject_shortname' TEXT, FOREIGN KEY(subjectkey) REFERENCES subject(subjectkey));");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_subjectschedule' ON 'subjectschedule' ('subjectkey' ASC);");

        // Neither leave table declares a primary key, so repeated rows are kept; each has only an
        // index on its own key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'leave_nature_list'('leavenaturelistkey' INTEGER, 'centerkey' INTEGER, 'nature_desc_chinese' TEXT, 'nature_desc_english' TEXT, 'is_student_request' TEXT, 'remarks' TEXT, 'listorder' INTEGER);");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_leave_nature_list' ON 'leave_nature_list' ('leavenaturelistkey' ASC);");

        db.execSQL("CREATE TABLE IF NOT EXISTS 'leave_nature_config'('leavenatureconfigkey' INTEGER, 'centerkey' INTEGER, 'leavenaturelistkey' INTEGER, 'attendance' TEXT, 'count_quota' TEXT, 'default_nature_for_student' TEXT, 'default_nature_for_staff' TEXT, 'require_approval' TEXT);");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'fk_leave_nature_config' ON 'leave_nature_config' ('leavenatureconfigkey' ASC);");

        // Instructor
        db.execSQL("CREATE TABLE IF NOT EXISTS 'instructor' ('staffkey' INTEGER PRIMARY KEY, 'centerkey' INTEGER, 'firstname' TEXT, 'lastname' TEXT, 'username' TEXT, 'phone' TEXT, 'valid' TEXT, 'staffschedule' TEXT, 'colorcode' INTEGER, 'avatar' TEXT, 'role' TEXT);");

        //Last update
        db.execSQL("CREATE TABLE IF NOT EXISTS 'lastupdate'('centerkey' INTEGER, 'datatype' TEXT, 'timestamp' TEXT, PRIMARY KEY('centerkey', 'datatype'));");

        // Country code
        db.execSQL("CREATE TABLE IF NOT EXISTS 'country_code'('countrycodekey' INTEGER, 'country_code' TEXT, 'country_name' TEXT, 'iso_code' TEXT, PRIMARY KEY ('countrycodekey'));");

        // Message Contact
        db.execSQL("CREATE TABLE IF NOT EXISTS 'message_contct'('centerkey' INTEGER," +
                "'messagecontact' TEXT," +
                "'attachmenttypes' TEXT," +
                "'channel' TEXT," +
                "'messagechinese' TEXT," +
                "'messageenglish' TEXT," +
                "'messagecontacttype' TEXT," +
                "'messagestarttime' TEXT," +
                "'messagetype' TEXT," +
                "'outboxmessagekey' INTEGER," +
                "'readstatus' TEXT," +
                "'recipient' TEXT," +
                "'sender' TEXT," +
                "'type' TEXT," +
                "'unreadcount' INTEGER);");
    }

    /**
     * Steps run in ascending version order, each guarded independently, so a jump across many
     * versions applies every step in between. SQLiteOpenHelper runs this inside a transaction, so
     * a failing statement leaves the stored version unchanged. Apart from the language-setting
     * migration, each step follows one pattern: drop a table, then delete that data type's
     * lastupdate rows for every center.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The oldest step drops most cached tables and empties lastupdate. settings,
        // favorite_thumbnail, selected_center and parentstudent are left intact, so user choices
        // survive.
        if (oldVersion < DB_VER_331 && newVersion >= DB_VER_331) {
            db.execSQL("DROP TABLE IF EXISTS 'schoolcalendar';");
            db.execSQL("DROP TABLE IF EXISTS 'center';");
            db.execSQL("DROP TABLE IF EXISTS 'center_setting';");
            db.execSQL("DROP TABLE IF EXISTS 'product';");
            db.execSQL("DROP TABLE IF EXISTS 'subject';");
            db.execSQL("DROP TABLE IF EXISTS 'subjectlevel';");
            db.execSQL("DROP TABLE IF EXISTS 'subjectschedule';");

            // Data clear
            db.execSQL("DROP TABLE IF EXISTS 'lastupdate';");
            // Recreated at once because later steps in the same run, for example DB_VER_337,
            // delete from lastupdate without checking that it exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS 'lastupdate'('centerkey' INTEGER, 'datatype' TEXT, 'timestamp' TEXT, PRIMARY KEY('centerkey', 'datatype'));");
            // Data clear
            db.execSQL("DROP TABLE IF EXISTS 'language';");
        }

        // A file already at DB_VER_331 reaches this step without passing through the oldest one,
        // so lastupdate may not exist yet.
        if (oldVersion < DB_VER_332 && newVersion >= DB_VER_332) {
            // Data clear
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            // Looks up lastupdate in sqlite_master. Deleting from a missing table throws, so the
            // check lets this step run whether or not the table exists; the cursor is closed
            // before any write.
            Cursor cursor = db.query("sqlite_master", null, "type=? AND name=?", new String[]{"table", "lastupdate"}, null, null, null);
            boolean cursorCount = cursor.getCount() > 0;
            cursor.close();
            if (cursorCount) {
                db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
            }
        }

        // No step exists for DB_VER_333 (6), so an upgrade from version 5 goes straight on to this
        // one.
        if (oldVersion < DB_VER_334 && newVersion >= DB_VER_334) {
            // Data clear
            db.execSQL("DROP TABLE IF EXISTS 'center'");

            Cursor cursor = db.query("sqlite_master", null, "type=? AND name=?", new String[]{"table", "lastupdate"}, null, null, null);
            boolean cursorCount = cursor.getCount() > 0;
            cursor.close();
            if (cursorCount) {
                db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
            }
        }

        // From here on, steps delete from lastupdate without an existence check. The table is
        // there either from the oldest step or from an earlier onCreate.
        if (oldVersion < DB_VER_337 && newVersion >= DB_VER_337) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'schoolcalendar';");
            // Removes the CALENDAR rows for every center at once, since the delete filters only on
            // datatype.
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CALENDAR.toString()});
        }
        if (oldVersion < DB_VER_338 && newVersion >= DB_VER_338) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'product';");
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.PRODUCT.toString()});
        }

        if (oldVersion < DB_VER_339 && newVersion >= DB_VER_339) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_340 && newVersion >= DB_VER_340) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'subjectschedule';");
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.SUBJECT.toString()});
        }

        // DROP IF EXISTS does nothing when attendance is absent, so the step also works on files
        // that never had that table.
        if (oldVersion < DB_VER_341 && newVersion >= DB_VER_341) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'attendance';");
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.ATTENDANCE.toString()});
        }
        // The same table can be dropped by several steps. In a long jump only the first drop
        // removes anything, and the single onCreate at the end rebuilds it once.
        if (oldVersion < DB_VER_342 && newVersion >= DB_VER_342) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }
        if (oldVersion < DB_VER_343 && newVersion >= DB_VER_343) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'subjectschedule';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.SUBJECT.toString()});
        }
        if (oldVersion < DB_VER_344 && newVersion >= DB_VER_344) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_345 && newVersion >= DB_VER_345) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'attendance';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.ATTENDANCE.toString()});
        }

        if (oldVersion < DB_VER_346 && newVersion >= DB_VER_346) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'schoolcalendar';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CALENDAR.toString()});
        }

        // Besides refreshing the language table, this is the only step that rewrites user data: it
        // converts the stored language setting.
        if (oldVersion < DB_VER_347 && newVersion >= DB_VER_347) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'language';");

            // TITLE is the data type that pairs with the language table.
            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.TITLE.toString()});

            // Convert a stored ISO3 language setting into the locale code
            Cursor cursor = db.query("settings", new String[]{"parametervalue"}, "parametername=?", new String[]{"language"}, null, null, null);
            // Reads at most one row, since parametername is the settings primary key; with no
            // language row, the step changes nothing.
            if (cursor.moveToNext()) {
                String language = cursor.getString(cursor.getColumnIndex("parametervalue"));
                // Null or empty values are left as they are.
                if (!TextUtils.isEmpty(language)) {
                    ApplicationLocale applicationLocale = null;
                    // The value is compared with the ISO3 language of each supported
                    // ApplicationLocale. A value that matches neither, such as one already in code
                    // form, leaves applicationLocale null and the row unchanged.
                    if (ApplicationLocale.TraditionalChinese.getLocale().getISO3Language().equals(language)) {
                        applicationLocale = ApplicationLocale.TraditionalChinese;
                    } else if (ApplicationLocale.English.getLocale().getISO3Language().equals(language)) {
                        applicationLocale = ApplicationLocale.English;
                    }
                    if (applicationLocale != null) {
                        // Deletes before inserting because parametername is the primary key;
                        // inserting alongside the old row would conflict and the new value would
                        // not be stored.
                        db.delete("settings", "parametername=?", new String[]{"language"});
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("parametername", "language");
                        contentValues.put("parametervalue", applicationLocale.getCode());
                        db.insert("settings", null, contentValues);
                    }
                }
            }
            // Closed after the writes on every path, whether or not a row was found or converted.
            cursor.close();
        }
        // Two consecutive steps drop parentstudent. Crossing both still yields one rebuild, and
        // the STUDENT timestamp is deleted twice with no further effect.
        if (oldVersion < DB_VER_348 && newVersion >= DB_VER_348) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'parentstudent';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.STUDENT.toString()});
        }

        if (oldVersion < DB_VER_349 && newVersion >= DB_VER_349) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'parentstudent';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.STUDENT.toString()});
        }

        if (oldVersion < DB_VER_350 && newVersion >= DB_VER_350) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'subject';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.SUBJECT.toString()});
        }

        if (oldVersion < DB_VER_351 && newVersion >= DB_VER_351) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'subject';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.SUBJECT.toString()});
        }

        if (oldVersion < DB_VER_352 && newVersion >= DB_VER_352) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_353 && newVersion >= DB_VER_353) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_354 && newVersion >= DB_VER_354) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_355 && newVersion >= DB_VER_355) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'instructor';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.INSTRUCTOR.toString()});
        }

        // No step exists for DB_VER_356 (27); upgrades pass through that version without changes.
        if (oldVersion < DB_VER_357 && newVersion >= DB_VER_357) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'parentstudent';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.STUDENT.toString()});
        }

        if (oldVersion < DB_VER_358 && newVersion >= DB_VER_358) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'parentstudent';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.STUDENT.toString()});
        }

        if (oldVersion < DB_VER_359 && newVersion >= DB_VER_359) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_360 && newVersion >= DB_VER_360) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_361 && newVersion >= DB_VER_361) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_362 && newVersion >= DB_VER_362) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_363 && newVersion >= DB_VER_363) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_364 && newVersion >= DB_VER_364) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_365 && newVersion >= DB_VER_365) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_366 && newVersion >= DB_VER_366) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        // No step exists for DB_VER_367 (38); this block follows DB_VER_366 directly.
        if (oldVersion < DB_VER_368 && newVersion >= DB_VER_368) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_369 && newVersion >= DB_VER_369) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_370 && newVersion >= DB_VER_370) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        if (oldVersion < DB_VER_371 && newVersion >= DB_VER_371) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'subject';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.SUBJECT.toString()});
        }

        // The highest step, equal to DB_VERSION. A further step needs a new constant and a higher
        // DB_VERSION, and its block must sit above the onCreate call below.
        if (oldVersion < DB_VER_372 && newVersion >= DB_VER_372) {
            // Database refresh
            db.execSQL("DROP TABLE IF EXISTS 'center';");

            db.delete("lastupdate", "datatype=?", new String[]{UpdateLocalDataEvent.UpdateType.CENTER.toString()});
        }

        // This must stay last. It recreates, with the current columns, every table dropped above,
        // and apart from lastupdate, which the oldest step recreates at once, earlier steps rely on
        // it instead of creating tables themselves.
        this.onCreate(db);
    }

    /**
     * Records the handle before returning it, so finalize can close it.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        // The parent call opens the file and runs onCreate or onUpgrade on first use; any
        // exception it throws leaves the recorded handle unchanged.
        database = super.getWritableDatabase();
        return database;
    }

    @Override
    protected void finalize() throws Throwable {
        // The garbage collector runs this at no set time, if at all; database is null when
        // getWritableDatabase was never called, and nothing is closed then.
        if (database != null) {
            database.close();
        }
        super.finalize();
    }

}
