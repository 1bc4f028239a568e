/*
 * Lets Dagger build TitleRepository from a provider of SQLiteDatabase. get() reads the provider
 * and constructs through newInstance, while create wraps a provider in a new factory.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitleRepository_Factory implements Factory<TitleRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public TitleRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TitleRepository get() {
    // The provider is read and a new repository is built on each call.
    return newInstance(databaseProvider.get());
  }

  public static TitleRepository_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new TitleRepository_Factory(databaseProvider);
  }

  public static TitleRepository newInstance(SQLiteDatabase database) {
    return new TitleRepository(database);
  }
}
