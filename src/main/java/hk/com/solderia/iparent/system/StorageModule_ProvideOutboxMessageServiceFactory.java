/*
 * Supplies an OutboxMessageService typed on CenterRecord from five inputs: a center service, an
 * account service, a language service, a backend communication service and a PdfiumCore instance.
 * These are passed to StorageModule.provideOutboxMessageService. The constructor or create stores
 * the providers, and get resolves them in argument order and delegates. The static proxy does the
 * same with caller-supplied instances. Each call runs the module method again, and a null return
 * raises a NullPointerException.
 */
package hk.com.solderia.iparent.system;

import com.shockwave.pdfium.PdfiumCore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class StorageModule_ProvideOutboxMessageServiceFactory
    implements Factory<OutboxMessageService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * The type arguments are CenterRecord then ParentStudentRecord, the same order the inbox and
   * photo factories use for their account service providers.
   */
  private final Provider<AccountService<CenterRecord, ParentStudentRecord>>
      accountServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  /**
   * The only dependency in this package's factories that comes from outside the project's own
   * packages and the Android and Firebase types.
   */
  private final Provider<PdfiumCore> pdfiumCoreProvider;

  public StorageModule_ProvideOutboxMessageServiceFactory(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<PdfiumCore> pdfiumCoreProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.pdfiumCoreProvider = pdfiumCoreProvider;
  }

  @Override
  public OutboxMessageService<CenterRecord> get() {
    // The providers are asked center, account, language, communication, then PdfiumCore. A throw
    // from any one of them skips the rest, and no outbox service is built.
    return Preconditions.checkNotNullFromProvides(
        module.provideOutboxMessageService(
            centerServiceProvider.get(),
            accountServiceProvider.get(),
            languageServiceProvider.get(),
            communicationServiceProvider.get(),
            pdfiumCoreProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor in the same order.
   */
  public static StorageModule_ProvideOutboxMessageServiceFactory create(
      StorageModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<PdfiumCore> pdfiumCoreProvider) {
    return new StorageModule_ProvideOutboxMessageServiceFactory(
        module,
        centerServiceProvider,
        accountServiceProvider,
        languageServiceProvider,
        communicationServiceProvider,
        pdfiumCoreProvider);
  }

  /**
   * Proxies {@link StorageModule#provideOutboxMessageService(CenterService, AccountService, LanguageService, BackendServerHttpCommunicationService, PdfiumCore)}.
   */
  public static OutboxMessageService<CenterRecord> provideOutboxMessageService(
      StorageModule instance,
      CenterService<CenterRecord> centerService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      LanguageService languageService,
      BackendServerHttpCommunicationService communicationService,
      PdfiumCore pdfiumCore) {
    // For callers already holding all five objects. It gives the same result as get and applies
    // the same null check.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOutboxMessageService(
            centerService, accountService, languageService, communicationService, pdfiumCore));
  }
}
