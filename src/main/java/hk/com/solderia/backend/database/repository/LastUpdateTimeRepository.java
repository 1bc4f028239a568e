package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

/**
 * Per center and data type, the server time of the last successful update (table lastupdate).
 * The stamps are dropped on logout, so the next login fetches everything.
 */
public class LastUpdateTimeRepository {

    private final SQLiteDatabase database;
    private final Disposable disposable;

    public LastUpdateTimeRepository(SQLiteDatabase database, Subject<AccountService.Status> accountStatusSubject) {
        this.database = database;
        this.disposable = accountStatusSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    public void saveLastUpdateTime(int centerKey, String dataType, String timestamp) {
        ContentValues values = new ContentValues();
        values.put("centerkey", centerKey);
        values.put("datatype", dataType);
        values.put("timestamp", timestamp);
        database.insertWithOnConflict("lastupdate", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * "" when the type was never fetched for the center, which asks the server for everything.
     */
    public String getLastUpdateTime(int centerKey, String dataType) {
        Cursor cursor = database.query("lastupdate", new String[]{"timestamp"}, "centerkey=? AND datatype=?",
                new String[]{String.valueOf(centerKey), dataType}, null, null, null);
        String timestamp = "";
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            timestamp = cursor.getString(0);
        }
        cursor.close();
        return timestamp;
    }

    public void removeLastUpdateTime(int centerKey) {
        database.delete("lastupdate", "centerkey=?", new String[]{String.valueOf(centerKey)});
    }

    public void clear() {
        database.delete("lastupdate", null, null);
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
