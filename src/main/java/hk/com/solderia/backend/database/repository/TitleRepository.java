/*
 * Stores title translations in the SQLite table language and reads them back per center. saveTitle
 * upserts a whole array atomically and reports whether every row was written. getTitles rebuilds
 * an array for one center, and clear empties the table for all centers.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.data.TitleTranslation;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The synced title translations in table "language", one row per center, title and platform.
 */
public class TitleRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(TitleRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public TitleRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces rows with the same center, title and platform in one transaction; a failed write
     * rolls the whole batch back.
     */
    public boolean saveTitle(TitleTranslation[] titles) {
        database.beginTransaction();
        boolean success = true;
        try {
            for (TitleTranslation title : titles) {
                ContentValues values = new ContentValues();
                values.put("titlekey", title.getTitlekey());
                values.put("centerkey", title.getCenterkey());
                values.put("platform", title.getPlatform());
                values.put("title", title.getTitle());
                values.put("english", title.getEnglish());
                values.put("chinese", title.getChinese());
                values.put("schinese", title.getSchinese());
                // CONFLICT_REPLACE removes any row that clashes on a unique constraint before
                // inserting. insertWithOnConflict returns -1 on error, which stops the loop. For
                // example, with three titles and the second failing, success is false, the
                // transaction is never marked successful, and the first insert is rolled back too.
                // An empty array leaves success true and commits nothing.
                success = database.insertWithOnConflict("language", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
                if (!success) {
                    break;
                }
            }
            if (success) {
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
        LOGGER.debug("saved {} titles: {}", titles.length, success);
        return success;
    }

    public TitleTranslation[] getTitles(int centerKey) {
        Cursor cursor = database.query("language", null, "centerkey=?", new String[]{String.valueOf(centerKey)}, null, null, null);
        // The array is sized from the row count up front and filled in cursor order; a center with
        // no rows gets an empty array, not null.
        TitleTranslation[] titles = new TitleTranslation[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            TitleTranslation title = new TitleTranslation();
            title.setTitlekey(cursor.getInt(cursor.getColumnIndexOrThrow("titlekey")));
            title.setCenterkey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
            title.setPlatform(cursor.getString(cursor.getColumnIndexOrThrow("platform")));
            title.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            title.setEnglish(cursor.getString(cursor.getColumnIndexOrThrow("english")));
            title.setChinese(cursor.getString(cursor.getColumnIndexOrThrow("chinese")));
            title.setSchinese(cursor.getString(cursor.getColumnIndexOrThrow("schinese")));
            titles[i++] = title;
        }
        cursor.close();
        return titles;
    }

    public void clear() {
        // With no where clause, this removes the titles of every center.
        database.delete("language", null, null);
    }
}
