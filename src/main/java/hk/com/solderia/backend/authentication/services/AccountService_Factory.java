/*
 * A Dagger-style factory that builds AccountService from nine providers, given in the same order
 * as the constructor's parameters. get() pulls a fresh value from every provider and constructs a
 * new AccountService on each call, keeping no instance itself. Each construction therefore repeats
 * the constructor's settings migration and server selection. create only wraps the providers,
 * while newInstance takes dependencies that are already resolved.
 */
package hk.com.solderia.backend.authentication.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

/**
 * The C and P type parameters are passed through unchanged, so the factory yields the same
 * AccountService<C, P> its providers are typed for.
 */
public final class AccountService_Factory<C extends AbstractCenterRecord, P extends ParentStudentRecord> implements Factory<AccountService<C, P>> {
    /**
     * The fields hold providers, not values. Nothing is resolved until get() runs.
     */
    private final Provider<UserInfoService> userInfoServiceProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<SystemInfoService> systemInfoServiceProvider;
    private final Provider<LanguageService> languageServiceProvider;
    private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;
    private final Provider<CenterService<C>> centerServiceProvider;
    private final Provider<Subject<AccountService.Status>> accountStatusSubjectProvider;
    private final Provider<CustomBackendApplication<C, P>> applicationProvider;
    private final Provider<Class<C>> centerRecordClassProvider;

    public AccountService_Factory(
        Provider<UserInfoService> userInfoServiceProvider,
        Provider<SettingRepository> settingRepositoryProvider,
        Provider<SystemInfoService> systemInfoServiceProvider,
        Provider<LanguageService> languageServiceProvider,
        Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
        Provider<CenterService<C>> centerServiceProvider,
        Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
        Provider<CustomBackendApplication<C, P>> applicationProvider,
        Provider<Class<C>> centerRecordClassProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.accountStatusSubjectProvider = accountStatusSubjectProvider;
    this.applicationProvider = applicationProvider;
    this.centerRecordClassProvider = centerRecordClassProvider;
  }

  @Override
  public AccountService<C, P> get() {
    // Every provider is asked again on each call. A provider that returns a new object, for
    // example the status subject, gives each AccountService its own instance.
    return newInstance(
        userInfoServiceProvider.get(),
        settingRepositoryProvider.get(),
        systemInfoServiceProvider.get(),
        languageServiceProvider.get(),
        communicationServiceProvider.get(),
        centerServiceProvider.get(),
        accountStatusSubjectProvider.get(),
        applicationProvider.get(),
        centerRecordClassProvider.get());
  }

  /**
   * Calls no provider.get(), so creating the factory builds no dependency and no AccountService.
   */
  public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> AccountService_Factory<C, P> create(
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<C>> centerServiceProvider,
      Provider<Subject<AccountService.Status>> accountStatusSubjectProvider,
      Provider<CustomBackendApplication<C, P>> applicationProvider,
      Provider<Class<C>> centerRecordClassProvider) {
    return new AccountService_Factory<>(
        userInfoServiceProvider,
        settingRepositoryProvider,
        systemInfoServiceProvider,
        languageServiceProvider,
        communicationServiceProvider,
        centerServiceProvider,
        accountStatusSubjectProvider,
        applicationProvider,
        centerRecordClassProvider);
  }

  /**
   * For callers that already hold the values. It has the same constructor side effects as get():
   * the preference migration, server switch and reading of cached settings.
   */
  public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> AccountService<C, P> newInstance(
      UserInfoService userInfoService,
      SettingRepository settingRepository,
      SystemInfoService systemInfoService,
      LanguageService languageService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<C> centerService,
      Subject<AccountService.Status> accountStatusSubject,
      CustomBackendApplication<C, P> application,
      Class<C> centerRecordClass) {
    return new AccountService<>(
        userInfoService,
        settingRepository,
        systemInfoService,
        languageService,
        communicationService,
        centerService,
        accountStatusSubject,
        application,
        centerRecordClass);
  }
}
