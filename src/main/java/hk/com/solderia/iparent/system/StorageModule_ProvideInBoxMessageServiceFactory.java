/*
 * Produces an InboxMessageService typed on CenterRecord by resolving a center service, an account
 * service and a backend communication service. It passes them to
 * StorageModule.provideInBoxMessageService. The constructor or create stores the providers, and
 * get resolves them in argument order and delegates. The static proxy does the same with instances
 * the caller supplies. Each call runs the module method again, and a null return raises a
 * NullPointerException.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideInBoxMessageServiceFactory
    implements Factory<InboxMessageService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * The type arguments are CenterRecord then ParentStudentRecord, the reverse of the order used by
   * the student service type elsewhere in this package. A provider must match this exact order.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>>
      accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public StorageModule_ProvideInBoxMessageServiceFactory(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public InboxMessageService<CenterRecord> get() {
    // The providers are asked center first, then account, then communication. If any of them
    // throws, the ones after it are skipped and no message service is built.
    return Preconditions.checkNotNullFromProvides(
        module.provideInBoxMessageService(
            centerServiceProvider.get(),
            accountServiceProvider.get(),
            communicationServiceProvider.get()));
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them to it.
   */
  public static StorageModule_ProvideInBoxMessageServiceFactory create(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new StorageModule_ProvideInBoxMessageServiceFactory(
        module, centerServiceProvider, accountServiceProvider, communicationServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#provideInBoxMessageService(CenterService, AccountService, BackendServerHttpCommunicationService)}.
   */
  public static InboxMessageService<CenterRecord> provideInBoxMessageService(
      StorageModule instance,
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      BackendServerHttpCommunicationService communicationService) {
    // For callers holding all three services already. The null check matches get, so the two entry
    // points fail the same way.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInBoxMessageService(centerService, accountService, communicationService));
  }
}
