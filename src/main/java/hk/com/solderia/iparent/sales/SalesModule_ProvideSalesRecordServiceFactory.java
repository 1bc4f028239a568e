/*
 * Supplies a SalesRecordService to Dagger by reading five dependencies from providers: the center,
 * account, student, product and communication services. It passes them to
 * SalesModule.provideSalesRecordService. Unlike the coupon factory, it takes a product service and
 * has no system-info or localization dependency. No built service is kept, so every get() repeats
 * the provider lookups and the module call. The static method lets code with the dependencies
 * already in hand build the service directly.
 */
package hk.com.solderia.iparent.sales;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesModule_ProvideSalesRecordServiceFactory implements Factory<SalesRecordService> {
  /**
   * The providers are kept exactly as passed and are not read until get(). Construction therefore
   * does no work, and a bad provider only shows up on first use.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public SalesModule_ProvideSalesRecordServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public SalesRecordService get() {
    // Calls each of the five providers once per invocation, in constructor order, then builds a
    // new service from the results.
    return provideSalesRecordService(centerServiceProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), productServiceProvider.get(), communicationServiceProvider.get());
  }

  public static SalesModule_ProvideSalesRecordServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    // Static entry point that only forwards to the constructor, with the providers in the same
    // order.
    return new SalesModule_ProvideSalesRecordServiceFactory(centerServiceProvider, accountServiceProvider, studentServiceProvider, productServiceProvider, communicationServiceProvider);
  }

  public static SalesRecordService provideSalesRecordService(
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      ProductService<CenterRecord> productService,
      BackendServerHttpCommunicationService communicationService) {
    // A null from SalesModule.provideSalesRecordService becomes a NullPointerException here
    // instead of being passed on to the injection site.
    return Preconditions.checkNotNullFromProvides(SalesModule.provideSalesRecordService(centerService, accountService, studentService, productService, communicationService));
  }
}
