/*
 * Converts between booleans and SQLite integer values, and binds strings that may be null or
 * empty.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

public class DatabaseUtils {
    public static String toInt(boolean value) {
        return value ? "1" : "0";
    }

    public static void bindStringAndHandleNull(SQLiteStatement statement, int index, String value) {
        // Both null and empty strings are bound as SQL NULL.
        if (TextUtils.isEmpty(value)) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public static boolean toBoolean(int value) {
        // Any positive value is true; zero and negative values are false.
        return value > 0;
    }
}
