/*
 * Supplies an iParentCenterRepository by pulling the shared SQLiteDatabase from its provider and
 * passing it to the module's provideCenterRepository.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.iparent.database.repository.iParentCenterRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideCenterRepositoryFactory implements Factory<iParentCenterRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideCenterRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * Nothing is cached: each call asks the provider for the database again and builds a new
   * repository through the module.
   */
  @Override
  public iParentCenterRepository get() {
    return provideCenterRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideCenterRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideCenterRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null repository fails here rather than at the point of use.
   */
  public static iParentCenterRepository provideCenterRepository(iParentDatabaseModule instance,
      SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideCenterRepository(db));
  }
}
