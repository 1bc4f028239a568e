/*
 * Stores subject records with their level and schedule child rows in SQLite and loads them back
 * for a set of centers. saveSubject writes each subject, then deletes and rewrites its
 * subjectlevel and subjectschedule rows, all in one transaction that is committed only if every
 * insert succeeds. getSubjects counts the matching subject rows and splits them into chunks that
 * run on a shared static thread pool. It starts two follow-up pool tasks per subject, one for
 * levels and one for schedules, and waits on a latch that counts down twice per subject. If that
 * wait is interrupted, singleThreadedGetSubjects reloads the same rows one by one; both loaders
 * append two pseudo schedules to each subject, and clear empties all three tables.
 */
package hk.com.solderia.iparent.database.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import hk.com.solderia.backend.data.SubjectLevelRecord;
import hk.com.solderia.backend.data.SubjectScheduleRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateUtils;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iParentSubjectRecordRepository implements SubjectRecordRepository<iParentSubjectRecord, CenterRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(iParentSubjectRecordRepository.class);
    /**
     * Unbounded queue shared by every instance of the repository; because it never rejects a task,
     * the pool below never starts threads beyond its core size.
     */
    private static final BlockingDeque<Runnable> EXECUTOR_QUEUE = new LinkedBlockingDeque<>();
    private static final ThreadPoolExecutor EXECUTOR;

    static {
        // Core size equals the processor count. With the unbounded queue, the maximum of
        // Integer.MAX_VALUE and the 10-second keep-alive (which applies only to threads above the
        // core) have no effect, so at most that many tasks run at once and the rest wait in FIFO
        // order.
        EXECUTOR = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Integer.MAX_VALUE, 10, TimeUnit.SECONDS, EXECUTOR_QUEUE);
    }

    /**
     * Single handle used both by the calling thread and by every pool task that getSubjects
     * starts.
     */
    private final SQLiteDatabase database;

    @Inject
    public iParentSubjectRecordRepository(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public boolean saveSubject(iParentSubjectRecord[] subjectRecords) {
        boolean saved = true;
        // The 17 positional placeholders follow the table's column order, so the bind order below
        // must match it; a row that conflicts on a unique key replaces the stored one.
        SQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO subject VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        SQLiteStatement levelDeleteStatement = database.compileStatement("DELETE FROM subjectlevel WHERE subjectkey=?");
        SQLiteStatement levelInsertStatement = database.compileStatement("INSERT INTO subjectlevel VALUES(?,?,?)");
        SQLiteStatement scheduleDeleteStatement = database.compileStatement("DELETE FROM subjectschedule WHERE subjectkey=?");
        SQLiteStatement scheduleInsertStatement = database.compileStatement("INSERT INTO subjectschedule VALUES(?,?,?,?,?,?,?,?,?)");
        // The five statements are compiled once and reused for every record; each pass rebinds
        // every position, so no value from the previous record is left behind.
        database.beginTransaction();
        try {
        for (int i = 0; i < subjectRecords.length; i++) {
            iParentSubjectRecord record = subjectRecords[i];
            int index = 1;
            // Android's bindString throws IllegalArgumentException for null, so every getter bound
            // this way must return a value; only schedulename, standardnoofclass and level go
            // through the helper that allows null. Such an exception skips the commit, and the
            // finally block rolls the batch back before the exception propagates.
            statement.bindString(index++, record.getSubjectkey());
            statement.bindString(index++, record.getCenterkey());
            statement.bindString(index++, record.getSubject_englishname());
            statement.bindString(index++, record.getSubject_chinesename());
            statement.bindString(index++, record.getSubject_shortname());
            DatabaseUtils.bindStringAndHandleNull(statement, index++, record.getSchedulename());
            statement.bindString(index++, record.getTuition_method());
            statement.bindString(index++, record.getStudentcapacity());
            DatabaseUtils.bindStringAndHandleNull(statement, index++, record.getStandardnoofclass());
            statement.bindString(index++, record.getClassduration());
            statement.bindString(index++, record.getClassduration_assessment());
            statement.bindString(index++, record.getClassduration_trial());
            statement.bindString(index++, record.getStatus());
            DatabaseUtils.bindStringAndHandleNull(statement, index++, record.getLevel());
            statement.bindString(index++, record.getRemarks());
            statement.bindString(index++, record.getEnrollmentmode());
            // The flag is stored through DatabaseUtils.toInt and read back in both loaders with
            // getInt and DatabaseUtils.toBoolean.
            statement.bindString(index++, DatabaseUtils.toInt(record.isShowMakeupButtonIfNoTimeslot()));
            // executeInsert returns -1 when the row could not be inserted; saved carries that
            // result out of the loops and decides the commit below.
            saved = statement.executeInsert() != -1;
            if (!saved) {
                break;
            }
            // Existing child rows for this subject key are removed first, so saving the same
            // subject twice replaces its levels and schedules instead of adding duplicates.
            levelDeleteStatement.bindString(1, record.getSubjectkey());
            levelDeleteStatement.executeUpdateDelete();
            SubjectLevelRecord[] subjectLevelRecords = record.getSubjectLevelRecords();
            for (int j = 0; j < subjectLevelRecords.length; j++) {
                SubjectLevelRecord levelRecord = subjectLevelRecords[j];
                // The first column is bound to null on each insert; the key and level come from
                // the level record itself, not from the parent subject.
                levelInsertStatement.bindNull(1);
                levelInsertStatement.bindString(2, levelRecord.getSubjectkey());
                levelInsertStatement.bindString(3, levelRecord.getLevel());
                saved = levelInsertStatement.executeInsert() != -1;
                if (!saved) {
                    break;
                }
            }
            // Passes a failure from the inner level loop to the outer loop, so no later rows are
            // written.
            if (!saved) {
                break;
            }
            scheduleDeleteStatement.bindString(1, record.getSubjectkey());
            scheduleDeleteStatement.executeUpdateDelete();
            SubjectScheduleRecord[] subjectScheduleRecords = record.getSubjectScheduleRecords();
            for (int j = 0; j < subjectScheduleRecords.length; j++) {
                SubjectScheduleRecord scheduleRecord = subjectScheduleRecords[j];
                index = 1;
                scheduleInsertStatement.bindString(index++, scheduleRecord.getSchedulekey());
                scheduleInsertStatement.bindString(index++, scheduleRecord.getCenterkey());
                scheduleInsertStatement.bindString(index++, scheduleRecord.getSubjectkey());
                scheduleInsertStatement.bindString(index++, scheduleRecord.getSchedulename());
                scheduleInsertStatement.bindString(index++, scheduleRecord.getAutorenew());
                // Stored as the text true or false, which Boolean.parseBoolean in the loaders
                // turns back into the same value.
                scheduleInsertStatement.bindString(index++, String.valueOf(scheduleRecord.isMakeupschedule()));
                Date startdate = scheduleRecord.getStartdate();
                // A date that DateUtils reports as invalid is stored as NULL; the loaders parse
                // only non-empty strings, so such a date comes back unset.
                if (DateUtils.isInvalid(startdate)) {
                    scheduleInsertStatement.bindNull(index++);
                } else {
                    scheduleInsertStatement.bindString(index++, DateFormatter.format(startdate));
                }
                Date enddate = scheduleRecord.getEnddate();
                if (DateUtils.isInvalid(enddate)) {
                    scheduleInsertStatement.bindNull(index++);
                } else {
                    scheduleInsertStatement.bindString(index++, DateFormatter.format(enddate));
                }
                // This is the ninth and last placeholder, so index is not advanced; an empty or
                // null short name is stored as NULL.
                if (TextUtils.isEmpty(scheduleRecord.getSubject_shortname())) {
                    scheduleInsertStatement.bindNull(index);
                } else {
                    scheduleInsertStatement.bindString(index, scheduleRecord.getSubject_shortname());
                }
                saved = scheduleInsertStatement.executeInsert() != -1;
                if (!saved) {
                    break;
                }
            }
            // Passes a failure from the inner schedule loop to the outer loop, so no later subject
            // is written.
            if (!saved) {
                break;
            }
        }
        // Without this mark, endTransaction rolls back every statement run since beginTransaction.
        if (saved) {
            database.setTransactionSuccessful();
        }
        } finally {
            // Runs on success, failure and exception alike: the transaction is closed first, then
            // all five compiled statements are released.
            database.endTransaction();
            statement.close();
            levelDeleteStatement.close();
            levelInsertStatement.close();
            scheduleDeleteStatement.close();
            scheduleInsertStatement.close();
        }
        return saved;
    }

    @Override
    public List<iParentSubjectRecord> getSubjects(List<CenterRecord> selectedCenters) {
        LOGGER.debug("Time Stamp Start");
        StringBuilder whereClauseBuilder = new StringBuilder();
        // With centers keyed A and B, the clause becomes centerkey=? OR centerkey=? with params A
        // and B; the "" + concatenation turns a null key into the string null. An empty list
        // leaves the clause empty, which Android treats as no filter, so every subject is counted
        // and loaded.
        final String[] whereParams = new String[selectedCenters.size()];
        if (selectedCenters.size() > 0) {
            whereClauseBuilder.append("centerkey=?");
            whereParams[0] = "" + selectedCenters.get(0).getCenterkey();
        }
        for (int j = 1; j < selectedCenters.size(); j++) {
            whereClauseBuilder.append(" OR centerkey=?");
            whereParams[j] = "" + selectedCenters.get(j).getCenterkey();
        }
        String whereClause = whereClauseBuilder.toString();
        // The count is taken before any rows are read; it sizes the chunks and the latch, so rows
        // added or removed afterwards are not reflected in those sizes.
        long longSubjectCount = android.database.DatabaseUtils.queryNumEntries(database, "subject", whereClause, whereParams);
        // The count must fit in an int because it drives the chunk arithmetic and the latch size.
        if (longSubjectCount > Integer.MAX_VALUE) {
            throw new IllegalStateException("Too many subjects! Subject count: " + longSubjectCount);
        }
        LOGGER.debug("Subject count: " + longSubjectCount);
        final int subjectCount = (int) longSubjectCount;
        final List<iParentSubjectRecord> subjects = DesugarCollections.synchronizedList(new ArrayList<>());
        final int cores = Runtime.getRuntime().availableProcessors();
        // Chunk size is rounded up: 10 subjects on 4 processors give ceil(2.5) = 3, so chunks
        // start at offsets 0, 3, 6 and 9, and the last one holds a single row. Any count of at
        // least 1 gives a size of at least 1, so the loop below always advances.
        int allocatedCount = (int) Math.ceil((float) subjectCount / cores);
        // Each subject starts two sub tasks (levels and schedules), each counting down once
        int subThreadCount = subjectCount * 2;
        // Holds two counts per subject, one for each follow-up task. With no subjects it starts at
        // zero, no chunk is queued and await returns at once with an empty list.
        final CountDownLatch subjectLatch = new CountDownLatch(subThreadCount);
        for (int offset = 0; offset < subjectCount; offset = offset + allocatedCount) {
            int localAllocatedCount;
            int nextAllocatedCount = offset + allocatedCount;
            // The final chunk is trimmed to what remains: offset 9 of 10 gives 10 - 9 = 1 row.
            if (nextAllocatedCount > subjectCount) {
                localAllocatedCount = subjectCount - offset;
            } else {
                localAllocatedCount = allocatedCount;
            }
            final int finalOffset = offset;
            final int finalAllocatedCount = localAllocatedCount;
            // SQLite reads LIMIT offset,count as skip then take, so 9,1 returns the tenth row
            // only.
            final String limitClause = offset + "," + localAllocatedCount;
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Every chunk repeats the same where clause with its own limit; the query sets
                    // no ordering.
                    Cursor cursor = database.query("subject", null, whereClause, whereParams, null, null, null, limitClause);
                    // count can be below finalAllocatedCount if rows vanished after the count was
                    // taken; the loop reads only the rows actually returned.
                    final int count = cursor.getCount();
                    int endOffset = finalOffset + count;
                    LOGGER.debug("Thread with offset " + finalOffset + " got " + count + " rows.");
                    int columnIndex = cursor.getColumnIndex("centerkey");
                    int columnIndex1 = cursor.getColumnIndex("subjectkey");
                    int columnIndex2 = cursor.getColumnIndex("englishname");
                    int columnIndex3 = cursor.getColumnIndex("chinesename");
                    int columnIndex4 = cursor.getColumnIndex("shortname");
                    int columnIndex5 = cursor.getColumnIndex("schedulename");
                    int columnIndex6 = cursor.getColumnIndex("tuitionmethod");
                    int columnIndex7 = cursor.getColumnIndex("studentcapacity");
                    int columnIndex8 = cursor.getColumnIndex("standcardnoofclass");
                    int columnIndex9 = cursor.getColumnIndex("classduration");
                    int columnIndex10 = cursor.getColumnIndex("classdurationassessment");
                    int columnIndex11 = cursor.getColumnIndex("classdurationtrial");
                    int columnIndex12 = cursor.getColumnIndex("status");
                    int columnIndex13 = cursor.getColumnIndex("level");
                    int columnIndex14 = cursor.getColumnIndex("remarks");
                    int columnIndex15 = cursor.getColumnIndex("enrollmentmode");
                    int columnIndex16 = cursor.getColumnIndex("showmakeupbuttonifnotimeslot");
                    String centerkey;
                    String subjectkey;
                    String subject_englishname;
                    String subject_chinesename;
                    String subject_shortname;
                    String schedulename;
                    String tuition_method;
                    String studentcapacity;
                    String standardnoofclass;
                    String classduration;
                    String classduration_assessment;
                    String classduration_trial;
                    String status;
                    String levelStr;
                    String remarks;
                    String enrollmentmode;
                    boolean showMakeupButtonIfNoTimeslot;
                    // j only counts rows; the cursor starts before the first row, and moveToNext
                    // advances it once per pass.
                    for (int j = finalOffset; j < endOffset; j++) {
                        cursor.moveToNext();
                        final iParentSubjectRecord subject = new iParentSubjectRecord();
                        // The subject joins the shared list before its fields are set and before
                        // its follow-up tasks finish, so it is complete only once the latch
                        // reaches zero.
                        subjects.add(subject);
                        centerkey = cursor.getString(columnIndex);
                        subjectkey = cursor.getString(columnIndex1);
                        subject_englishname = cursor.getString(columnIndex2);
                        subject_chinesename = cursor.getString(columnIndex3);
                        subject_shortname = cursor.getString(columnIndex4);
                        schedulename = cursor.getString(columnIndex5);
                        tuition_method = cursor.getString(columnIndex6);
                        studentcapacity = cursor.getString(columnIndex7);
                        standardnoofclass = cursor.getString(columnIndex8);
                        classduration = cursor.getString(columnIndex9);
                        classduration_assessment = cursor.getString(columnIndex10);
                        classduration_trial = cursor.getString(columnIndex11);
                        status = cursor.getString(columnIndex12);
                        levelStr = cursor.getString(columnIndex13);
                        remarks = cursor.getString(columnIndex14);
                        enrollmentmode = cursor.getString(columnIndex15);
                        showMakeupButtonIfNoTimeslot = DatabaseUtils.toBoolean(cursor.getInt(columnIndex16));
                        subject.setCenterkey(centerkey);
                        subject.setSubjectkey(subjectkey);
                        subject.setSubject_englishname(subject_englishname);
                        subject.setSubject_chinesename(subject_chinesename);
                        subject.setSubject_shortname(subject_shortname);
                        subject.setSchedulename(schedulename);
                        subject.setTuition_method(tuition_method);
                        subject.setStudentcapacity(studentcapacity);
                        subject.setStandardnoofclass(standardnoofclass);
                        subject.setClassduration(classduration);
                        subject.setClassduration_assessment(classduration_assessment);
                        subject.setClassduration_trial(classduration_trial);
                        subject.setStatus(status);
                        subject.setLevel(levelStr);
                        subject.setRemarks(remarks);
                        subject.setEnrollmentmode(enrollmentmode);
                        subject.setShowMakeupButtonIfNoTimeslot(showMakeupButtonIfNoTimeslot);
                        // Fills the levels array and levelArray in the same cursor order, so index
                        // k refers to the same level in both.
                        EXECUTOR.execute(() -> {
                            Cursor levelCursor = database.query("subjectlevel", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);
                            int levelCount = levelCursor.getCount();
                            SubjectLevelRecord[] levels = new SubjectLevelRecord[levelCount];
                            // Prefilled with nulls so that set(k) below works; an ArrayList
                            // created with capacity n still has size zero until elements are
                            // added.
                            List<String> levelArray = new ArrayList<String>(levelCount);
                            for (int k = 0; k < levelCount; k++) {
                                levels[k] = new SubjectLevelRecord();
                                levelArray.add(null);
                            }
                            int columnIndex17 = levelCursor.getColumnIndex("level");
                            for (int k = 0; k < levelCount; k++) {
                                levelCursor.moveToNext();
                                SubjectLevelRecord levelRecord = levels[k];
                                levelRecord.setSubjectkey(subject.getSubjectkey());
                                levelRecord.setLevel(levelCursor.getString(columnIndex17));
                                levelArray.set(k, levelRecord.getLevel());
                            }
                            subject.setSubjectLevelRecords(levels);
                            subject.setLevelArray(levelArray);
                            levelCursor.close();
                            // Each follow-up task must reach its countDown; a task that ends in an
                            // exception before that point leaves the latch above zero, and await
                            // in getSubjects keeps waiting.
                            subjectLatch.countDown();
                        });
                        EXECUTOR.execute(new Runnable() {
                            @Override
                            public void run() {
                                Cursor scheduleCursor = database.query("subjectschedule", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);
                                int scheduleCount = scheduleCursor.getCount();
                                // Two slots beyond the stored rows hold the pseudo schedules
                                // filled in after the loop.
                                SubjectScheduleRecord[] schedules = new SubjectScheduleRecord[scheduleCount + 2];
                                for (int k = 0; k < schedules.length; k++) {
                                    schedules[k] = new SubjectScheduleRecord();
                                }
                                int columnIndex17 = scheduleCursor.getColumnIndex("schedulekey");
                                int columnIndex18 = scheduleCursor.getColumnIndex("centerkey");
                                int columnIndex19 = scheduleCursor.getColumnIndex("schedulename");
                                int columnIndex20 = scheduleCursor.getColumnIndex("autorenew");
                                int columnIndex21 = scheduleCursor.getColumnIndex("makeupschedule");
                                int columnIndex22 = scheduleCursor.getColumnIndex("startdate");
                                int columnIndex23 = scheduleCursor.getColumnIndex("enddate");
                                int columnIndex24 = scheduleCursor.getColumnIndex("subject_shortname");
                                for (int k = 0; k < scheduleCount; k++) {
                                    scheduleCursor.moveToNext();
                                    SubjectScheduleRecord scheduleRecord = schedules[k];
                                    scheduleRecord.setSchedulekey(scheduleCursor.getString(columnIndex17));
                                    scheduleRecord.setCenterkey(scheduleCursor.getString(columnIndex18));
                                    scheduleRecord.setSchedulename(scheduleCursor.getString(columnIndex19));
                                    scheduleRecord.setSubjectkey(subject.getSubjectkey());
                                    scheduleRecord.setAutorenew(scheduleCursor.getString(columnIndex20));
                                    scheduleRecord.setMakeupschedule(Boolean.parseBoolean(scheduleCursor.getString(columnIndex21)));
                                    String startdate = scheduleCursor.getString(columnIndex22);
                                    // NULL or empty date text leaves the date unset; otherwise
                                    // DateFormatter parses the text written by saveSubject.
                                    if (!(TextUtils.isEmpty(startdate))) {
                                        scheduleRecord.setStartdate(DateFormatter.parse(startdate));
                                    }
                                    String enddate = scheduleCursor.getString(columnIndex23);
                                    if (!(TextUtils.isEmpty(enddate))) {
                                        scheduleRecord.setEnddate(DateFormatter.parse(enddate));
                                    }
                                    scheduleRecord.setSubject_shortname(scheduleCursor.getString(columnIndex24));
                                }
                                // Two extra pseudo schedules are appended after the stored ones
                                SubjectScheduleRecord weekly = schedules[scheduleCount];
                                weekly.setSchedulekey("-1");
                                weekly.setSchedulename("Weekly");
                                // With 3 stored rows, slots 0 to 2 hold them, Weekly goes to slot
                                // 3 with key -1, and the pre-increment puts Free in slot 4 with
                                // key -2; neither pseudo entry gets a subject key or dates.
                                SubjectScheduleRecord free = schedules[++scheduleCount];
                                free.setSchedulekey("-2");
                                free.setSchedulename("Free");
                                subject.setSubjectScheduleRecords(schedules);
                                scheduleCursor.close();
                                subjectLatch.countDown();
                            }
                        });
                    }
                    cursor.close();
                    // Rows counted but no longer returned still release their two latch counts.
                    for (int k = count; k < finalAllocatedCount; k++) {
                        // Example: a chunk of 3 that got back 2 rows runs this once, releasing the
                        // 2 counts that the missing subject's two tasks would have released.
                        subjectLatch.countDown();
                        subjectLatch.countDown();
                    }
                }
            });
        }
        try {
            // Blocks the calling thread until every follow-up task and every shortfall has counted
            // down; the latch also makes the fields written on pool threads visible here.
            subjectLatch.await();
            LOGGER.debug("Time Stamp End");
            return subjects;
        } catch (InterruptedException e) {
            LOGGER.debug("Interrupted, use single threaded instead.");
            // On interrupt, the rows are reloaded one by one with the same clause into a new list;
            // tasks already queued keep running and fill only the list that is dropped.
            return singleThreadedGetSubjects(whereClause, whereParams);
        }
    }

    @Override
    public void clear() {
        database.beginTransaction();
        int totalChange = 0;
        totalChange += database.delete("subject", "1", null);
        totalChange += database.delete("subjectschedule", "1", null);
        totalChange += database.delete("subjectlevel", "1", null);
        if (totalChange > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }

    /**
     * Sequential form of the chunked loader, with the same column mapping and the same two pseudo
     * schedules; subjects come back in cursor order. getSubjects uses it when its wait is
     * interrupted.
     */
    private List<iParentSubjectRecord> singleThreadedGetSubjects(String whereClause, String[] whereParams) {
        List<iParentSubjectRecord> subjects = new ArrayList<>();
        Cursor cursor = database.query("subject", null, whereClause, whereParams, null, null, null);
        // No matching row: the cursor is closed and an empty list returned.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return subjects;
        }
        int subjectCount = cursor.getCount();
        LOGGER.debug("local stored " + subjectCount + " subjects");
        int columnIndex = cursor.getColumnIndex("centerkey");
        int columnIndex1 = cursor.getColumnIndex("subjectkey");
        int columnIndex2 = cursor.getColumnIndex("englishname");
        int columnIndex3 = cursor.getColumnIndex("chinesename");
        int columnIndex4 = cursor.getColumnIndex("shortname");
        int columnIndex5 = cursor.getColumnIndex("schedulename");
        int columnIndex6 = cursor.getColumnIndex("tuitionmethod");
        int columnIndex7 = cursor.getColumnIndex("studentcapacity");
        int columnIndex8 = cursor.getColumnIndex("standcardnoofclass");
        int columnIndex9 = cursor.getColumnIndex("classduration");
        int columnIndex10 = cursor.getColumnIndex("classdurationassessment");
        int columnIndex11 = cursor.getColumnIndex("classdurationtrial");
        int columnIndex12 = cursor.getColumnIndex("status");
        int columnIndex13 = cursor.getColumnIndex("level");
        int columnIndex14 = cursor.getColumnIndex("remarks");
        int columnIndex15 = cursor.getColumnIndex("enrollmentmode");
        int columnIndex16 = cursor.getColumnIndex("showmakeupbuttonifnotimeslot");
        SubjectLevelRecord[] subjectLevels;
        SubjectScheduleRecord scheduleRecord;
        // moveToFirst above placed the cursor on the first row; moveToNext at the end of each pass
        // moves it to the next.
        for (int i = 0; i < subjectCount; i++) {
            iParentSubjectRecord subject = new iParentSubjectRecord();
            subject.setCenterkey(cursor.getString(columnIndex));
            subject.setSubjectkey(cursor.getString(columnIndex1));
            subject.setSubject_englishname(cursor.getString(columnIndex2));
            subject.setSubject_chinesename(cursor.getString(columnIndex3));
            subject.setSubject_shortname(cursor.getString(columnIndex4));
            subject.setSchedulename(cursor.getString(columnIndex5));
            subject.setTuition_method(cursor.getString(columnIndex6));
            subject.setStudentcapacity(cursor.getString(columnIndex7));
            subject.setStandardnoofclass(cursor.getString(columnIndex8));
            subject.setClassduration(cursor.getString(columnIndex9));
            subject.setClassduration_assessment(cursor.getString(columnIndex10));
            subject.setClassduration_trial(cursor.getString(columnIndex11));
            subject.setStatus(cursor.getString(columnIndex12));
            subject.setLevel(cursor.getString(columnIndex13));
            subject.setRemarks(cursor.getString(columnIndex14));
            subject.setEnrollmentmode(cursor.getString(columnIndex15));
            subject.setShowMakeupButtonIfNoTimeslot(DatabaseUtils.toBoolean(cursor.getInt(columnIndex16)));
            // Unlike the threaded loader, each level record here takes its subject key from the
            // stored row.
            Cursor level_cursor_temp = database.query("subjectlevel", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);
            int levelCount = level_cursor_temp.getCount();
            subjectLevels = new SubjectLevelRecord[levelCount];
            List<String> levelArray = new ArrayList<>(levelCount);
            level_cursor_temp.moveToFirst();
            int subjectkeyColumnIndex;
            int levelColumnIndex;
            for (int k = 0; k < levelCount; k++) {
                SubjectLevelRecord levelRecord = new SubjectLevelRecord();
                subjectkeyColumnIndex = level_cursor_temp.getColumnIndex("subjectkey");
                levelRecord.setSubjectkey(level_cursor_temp.getString(subjectkeyColumnIndex));
                levelColumnIndex = level_cursor_temp.getColumnIndex("level");
                levelRecord.setLevel(level_cursor_temp.getString(levelColumnIndex));
                levelArray.add(levelRecord.getLevel());
                subjectLevels[k] = levelRecord;
                level_cursor_temp.moveToNext();
            }
            subject.setSubjectLevelRecords(subjectLevels);
            subject.setLevelArray(levelArray);
            level_cursor_temp.close();
            Cursor schedule_cursor = database.query("subjectschedule", null, "subjectkey=?", new String[]{subject.getSubjectkey()}, null, null, null);
            int scheduleCount = schedule_cursor.getCount();
            // Two extra slots for the Weekly and Free pseudo schedules, as in the threaded loader.
            SubjectScheduleRecord[] subjectSchedules = new SubjectScheduleRecord[scheduleCount + 2];
            schedule_cursor.moveToFirst();
            for (int k = 0; k < scheduleCount; k++) {
                scheduleRecord = new SubjectScheduleRecord();
                // Column indexes are looked up again on each row; subjectkeyColumnIndex and
                // levelColumnIndex are reused here for schedule columns.
                subjectkeyColumnIndex = schedule_cursor.getColumnIndex("schedulekey");
                scheduleRecord.setSchedulekey(schedule_cursor.getString(subjectkeyColumnIndex));
                levelColumnIndex = schedule_cursor.getColumnIndex("centerkey");
                scheduleRecord.setCenterkey(schedule_cursor.getString(levelColumnIndex));
                levelColumnIndex = schedule_cursor.getColumnIndex("schedulename");
                scheduleRecord.setSchedulename(schedule_cursor.getString(levelColumnIndex));
                scheduleRecord.setSubjectkey(subject.getSubjectkey());
                levelColumnIndex = schedule_cursor.getColumnIndex("autorenew");
                scheduleRecord.setAutorenew(schedule_cursor.getString(levelColumnIndex));
                levelColumnIndex = schedule_cursor.getColumnIndex("makeupschedule");
                scheduleRecord.setMakeupschedule(Boolean.parseBoolean(schedule_cursor.getString(levelColumnIndex)));
                levelColumnIndex = schedule_cursor.getColumnIndex("startdate");
                String startdate = schedule_cursor.getString(levelColumnIndex);
                if (!(TextUtils.isEmpty(startdate))) {
                    scheduleRecord.setStartdate(DateFormatter.parse(startdate));
                }
                levelColumnIndex = schedule_cursor.getColumnIndex("enddate");
                String enddate = schedule_cursor.getString(levelColumnIndex);
                if (!(TextUtils.isEmpty(enddate))) {
                    scheduleRecord.setEnddate(DateFormatter.parse(enddate));
                }
                levelColumnIndex = schedule_cursor.getColumnIndex("subject_shortname");
                scheduleRecord.setSubject_shortname(schedule_cursor.getString(levelColumnIndex));
                subjectSchedules[k] = scheduleRecord;
                schedule_cursor.moveToNext();
            }
            scheduleRecord = new SubjectScheduleRecord();
            scheduleRecord.setSchedulekey("-1");
            scheduleRecord.setSchedulename("Weekly");
            SubjectScheduleRecord freeRecord = new SubjectScheduleRecord();
            freeRecord.setSchedulekey("-2");
            freeRecord.setSchedulename("Free");
            subjectSchedules[scheduleCount] = scheduleRecord;
            // Pre-increment: with 2 stored rows, Weekly lands at index 2 and Free at index 3, the
            // last slot.
            subjectSchedules[++scheduleCount] = freeRecord;
            subject.setSubjectScheduleRecords(subjectSchedules);
            schedule_cursor.close();
            subjects.add(subject);
            cursor.moveToNext();
        }
        cursor.close();
        return subjects;
    }

}
