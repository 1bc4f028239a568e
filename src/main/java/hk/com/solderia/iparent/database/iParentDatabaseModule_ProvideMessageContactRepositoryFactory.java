/*
 * Supplies a MessageContactRepository: the SQLiteDatabase comes from the stored provider, and the
 * module wraps it in a new repository on each request.
 */
package hk.com.solderia.iparent.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.database.repository.MessageContactRepository;

import javax.inject.Provider;

public final class iParentDatabaseModule_ProvideMessageContactRepositoryFactory implements Factory<MessageContactRepository> {
  private final iParentDatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  public iParentDatabaseModule_ProvideMessageContactRepositoryFactory(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
  }

  /**
   * Resolving the database provider here may be the step that first opens the database, so a
   * failure to open it can surface from this call.
   */
  @Override
  public MessageContactRepository get() {
    return provideMessageContactRepository(module, sqLiteDatabaseProvider.get());
  }

  public static iParentDatabaseModule_ProvideMessageContactRepositoryFactory create(iParentDatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider) {
    return new iParentDatabaseModule_ProvideMessageContactRepositoryFactory(module, sqLiteDatabaseProvider);
  }

  /**
   * The static form takes an already-open database and skips the provider; a null return from the
   * module is rejected with a NullPointerException.
   */
  public static MessageContactRepository provideMessageContactRepository(iParentDatabaseModule instance,
      SQLiteDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageContactRepository(db));
  }
}
