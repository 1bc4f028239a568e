/*
 * Builds the AccountService binding by calling SystemModule.provideAccountService. The constructor
 * and create store the module and eight providers. Each get() resolves every provider once, in
 * parameter order, and passes the results to the static provideAccountService. That method calls
 * the module and rejects a null result. The factory caches nothing, so each get() call runs the
 * module method again; the single instance implied by @Singleton is not kept by this class itself.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class SystemModule_ProvideAccountServiceFactory implements Factory<AccountService<CenterRecord, ParentStudentRecord>> {
  /**
   * The module whose instance method provideAccountService actually builds the object.
   */
  private final SystemModule module;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Supplies the status subject shared through the singleton binding in SystemModule.
   */
  private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;

  /**
   * Supplies the application object, which the module passes to AccountService.
   */
  private final Provider<IParentApplication> applicationProvider;

  /**
   * Stores the module and the providers without resolving any of them, so dependencies are only
   * created when get() runs.
   */
  public SystemModule_ProvideAccountServiceFactory(SystemModule module,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountService<CenterRecord, ParentStudentRecord> get() {
    // Every provider is resolved on each call before the module is invoked. If any get() throws,
    // AccountService is never constructed.
    return provideAccountService(module, userInfoServiceProvider.get(), settingRepositoryProvider.get(), systemInfoServiceProvider.get(), languageServiceProvider.get(), communicationServiceProvider.get(), centerServiceProvider.get(), accountStatusSubjectProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory that forwards to the constructor. Several parameters share a Provider type only
   * in their generics, so callers must keep the order exact.
   */
  public static SystemModule_ProvideAccountServiceFactory create(SystemModule module,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
      Provider<IParentApplication> applicationProvider) {
    return new SystemModule_ProvideAccountServiceFactory(module, userInfoServiceProvider, settingRepositoryProvider, systemInfoServiceProvider, languageServiceProvider, communicationServiceProvider, centerServiceProvider, accountStatusSubjectProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold every dependency build the service without going through
   * providers.
   */
  public static AccountService<CenterRecord, ParentStudentRecord> provideAccountService(
      SystemModule instance, UserInfoService userInfoService, SettingRepository repository,
      SystemInfoService systemInfoService, LanguageService languageService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<CenterRecord> centerService,
      Subject<AccountService.Status> accountStatusSubject, IParentApplication application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null AccountService.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(userInfoService, repository, systemInfoService, languageService, communicationService, centerService, accountStatusSubject, application));
  }
}
