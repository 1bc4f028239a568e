/*
 * Supplies the SQLiteOpenHelper binding: the Context from its provider is passed to the module's
 * provideSQLiteDatabase, which builds a DbOpenHelper that later yields the database.
 */
package hk.com.solderia.iparent.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideSQLiteDatabaseFactory implements Factory<SQLiteOpenHelper> {
  private final iParentDatabaseModule module;

  private final Provider<Context> contextProvider;

  public iParentDatabaseModule_ProvideSQLiteDatabaseFactory(iParentDatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    return provideSQLiteDatabase(module, contextProvider.get());
  }

  public static iParentDatabaseModule_ProvideSQLiteDatabaseFactory create(iParentDatabaseModule module,
      Provider<Context> contextProvider) {
    return new iParentDatabaseModule_ProvideSQLiteDatabaseFactory(module, contextProvider);
  }

  /**
   * A null helper from the module is turned into a NullPointerException here instead of being
   * returned.
   */
  public static SQLiteOpenHelper provideSQLiteDatabase(iParentDatabaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSQLiteDatabase(context));
  }
}
