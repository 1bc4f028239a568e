/*
 * Adapts PaymentModule.provideOnlinePaymentService to Dagger's Factory interface. The constructor
 * and the static create method store one Provider per dependency. get() resolves all eleven at
 * call time, in the order of the module method's parameters, and passes them to the static
 * provideOnlinePaymentService. That method delegates to the module and rejects a null result. No
 * instance is stored, so each get() builds a fresh OnlinePaymentService unless the component wraps
 * this factory for the Singleton scope.
 */
package hk.com.solderia.iparent.payment;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Provider;

public final class PaymentModule_ProvideOnlinePaymentServiceFactory implements Factory<OnlinePaymentService>{
  /**
   * Providers are held rather than values, so each dependency is created or looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<Subject<List<CenterRecord>>> centerSelectSubjectProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  /**
   * The field name differs from the module parameter name backendServerHttpCommunicationService;
   * only the type links the two.
   */
  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * Within PaymentModule this type is produced by privideOutstandingPaymentService, so the cache
   * passed on here is that provider's five-minute outstanding-payment cache.
   */
  private final Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Takes the providers in the same order as the module method's parameters. Both create and get
   * rely on that order when forwarding them.
   */
  public PaymentModule_ProvideOnlinePaymentServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<List<CenterRecord>>> centerSelectSubjectProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider,
      Provider<Gson> gsonProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.centerSelectSubjectProvider = centerSelectSubjectProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnlinePaymentService get() {
    // Each provider's get() runs here, left to right, before the service is constructed. If any
    // provider throws, no OnlinePaymentService is built. Calling get() twice asks every provider
    // again and produces a second service object.
    return provideOnlinePaymentService(centerServiceProvider.get(), centerSelectSubjectProvider.get(), accountServiceProvider.get(), studentServiceProvider.get(), subjectServiceProvider.get(), productServiceProvider.get(), localizationProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get(), cacheServiceProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point used instead of the constructor. It only forwards the eleven providers and
   * does no work of its own.
   */
  public static PaymentModule_ProvideOnlinePaymentServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<List<CenterRecord>>> centerSelectSubjectProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse>> cacheServiceProvider,
      Provider<Gson> gsonProvider) {
    return new PaymentModule_ProvideOnlinePaymentServiceFactory(centerServiceProvider, centerSelectSubjectProvider, accountServiceProvider, studentServiceProvider, subjectServiceProvider, productServiceProvider, localizationProvider, systemInfoServiceProvider, communicationServiceProvider, cacheServiceProvider, gsonProvider);
  }

  /**
   * Takes resolved values instead of providers, so it can build the service without going through
   * a factory instance.
   */
  public static OnlinePaymentService provideOnlinePaymentService(
      CenterService<CenterRecord> centerService, Subject<List<CenterRecord>> centerSelectSubject,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      ProductService<CenterRecord> productService, ILocalization localization,
      SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService backendServerHttpCommunicationService,
      CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> outstandingPaymentServiceCommunicationCacheService,
      Gson gson) {
    // The module method returns a newly constructed OnlinePaymentService, so this null check only
    // passes the object through. The check is what enforces the Provides rule that a binding is
    // never null.
    return Preconditions.checkNotNullFromProvides(PaymentModule.provideOnlinePaymentService(centerService, centerSelectSubject, accountService, studentService, subjectService, productService, localization, systemInfoService, backendServerHttpCommunicationService, outstandingPaymentServiceCommunicationCacheService, gson));
  }
}
