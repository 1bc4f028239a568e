/*
 * Supplies a LastUpdateTimeRepository to Dagger by calling
 * DatabaseModule.proviceLastUpdateTimeRepository. Unlike the single-input repository factories in
 * this package, it takes two inputs: the SQLite database and a Subject of account status. get
 * reads both from their Providers on each call. create only stores the module and the providers,
 * so no repository is built until get or the static method runs.
 */
package hk.com.solderia.backend.database;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class DatabaseModule_ProviceLastUpdateTimeRepositoryFactory implements Factory<LastUpdateTimeRepository> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public DatabaseModule_ProviceLastUpdateTimeRepositoryFactory(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.sqLiteDatabaseProvider = sqLiteDatabaseProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public LastUpdateTimeRepository get() {
    // Each get asks both providers again and calls the module again, so any reuse of a single
    // repository must come from the module or from provider scoping.
    return proviceLastUpdateTimeRepository(module, sqLiteDatabaseProvider.get(), accountStatusSubjectProvider.get());
  }

  public static DatabaseModule_ProviceLastUpdateTimeRepositoryFactory create(DatabaseModule module,
      Provider<SQLiteDatabase> sqLiteDatabaseProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new DatabaseModule_ProviceLastUpdateTimeRepositoryFactory(module, sqLiteDatabaseProvider, accountStatusSubjectProvider);
  }

  public static LastUpdateTimeRepository proviceLastUpdateTimeRepository(DatabaseModule instance,
      SQLiteDatabase sqLiteDatabase,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing repository
    // fails here at injection time rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.proviceLastUpdateTimeRepository(sqLiteDatabase, accountStatusSubject));
  }
}
