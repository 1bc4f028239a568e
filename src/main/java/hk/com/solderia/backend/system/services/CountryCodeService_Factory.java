/*
 * Supplies CountryCodeService instances for Dagger from a single country code repository provider.
 * get() reads the provider on each call, and newInstance always calls the constructor, so each
 * call yields a new service.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;

import javax.inject.Provider;

public final class CountryCodeService_Factory<C extends AbstractCenterRecord> implements Factory<CountryCodeService<C>> {
  private final Provider<CountryCodeRecordRepository> repositoryProvider;

  public CountryCodeService_Factory(Provider<CountryCodeRecordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryCodeService<C> get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static <C extends AbstractCenterRecord> CountryCodeService_Factory<C> create(
      Provider<CountryCodeRecordRepository> repositoryProvider) {
    return new CountryCodeService_Factory<>(repositoryProvider);
  }

  /**
   * Builds the service directly from an already resolved repository.
   */
  public static <C extends AbstractCenterRecord> CountryCodeService<C> newInstance(
      CountryCodeRecordRepository repository) {
    return new CountryCodeService<>(repository);
  }
}
