/*
 * Supplies iParentParentStudentRecordRepository instances to Dagger: the factory keeps a Provider
 * of SQLiteDatabase, and get() asks it for a database on each call and passes that to newInstance,
 * which runs the repository's injected constructor.
 */
package hk.com.solderia.iparent.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class iParentParentStudentRecordRepository_Factory implements Factory<iParentParentStudentRecordRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public iParentParentStudentRecordRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public iParentParentStudentRecordRepository get() {
    return newInstance(databaseProvider.get());
  }

  /**
   * Wraps a provider in a new factory; the provider isn't called until get() runs.
   */
  public static iParentParentStudentRecordRepository_Factory create(
      Provider<SQLiteDatabase> databaseProvider) {
    return new iParentParentStudentRecordRepository_Factory(databaseProvider);
  }

  public static iParentParentStudentRecordRepository newInstance(SQLiteDatabase database) {
    return new iParentParentStudentRecordRepository(database);
  }
}
