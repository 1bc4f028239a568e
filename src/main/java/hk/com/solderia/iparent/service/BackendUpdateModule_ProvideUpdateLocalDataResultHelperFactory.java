/*
 * Builds the UpdateLocalDataResultHelper typed for CenterRecord, iParentUpdateLocalDataEvent,
 * SplashScreenActivity and UpdateLocalDataRequestResponse by delegating to
 * BackendUpdateModule.provideUpdateLocalDataResultHelper. Each get resolves the language,
 * local-data services, account, center and application providers and passes them to the module.
 * The result type matches exactly what the update-status Subject factory requests. A null result
 * fails the not-null check, and no instance is kept between calls.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory implements Factory<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> {
  private final BackendUpdateModule module;

  private final Provider<LanguageService> languageServiceProvider;

  // Yields the iParentUpdateLocalDataServices instance the helper is built with.
  private final Provider<iParentUpdateLocalDataServices> localDataServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<IParentApplication> applicationProvider;

  public BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory(
      BackendUpdateModule module, Provider<LanguageService> languageServiceProvider,
      Provider<iParentUpdateLocalDataServices> localDataServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    this.module = module;
    this.languageServiceProvider = languageServiceProvider;
    this.localDataServiceProvider = localDataServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> get(
      ) {
    // All five providers are resolved on every call, in the parameter order of the module method.
    return provideUpdateLocalDataResultHelper(module, languageServiceProvider.get(), localDataServiceProvider.get(), accountServiceProvider.get(), centerServiceProvider.get(), applicationProvider.get());
  }

  public static BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory create(
      BackendUpdateModule module, Provider<LanguageService> languageServiceProvider,
      Provider<iParentUpdateLocalDataServices> localDataServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<IParentApplication> applicationProvider) {
    return new BackendUpdateModule_ProvideUpdateLocalDataResultHelperFactory(module, languageServiceProvider, localDataServiceProvider, accountServiceProvider, centerServiceProvider, applicationProvider);
  }

  // Static path usable without providers, taking already-resolved values; a null from the module
  // fails in checkNotNullFromProvides.
  public static UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> provideUpdateLocalDataResultHelper(
      BackendUpdateModule instance, LanguageService languageService,
      iParentUpdateLocalDataServices localDataServices,
      AccountService<CenterRecord, ParentStudentRecord> accountService,
      CenterService<CenterRecord> centerService, IParentApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateLocalDataResultHelper(languageService, localDataServices, accountService, centerService, application));
  }
}
