/*
 * Builds CalendarRepository instances for dependency injection from a Provider of SQLiteDatabase.
 * get asks the provider for a database on each call and hands it to newInstance, which constructs
 * a new repository, while create only wraps the provider in a factory.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
    private final Provider<SQLiteDatabase> databaseProvider;

    public CalendarRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CalendarRepository get() {
        return newInstance(databaseProvider.get());
    }

    public static CalendarRepository_Factory create(Provider<SQLiteDatabase> databaseProvider) {
        return new CalendarRepository_Factory(databaseProvider);
    }

    public static CalendarRepository newInstance(SQLiteDatabase database) {
        return new CalendarRepository(database);
    }
}
