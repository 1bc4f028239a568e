/*
 * Writes the dispatching injector into an activity's package-private field. Each injectMembers
 * call asks the provider for a value and passes it to the static setter. The setter needs the
 * field to stay package-private within the activities package.
 */
package hk.com.solderia.backend.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.CustomBackendApplication;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractBaseActivity_MembersInjector<App extends CustomBackendApplication> implements MembersInjector<AbstractBaseActivity<App>> {
  // Resolved lazily for each activity instance injected.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public AbstractBaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static <App extends CustomBackendApplication> MembersInjector<AbstractBaseActivity<App>> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new AbstractBaseActivity_MembersInjector<App>(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractBaseActivity<App> instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static <App extends CustomBackendApplication> void injectDispatchingAndroidInjector(
      AbstractBaseActivity<App> instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Assigns without checks and replaces any earlier value.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
