/*
 * Supplies an InstructorRepository by handing the shared SQLiteDatabase from its provider to the
 * module, which wraps it in a new repository.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.InstructorRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideInstructorRepositoryFactory implements Factory<InstructorRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideInstructorRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * No caching happens here: every call fetches the database from the provider and creates another
   * repository, matching the unscoped module method.
   */
  @Override
  public InstructorRepository get() {
    return provideInstructorRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideInstructorRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideInstructorRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method returns
   * null, so callers never receive a null repository.
   */
  public static InstructorRepository provideInstructorRepository(iParentDatabaseModule instance,
      SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstructorRepository(db));
  }
}
