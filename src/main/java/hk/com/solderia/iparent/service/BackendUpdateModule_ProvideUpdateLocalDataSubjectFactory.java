/*
 * Supplies an RxJava Subject of UpdateLocalDataResultHelper.Status values by passing a result
 * helper to BackendUpdateModule.provideUpdateLocalDataSubject. The helper arrives through a
 * Provider and is resolved only when get runs, so it is always obtained before the module is asked
 * for the Subject. A null Subject from the module fails the not-null check.
 */
package hk.com.solderia.iparent.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackendUpdateModule_ProvideUpdateLocalDataSubjectFactory implements Factory<Subject<UpdateLocalDataResultHelper.Status>> {
  private final BackendUpdateModule module;

  // Its type arguments must match the helper binding's type exactly for the dependency to resolve.
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> updateLocalDataResultHelperProvider;

  public BackendUpdateModule_ProvideUpdateLocalDataSubjectFactory(BackendUpdateModule module,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> updateLocalDataResultHelperProvider) {
    this.module = module;
    this.updateLocalDataResultHelperProvider = updateLocalDataResultHelperProvider;
  }

  @Override
  public Subject<UpdateLocalDataResultHelper.Status> get() {
    // The helper is resolved on each call, so repeated calls may see a new helper unless the
    // provider itself returns a shared one.
    return provideUpdateLocalDataSubject(module, updateLocalDataResultHelperProvider.get());
  }

  public static BackendUpdateModule_ProvideUpdateLocalDataSubjectFactory create(
      BackendUpdateModule module,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> updateLocalDataResultHelperProvider) {
    return new BackendUpdateModule_ProvideUpdateLocalDataSubjectFactory(module, updateLocalDataResultHelperProvider);
  }

  public static Subject<UpdateLocalDataResultHelper.Status> provideUpdateLocalDataSubject(
      BackendUpdateModule instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> updateLocalDataResultHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateLocalDataSubject(updateLocalDataResultHelper));
  }
}
