/*
 * Builds a ProductService for CenterRecord for Dagger by passing the work to
 * StorageModule.provideProductService. The constructor stores the module and two providers. Each
 * get() reads a product repository and an account-status subject from those providers, then calls
 * the static provideProductService, which asks the module for the service and refuses a null
 * result.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.ProductRepository;
import hk.com.solderia.backend.system.services.ProductService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class StorageModule_ProvideProductServiceFactory implements Factory<ProductService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public StorageModule_ProvideProductServiceFactory(StorageModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public ProductService<CenterRecord> get() {
    // Both providers are read on every call, repository first. This class keeps no built instance,
    // so each get() runs the module method again.
    return provideProductService(module, productRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it only stores the arguments and
   * checks none of them.
   */
  public static StorageModule_ProvideProductServiceFactory create(StorageModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new StorageModule_ProvideProductServiceFactory(module, productRepositoryProvider, accountStatusSubjectProvider);
  }

  public static ProductService<CenterRecord> provideProductService(StorageModule module,
      ProductRepository productRepository,
      Subject<AccountService.Status> accountStatusSubject) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null service never reaches callers through this factory.
    return Preconditions.checkNotNullFromProvides(module.provideProductService(productRepository, accountStatusSubject));
  }
}
