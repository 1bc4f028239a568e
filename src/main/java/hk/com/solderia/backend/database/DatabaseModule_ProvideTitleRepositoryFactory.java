/*
 * Supplies a TitleRepository to Dagger by handing the SQLite database from its Provider to
 * DatabaseModule.provideTitleRepository. create stores the module and the provider. get resolves
 * the database on each call and then calls the static method, which can also be used directly.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.TitleRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTitleRepositoryFactory implements Factory<TitleRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public DatabaseModule_ProvideTitleRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public TitleRepository get() {
    // Each get asks the provider and the module again, so this factory adds no caching.
    return provideTitleRepository(module, sqLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTitleRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new DatabaseModule_ProvideTitleRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static TitleRepository provideTitleRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase) {
    // checkNotNullFromProvides throws when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTitleRepository(sqLiteDatabase));
  }
}
