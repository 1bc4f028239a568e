/*
 * Builds CenterSettingRepository instances for dependency injection from a Provider of
 * SQLiteDatabase. Each get call fetches a database from the provider and passes it to newInstance,
 * which calls the repository constructor; create only wraps the given provider in a new factory.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CenterSettingRepository_Factory implements Factory<CenterSettingRepository> {
    private final Provider<SQLiteDatabase> databaseProvider;

    public CenterSettingRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CenterSettingRepository get() {
        return newInstance(databaseProvider.get());
    }

    public static CenterSettingRepository_Factory create(
            Provider<SQLiteDatabase> databaseProvider) {
        return new CenterSettingRepository_Factory(databaseProvider);
    }

    public static CenterSettingRepository newInstance(SQLiteDatabase database) {
        return new CenterSettingRepository(database);
    }
}
