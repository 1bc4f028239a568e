/*
 * Builds an iParentMessageService by taking one instance from each of eleven Provider fields and
 * passing them, in a fixed order, to the static MessageModule.provideiParentMessageService method.
 * The constructor and the static create method only store the providers, so no dependency is
 * resolved until get() is called. Each get() call asks every provider again, so whether the same
 * service comes back each time depends on how the providers and MessageModule are bound, not on
 * this class. Callers that already hold every dependency can call the static
 * provideiParentMessageService directly, skip the providers and still get the same null check on
 * the result.
 */
package hk.com.solderia.iparent.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MessageModule_ProvideiParentMessageServiceFactory implements Factory<iParentMessageService> {
  /**
   * Each field holds a Provider rather than an instance, which defers resolution to get(). The
   * field order matches the argument order of provideiParentMessageService, which keeps the call
   * in get() easy to check.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider;

  private final Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<InstructorService<CenterRecord>> instructorServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<iParentMessageContactService> messageContactServiceProvider;

  /**
   * Supplies the PublishSubject passed as the last argument. Whether it is the same subject given
   * to iParentMessageContactService depends on how this provider is bound, not on this class.
   */
  private final Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail on a
   * dependency that is not yet available. Null providers are not rejected here and would only
   * surface as a NullPointerException on the first get().
   */
  public MessageModule_ProvideiParentMessageServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider,
      Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.inboxMessageServiceProvider = inboxMessageServiceProvider;
    this.outboxMessageServiceProvider = outboxMessageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.instructorServiceProvider = instructorServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.messageContactServiceProvider = messageContactServiceProvider;
    this.messageStatusChangeSubjectProvider = messageStatusChangeSubjectProvider;
  }

  @Override
  public iParentMessageService get() {
    // Java evaluates the arguments left to right in declaration order. If any provider throws, the
    // providers after it are never called and no service is built.
    return provideiParentMessageService(centerServiceProvider.get(), systemInfoServiceProvider.get(), inboxMessageServiceProvider.get(), outboxMessageServiceProvider.get(), communicationServiceProvider.get(), accountServiceProvider.get(), instructorServiceProvider.get(), studentServiceProvider.get(), languageServiceProvider.get(), messageContactServiceProvider.get(), messageStatusChangeSubjectProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no caching or wrapping of its own; the factory it
   * returns resolves nothing until get().
   */
  public static MessageModule_ProvideiParentMessageServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InboxMessageService<CenterRecord>> inboxMessageServiceProvider,
      Provider<OutboxMessageService<CenterRecord>> outboxMessageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider) {
    return new MessageModule_ProvideiParentMessageServiceFactory(centerServiceProvider, systemInfoServiceProvider, inboxMessageServiceProvider, outboxMessageServiceProvider, communicationServiceProvider, accountServiceProvider, instructorServiceProvider, studentServiceProvider, languageServiceProvider, messageContactServiceProvider, messageStatusChangeSubjectProvider);
  }

  public static iParentMessageService provideiParentMessageService(
      CenterService<CenterRecord> centerService, SystemInfoService systemInfoService,
      InboxMessageService<CenterRecord> inboxMessageService,
      OutboxMessageService<CenterRecord> outboxMessageService,
      BackendServerHttpCommunicationService communicationService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      InstructorService<CenterRecord> instructorService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      LanguageService languageService, iParentMessageContactService messageContactService,
      PublishSubject<MessageEvent<CenterRecord>> messageStatusChangeSubject) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if MessageModule
    // returns null, so a null service is never handed out by either path.
    return Preconditions.checkNotNullFromProvides(MessageModule.provideiParentMessageService(centerService, systemInfoService, inboxMessageService, outboxMessageService, communicationService, accountService, instructorService, studentService, languageService, messageContactService, messageStatusChangeSubject));
  }
}
