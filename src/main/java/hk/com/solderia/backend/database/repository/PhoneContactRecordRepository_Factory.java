/*
 * Builds PhoneContactRecordRepository instances for dependency injection from a Provider of
 * SQLiteDatabase. Every call to get fetches a database from the provider and passes it to
 * newInstance, so each call returns a new repository; create only wraps the provider in a new
 * factory object.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneContactRecordRepository_Factory
        implements Factory<PhoneContactRecordRepository> {
    private final Provider<SQLiteDatabase> databaseProvider;

    public PhoneContactRecordRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PhoneContactRecordRepository get() {
        return newInstance(databaseProvider.get());
    }

    public static PhoneContactRecordRepository_Factory create(
            Provider<SQLiteDatabase> databaseProvider) {
        return new PhoneContactRecordRepository_Factory(databaseProvider);
    }

    public static PhoneContactRecordRepository newInstance(SQLiteDatabase database) {
        return new PhoneContactRecordRepository(database);
    }
}
