/*
 * Supplies a SettingRepository to Dagger by passing the SQLite database from its Provider to
 * DatabaseModule.provideSettingRepository. create stores the module and the provider. get fetches
 * the database on each call and then calls the static method, which callers can also invoke with a
 * database they already hold.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.SettingRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSettingRepositoryFactory implements Factory<SettingRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public DatabaseModule_ProvideSettingRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public SettingRepository get() {
    // There is no caching here: each get calls both the provider and the module.
    return provideSettingRepository(module, sqLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSettingRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new DatabaseModule_ProvideSettingRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static SettingRepository provideSettingRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase) {
    // If the module returns null, checkNotNullFromProvides throws instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingRepository(sqLiteDatabase));
  }
}
