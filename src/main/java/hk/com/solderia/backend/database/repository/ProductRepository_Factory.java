/*
 * Supplies ProductRepository instances to Dagger. The factory holds a provider for the database
 * and one for the language service. Each get() reads both providers and passes the values to the
 * repository constructor through newInstance.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public ProductRepository_Factory(Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public ProductRepository get() {
    // Both providers are read on every call, and each call constructs a new repository from the
    // values they return.
    return newInstance(databaseProvider.get(), languageServiceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<SQLiteDatabase> databaseProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new ProductRepository_Factory(databaseProvider, languageServiceProvider);
  }

  public static ProductRepository newInstance(SQLiteDatabase database,
      LanguageService languageService) {
    return new ProductRepository(database, languageService);
  }
}
