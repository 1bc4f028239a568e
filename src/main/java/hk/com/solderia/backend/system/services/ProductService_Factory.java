/*
 * Supplies ProductService instances through Dagger's Factory interface, pairing a
 * ProductRepository provider with the account-status subject provider. Each get() call asks both
 * providers for a value and constructs a new service. Every call therefore yields a separate
 * instance, and that instance's constructor opens its own LOGOUT subscription on the subject.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.ProductRepository;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ProductService_Factory<C extends AbstractCenterRecord> implements Factory<ProductService<C>> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  public ProductService_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
  }

  @Override
  public ProductService<C> get() {
    return newInstance(productRepositoryProvider.get(), accountStatusSubjectProvider.get());
  }

  public static <C extends AbstractCenterRecord> ProductService_Factory<C> create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider) {
    return new ProductService_Factory<C>(productRepositoryProvider, accountStatusSubjectProvider);
  }

  /**
   * Used by get(), and callable directly with values already in hand; the type argument C only
   * fixes the service's center type and is not checked at runtime.
   */
  public static <C extends AbstractCenterRecord> ProductService<C> newInstance(
      ProductRepository productRepository, Subject<AccountService.Status> accountStatusSubject) {
    return new ProductService<C>(productRepository, accountStatusSubject);
  }
}
