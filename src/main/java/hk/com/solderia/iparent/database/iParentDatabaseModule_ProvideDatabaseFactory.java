/*
 * Supplies the SQLiteDatabase binding by taking the SQLiteOpenHelper from its provider and having
 * the module open it for writing.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteOpenHelper> dbHelperProvider;

  public iParentDatabaseModule_ProvideDatabaseFactory(iParentDatabaseModule module,
      Provider<SQLiteOpenHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideDatabase(module, dbHelperProvider.get());
  }

  public static iParentDatabaseModule_ProvideDatabaseFactory create(iParentDatabaseModule module,
      Provider<SQLiteOpenHelper> dbHelperProvider) {
    return new iParentDatabaseModule_ProvideDatabaseFactory(module, dbHelperProvider);
  }

  /**
   * Rejects a null database from the module with a NullPointerException instead of returning it.
   */
  public static SQLiteDatabase provideDatabase(iParentDatabaseModule instance,
      SQLiteOpenHelper dbHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(dbHelper));
  }
}
