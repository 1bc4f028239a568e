/*
 * Lets Dagger build SettingRepository from a provider of SQLiteDatabase. get() reads the provider
 * and constructs through newInstance, while create wraps a provider in a new factory.
 */
package hk.com.solderia.backend.database.repository;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Factory<SettingRepository> {
  private final Provider<SQLiteDatabase> databaseProvider;

  public SettingRepository_Factory(Provider<SQLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingRepository get() {
    // The provider is read and a new repository is built on each call.
    return newInstance(databaseProvider.get());
  }

  public static SettingRepository_Factory create(Provider<SQLiteDatabase> databaseProvider) {
    return new SettingRepository_Factory(databaseProvider);
  }

  public static SettingRepository newInstance(SQLiteDatabase database) {
    return new SettingRepository(database);
  }
}
