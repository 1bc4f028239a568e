/*
 * Builds the message contact service by collecting eleven dependencies from their providers and
 * passing them to MessageModule.provideMessageContactService. get asks every provider again on
 * each call and keeps no result, so any reuse of one service instance has to come from whoever
 * holds this factory. The static provideMessageContactService lets callers that already hold the
 * values skip the providers, and it rejects a null result from the module.
 */
package hk.com.solderia.iparent.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageContactServiceFactory implements Factory<iParentMessageContactService> {
  private final Provider<IParentApplication> applicationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  /**
   * This is an injected ILocalization, separate from the one the detail fragment builds for itself
   * in onAttach.
   */
  private final Provider<ILocalization> localizationProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<InstructorService<CenterRecord>> instructorServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<MessageContactRepository> messageContactRepositoryProvider;

  private final Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider;

  /**
   * The service receives whatever subject this provider returns on each get, whether shared or
   * new.
   */
  private final Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public MessageModule_ProvideMessageContactServiceFactory(
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<MessageContactRepository> messageContactRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider) {
    this.applicationProvider = applicationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.localizationProvider = localizationProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.instructorServiceProvider = instructorServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.messageContactRepositoryProvider = messageContactRepositoryProvider;
    this.lastUpdateTimeRepositoryProvider = lastUpdateTimeRepositoryProvider;
    this.messageStatusChangeSubjectProvider = messageStatusChangeSubjectProvider;
  }

  @Override
  public iParentMessageContactService get() {
    // Providers are read left to right in parameter order, so if one throws, the later ones are
    // never asked.
    return provideMessageContactService(applicationProvider.get(), centerServiceProvider.get(), communicationServiceProvider.get(), accountServiceProvider.get(), localizationProvider.get(), systemInfoServiceProvider.get(), instructorServiceProvider.get(), studentServiceProvider.get(), messageContactRepositoryProvider.get(), lastUpdateTimeRepositoryProvider.get(), messageStatusChangeSubjectProvider.get());
  }

  public static MessageModule_ProvideMessageContactServiceFactory create(
      Provider<IParentApplication> applicationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<ILocalization> localizationProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<MessageContactRepository> messageContactRepositoryProvider,
      Provider<LastUpdateTimeRepository> lastUpdateTimeRepositoryProvider,
      Provider<PublishSubject<MessageEvent<CenterRecord>>> messageStatusChangeSubjectProvider) {
    return new MessageModule_ProvideMessageContactServiceFactory(applicationProvider, centerServiceProvider, communicationServiceProvider, accountServiceProvider, localizationProvider, systemInfoServiceProvider, instructorServiceProvider, studentServiceProvider, messageContactRepositoryProvider, lastUpdateTimeRepositoryProvider, messageStatusChangeSubjectProvider);
  }

  /**
   * The inputs are passed through unchecked; only the returned service is checked.
   */
  public static iParentMessageContactService provideMessageContactService(
      IParentApplication application, CenterService<CenterRecord> centerService,
      BackendServerHttpCommunicationService communicationService,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      ILocalization localization, SystemInfoService systemInfoService,
      InstructorService<CenterRecord> instructorService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      MessageContactRepository messageContactRepository,
      LastUpdateTimeRepository lastUpdateTimeRepository,
      PublishSubject<MessageEvent<CenterRecord>> messageStatusChangeSubject) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service never reaches the graph.
    return Preconditions.checkNotNullFromProvides(MessageModule.provideMessageContactService(application, centerService, communicationService, accountService, localization, systemInfoService, instructorService, studentService, messageContactRepository, lastUpdateTimeRepository, messageStatusChangeSubject));
  }
}
