/*
 * Supplies an iParentParentStudentRecordRepository by fetching the shared SQLiteDatabase from its
 * provider and calling the module's provideParentStudentRecordParentStudentRecordRepository with
 * it. The result is null-checked before it is returned.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory implements Factory<iParentParentStudentRecordRepository> {
  private final iParentDatabaseModule module;

  /**
   * Holding a Provider instead of the database defers opening the database until the first get(),
   * so building the factory does no database work.
   */
  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory(
      iParentDatabaseModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * Each call yields a separate repository object; only the database underneath is shared between
   * them.
   */
  @Override
  public iParentParentStudentRecordRepository get() {
    return provideParentStudentRecordParentStudentRecordRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory create(
      iParentDatabaseModule module, Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideParentStudentRecordParentStudentRecordRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  /**
   * Static entry for callers that already have the module and an open database; a null from the
   * module throws NullPointerException here.
   */
  public static iParentParentStudentRecordRepository provideParentStudentRecordParentStudentRecordRepository(
      iParentDatabaseModule instance, SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideParentStudentRecordParentStudentRecordRepository(db));
  }
}
