/*
 * Dagger factory that turns the bound Application into an IParentApplication by calling the
 * module's provider method. Both get and the static helper go through one null check.
 */
package hk.com.solderia.iparent;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IParentApplicationModule_ProvideApplicationFactory implements Factory<IParentApplication> {
  private final IParentApplicationModule module;

  // Resolved on each get call, not at construction.
  private final Provider<Application> applicationProvider;

  public IParentApplicationModule_ProvideApplicationFactory(IParentApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IParentApplication get() {
    // Each call asks the module again; any caching depends on the component's scoping.
    return provideApplication(module, applicationProvider.get());
  }

  public static IParentApplicationModule_ProvideApplicationFactory create(
      IParentApplicationModule module, Provider<Application> applicationProvider) {
    return new IParentApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static IParentApplication provideApplication(IParentApplicationModule module,
      Application application) {
    // Throws NullPointerException if the module's method returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(module.provideApplication(application));
  }
}
