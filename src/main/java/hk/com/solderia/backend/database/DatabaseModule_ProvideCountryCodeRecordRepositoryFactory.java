/*
 * Supplies a CountryCodeRecordRepository to Dagger by handing the SQLite database from its
 * Provider to DatabaseModule.provideCountryCodeRecordRepository. create only stores the module and
 * the provider. get does the lookup and the module call on each invocation, through the static
 * method, which can also be called on its own.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCountryCodeRecordRepositoryFactory implements Factory<CountryCodeRecordRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public DatabaseModule_ProvideCountryCodeRecordRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public CountryCodeRecordRepository get() {
    // Every call fetches the database again and calls the module again, so this factory adds no
    // caching of its own.
    return provideCountryCodeRecordRepository(module, sqLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCountryCodeRecordRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new DatabaseModule_ProvideCountryCodeRecordRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  public static CountryCodeRecordRepository provideCountryCodeRecordRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase) {
    // A null from the module method causes checkNotNullFromProvides to throw rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodeRecordRepository(sqLiteDatabase));
  }
}
