/*
 * Reads and writes name/value pairs in the settings table, keyed by parametername. queryParameter
 * is the single read path; the boolean helpers build on it, and insertOrUpdateParameter uses it to
 * choose between insert, update and delete. Each write runs in its own transaction, which is
 * marked successful only when the affected row count passes that method's check, so a failed check
 * rolls the change back.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import hk.com.solderia.backend.database.DatabaseUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(SettingRepository.class);

    private final SQLiteDatabase database;

    @Inject
    public SettingRepository(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns an empty string when no row has this name. A row whose value is NULL comes back as
     * null from getString, so callers can see either "" or null when there is no value.
     */
    public String queryParameter(final String parameterName) {

        Cursor cursor = database.query(
                "settings",
                new String[]{"parametervalue"},
                "parametername=?",
                new String[]{parameterName},
                null, null, null);
        if (cursor.getCount() == 0) {
            LOGGER.debug("parametername is Empty");
            cursor.close();
            return "";
        } else {
            int index = cursor.getColumnIndex("parametervalue");
            // The cursor starts before the first row, so it must be moved once before reading;
            // only one row is read even if several share the name.
            cursor.moveToNext();
            String value = cursor.getString(index);
            cursor.close();
            return value;
        }
    }

    public boolean queryBooleanParameter(String parameterName) {
        return queryBooleanParameter(parameterName, false);
    }

    /**
     * A missing or empty setting yields defaultValue. Any other stored text must be an integer
     * such as "1", or Integer.parseInt throws NumberFormatException.
     */
    public boolean queryBooleanParameter(String parameterName, boolean defaultValue) {
        String value = queryParameter(parameterName);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        } else {
            return DatabaseUtils.toBoolean(Integer.parseInt(value));
        }
    }

    /**
     * An empty value deletes the row instead of writing it. Either path succeeds only when exactly
     * one row is affected; otherwise the transaction ends unmarked, the change is rolled back and
     * false is returned.
     */
    public boolean updateParameter(final String parameterName, final String parameterValue) {
        boolean result = true;
        ContentValues values = new ContentValues();
        values.put("parametername", parameterName);
        values.put("parametervalue", parameterValue);

        database.beginTransaction();

        if (TextUtils.isEmpty(parameterValue)) {
            if (database.delete(
                    "settings",
                    "parametername=?",
                    new String[]{parameterName}
            ) == 1) {
                result = true;
                LOGGER.debug("Success Delete {} where {}={}", "settings", "parametername", parameterName);
            } else {
                result = false;
            }
        } else {
            if (database.update(
                    "settings",
                    values,
                    "parametername=?",
                    new String[]{parameterName}
            ) == 1) {
                result = true;
                LOGGER.debug("Success Update {} where {}={}, {}={}", "settings", "parametername", parameterName, "parametervalue", parameterValue);
            } else {
                result = false;
            }
        }
        if (result) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return result;
    }

    /**
     * Adds a new row without checking for an existing one. insert returns -1 on failure, and in
     * that case the transaction is left unmarked, so nothing is committed.
     */
    public boolean insertParameter(final String parameterName, final String parameterValue) {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("parametername", parameterName);
        values.put("parametervalue", parameterValue);

        database.beginTransaction();
        long id = database.insert("settings", "", values);
        if (id != -1) {
            result = true;
            LOGGER.debug("Success Insert {} where {}={}, {}={}", "settings", "parametername", parameterName, "parametervalue", parameterValue);
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return result;
    }

    /**
     * Succeeds when at least one row with this name was removed, so duplicate names still count as
     * success here.
     */
    private boolean deleteParameter(final String parameterName) {
        boolean result = false;
        database.beginTransaction();
        long id = database.delete("settings", "parametername=?", new String[]{parameterName});
        if (id > 0) {
            result = true;
            LOGGER.debug("Success Delete {} where {}={}", "settings", "parametername", parameterName);
            database.setTransactionSuccessful();
        }
        database.endTransaction();

        return result;
    }

    /**
     * A null or empty name does nothing and returns false. For other names, an empty or null
     * current value is treated as absent and leads to insertParameter; any other value leads to
     * updateParameter.
     */
    public boolean insertOrUpdateParameter(final String parameterName, final String parameterValue) {
        String _result = null;
        boolean result = false;
        if (!TextUtils.isEmpty(parameterName)) {
            if (TextUtils.isEmpty(parameterValue)) {
                // An empty value is not stored; the parameter is deleted instead
                return deleteParameter(parameterName);
            } else {
                _result = queryParameter(parameterName);
            }
            if (_result == null || _result.isEmpty()) {
                result = insertParameter(parameterName, parameterValue);
            } else {
                result = updateParameter(parameterName, parameterValue);
            }
        }
        return result;
    }

    /**
     * The six deletions share one transaction, so they are committed or rolled back together
     * depending on the total row count check below.
     */
    public boolean dropAllSetting() {
        boolean result = false;
        int row = 0;
        database.beginTransaction();
        row += database.delete("settings", "parametername=?", new String[]{"password"});
        row += database.delete("settings", "parametername=?", new String[]{"registerid"});
        row += database.delete("settings", "parametername=?", new String[]{"userdevicekey"});
        row += database.delete("settings", "parametername=?", new String[]{"lastlogout"});
        row += database.delete("settings", "parametername=?", new String[]{"lastlogin"});
        row += database.delete("settings", "parametername=?", new String[]{"callingprefix"});
        if (row == 5) {
            result = true;
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return result;
    }
}
