/*
 * Supplies an iParentSubjectRecordRepository by passing the SQLiteDatabase from its provider to
 * the module's provideSubjectRecordRepository, with a null check on the result.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentSubjectRecordRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory implements Factory<iParentSubjectRecordRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * Every call asks the provider again and creates a new repository, because neither this factory
   * nor the module method keeps an instance.
   */
  @Override
  public iParentSubjectRecordRepository get() {
    return provideSubjectRecordRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideSubjectRecordRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  /**
   * Usable without a factory object when the caller already has the module and an open database; a
   * null result throws NullPointerException instead of being returned.
   */
  public static iParentSubjectRecordRepository provideSubjectRecordRepository(
      iParentDatabaseModule instance, SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectRecordRepository(db));
  }
}
