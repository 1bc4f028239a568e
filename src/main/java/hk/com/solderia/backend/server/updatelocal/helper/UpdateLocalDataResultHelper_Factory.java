/*
 * Builds UpdateLocalDataResultHelper instances for Dagger from six Providers, one per constructor
 * argument. get pulls a value from each provider and calls newInstance, so each call constructs a
 * new helper; this class keeps no instance of its own. create wraps a set of providers in a
 * factory, and newInstance constructs a helper directly from ready values.
 */
package hk.com.solderia.backend.server.updatelocal.helper;

import dagger.internal.Factory;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.server.updatelocal.UpdateLocalDataServices;
import hk.com.solderia.backend.server.updatelocal.data.AbstractUpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class UpdateLocalDataResultHelper_Factory<C extends AbstractCenterRecord, E extends UpdateLocalDataEvent<C>, A extends AbstractBaseActivity, Response extends AbstractUpdateLocalDataRequestResponse> implements Factory<UpdateLocalDataResultHelper<C, E, A, Response>> {
  /**
   * One provider per helper constructor parameter. The centerService provider only supplies the
   * key source for the helper's Localization, since the helper keeps no CenterService field.
   */
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CustomBackendApplication> applicationProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UpdateLocalDataServices<C, E, Response>> localDataServiceProvider;

  private final Provider<CenterService<C>> centerServiceProvider;

  private final Provider<Class<A>> activityClassProvider;

  public UpdateLocalDataResultHelper_Factory(Provider<LanguageService> languageServiceProvider,
      Provider<CustomBackendApplication> applicationProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UpdateLocalDataServices<C, E, Response>> localDataServiceProvider,
      Provider<CenterService<C>> centerServiceProvider,
      Provider<Class<A>> activityClassProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.applicationProvider = applicationProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.localDataServiceProvider = localDataServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.activityClassProvider = activityClassProvider;
  }

  /**
   * Asks every provider anew on each call, so whether values are reused is decided by the
   * providers, not by this class.
   */
  @Override
  public UpdateLocalDataResultHelper<C, E, A, Response> get() {
    return newInstance(languageServiceProvider.get(), applicationProvider.get(), accountServiceProvider.get(), localDataServiceProvider.get(), centerServiceProvider.get(), activityClassProvider.get());
  }

  /**
   * Only stores the given providers in a new factory; no value is fetched until get is called.
   */
  public static <C extends AbstractCenterRecord, E extends UpdateLocalDataEvent<C>, A extends AbstractBaseActivity, Response extends AbstractUpdateLocalDataRequestResponse> UpdateLocalDataResultHelper_Factory<C, E, A, Response> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<CustomBackendApplication> applicationProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UpdateLocalDataServices<C, E, Response>> localDataServiceProvider,
      Provider<CenterService<C>> centerServiceProvider,
      Provider<Class<A>> activityClassProvider) {
    return new UpdateLocalDataResultHelper_Factory<>(languageServiceProvider, applicationProvider, accountServiceProvider, localDataServiceProvider, centerServiceProvider, activityClassProvider);
  }

  /**
   * Passes its arguments through unchanged in the helper constructor's order; the helper itself
   * turns centerService into its Localization key source.
   */
  public static <C extends AbstractCenterRecord, E extends UpdateLocalDataEvent<C>, A extends AbstractBaseActivity, Response extends AbstractUpdateLocalDataRequestResponse> UpdateLocalDataResultHelper<C, E, A, Response> newInstance(
      LanguageService languageService, CustomBackendApplication application,
      AccountService accountService, UpdateLocalDataServices<C, E, Response> localDataService,
      CenterService<C> centerService, Class<A> activityClass) {
    return new UpdateLocalDataResultHelper<>(languageService, application, accountService, localDataService, centerService, activityClass);
  }
}
