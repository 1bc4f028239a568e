/*
 * Supplies a LeaveNatureRepository to Dagger by passing the SQLite database from its Provider to
 * DatabaseModule.provideLeaveNatureRepository. create stores the module and the provider. get
 * resolves the database and calls the static method, which is also usable directly with an
 * existing database.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.LeaveNatureRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLeaveNatureRepositoryFactory implements Factory<LeaveNatureRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public DatabaseModule_ProvideLeaveNatureRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public LeaveNatureRepository get() {
    // Each get pulls the database from the provider and calls the module again, with no caching
    // here.
    return provideLeaveNatureRepository(module, sqLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLeaveNatureRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new DatabaseModule_ProvideLeaveNatureRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static LeaveNatureRepository provideLeaveNatureRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaveNatureRepository(sqLiteDatabase));
  }
}
