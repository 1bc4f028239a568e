/*
 * Dagger factory that builds the repository: get takes an SQLiteDatabase from the provider on each
 * call and passes it to the constructor, while create and newInstance offer static entry points.
 */
package hk.com.solderia.iparent.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class iParentSubjectRecordRepository_Factory implements Factory<iParentSubjectRecordRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public iParentSubjectRecordRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public iParentSubjectRecordRepository get() {
    // Each call builds a new repository; nothing is cached here.
    return newInstance(databaseProvider.get());
  }

  public static iParentSubjectRecordRepository_Factory create(
      Provider<SQLiteDatabase> databaseProvider) {
    return new iParentSubjectRecordRepository_Factory(databaseProvider);
  }

  public static iParentSubjectRecordRepository newInstance(SQLiteDatabase database) {
    return new iParentSubjectRecordRepository(database);
  }
}
