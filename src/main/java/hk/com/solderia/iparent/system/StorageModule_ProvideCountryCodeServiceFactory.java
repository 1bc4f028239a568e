/*
 * Turns StorageModule.provideCountryCodeService into a provider of a CountryCodeService typed on
 * CenterRecord, fed by one CountryCodeRecordRepository provider. get resolves the repository and
 * delegates to the module on every call. The static proxy does the same with a repository the
 * caller supplies. On both paths a null from the module raises a NullPointerException.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;
import hk.com.solderia.backend.system.services.CountryCodeService;

import javax.inject.Provider;

public final class StorageModule_ProvideCountryCodeServiceFactory
    implements Factory<CountryCodeService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CountryCodeRecordRepository> repositoryProvider;

  public StorageModule_ProvideCountryCodeServiceFactory(
      StorageModule module, Provider<CountryCodeRecordRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryCodeService<CenterRecord> get() {
    // The repository is requested from its provider on every call. Whether that is the same
    // repository object each time depends on that provider, not on this factory.
    return Preconditions.checkNotNullFromProvides(
        module.provideCountryCodeService(repositoryProvider.get()));
  }

  public static StorageModule_ProvideCountryCodeServiceFactory create(
      StorageModule module, Provider<CountryCodeRecordRepository> repositoryProvider) {
    return new StorageModule_ProvideCountryCodeServiceFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link StorageModule#provideCountryCodeService(CountryCodeRecordRepository)}.
   */
  public static CountryCodeService<CenterRecord> provideCountryCodeService(
      StorageModule instance, CountryCodeRecordRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryCodeService(repository));
  }
}
