/*
 * Exposes StorageModule.provideFirebaseAnalytics as a FirebaseAnalytics provider whose only input
 * is the Android Application. get pulls the Application from its provider and hands it to the
 * module, and the static proxy does the same with an Application passed in directly. A null from
 * the module becomes a NullPointerException on either path.
 */
package hk.com.solderia.iparent.system;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideFirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final StorageModule module;

  private final Provider<Application> applicationProvider;

  public StorageModule_ProvideFirebaseAnalyticsFactory(
      StorageModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // No instance is cached here, so each get runs the module method again. Keeping a single
    // analytics object has to be handled by the module or by whoever holds this factory.
    return Preconditions.checkNotNullFromProvides(
        module.provideFirebaseAnalytics(applicationProvider.get()));
  }

  public static StorageModule_ProvideFirebaseAnalyticsFactory create(
      StorageModule module, Provider<Application> applicationProvider) {
    return new StorageModule_ProvideFirebaseAnalyticsFactory(module, applicationProvider);
  }

  /** Proxies {@link StorageModule#provideFirebaseAnalytics(Application)}. */
  public static FirebaseAnalytics provideFirebaseAnalytics(
      StorageModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(application));
  }
}
