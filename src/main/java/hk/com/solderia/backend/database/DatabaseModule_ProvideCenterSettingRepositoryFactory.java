/*
 * Supplies a CenterSettingRepository to Dagger by passing the SQLite database from its Provider to
 * DatabaseModule.provideCenterSettingRepository. create stores the module and the provider. get
 * fetches the database and calls the static method, which a caller can also use directly with a
 * database it already holds.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CenterSettingRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCenterSettingRepositoryFactory implements Factory<CenterSettingRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public DatabaseModule_ProvideCenterSettingRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public CenterSettingRepository get() {
    // The database is fetched from the provider on every get, and the module is called again each
    // time.
    return provideCenterSettingRepository(module, sqLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCenterSettingRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new DatabaseModule_ProvideCenterSettingRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static CenterSettingRepository provideCenterSettingRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCenterSettingRepository(sqLiteDatabase));
  }
}
