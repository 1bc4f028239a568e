/*
 * Supplies iParentCenterRepository instances to Dagger: the factory holds a Provider of
 * SQLiteDatabase, and each get() asks that provider for a database and hands it to newInstance,
 * which calls the repository constructor.
 */
package hk.com.solderia.iparent.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class iParentCenterRepository_Factory implements Factory<iParentCenterRepository> {
  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentCenterRepository_Factory(Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  @Override
  public iParentCenterRepository get() {
    return newInstance(sqLiteDatabaseProvider.get());
  }

  public static iParentCenterRepository_Factory create(
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentCenterRepository_Factory(sqLiteDatabaseProvider);
  }

  /**
   * Static and independent of any factory, so a repository can be built straight from a database
   * without a Provider.
   */
  public static iParentCenterRepository newInstance(SQLiteDatabase sqLiteDatabase) {
    return new iParentCenterRepository(sqLiteDatabase);
  }
}
