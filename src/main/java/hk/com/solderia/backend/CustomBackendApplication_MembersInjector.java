/*
 * Fills the application's dispatchingAndroidInjector field from a Dagger provider. create only
 * wraps the provider, and injectMembers fetches a value from it on each call before handing off to
 * the static setter. The static setter writes the field directly, which works because the field is
 * package-private in this same package.
 */
package hk.com.solderia.backend;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomBackendApplication_MembersInjector<Record extends AbstractCenterRecord, S extends ParentStudentRecord> implements MembersInjector<CustomBackendApplication<Record, S>> {
  // Held rather than resolved here, so nothing is obtained until injectMembers runs.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public CustomBackendApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static <Record extends AbstractCenterRecord, S extends ParentStudentRecord> MembersInjector<CustomBackendApplication<Record, S>> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new CustomBackendApplication_MembersInjector<Record, S>(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CustomBackendApplication<Record, S> instance) {
    // Calls the provider once for each injection.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static <Record extends AbstractCenterRecord, S extends ParentStudentRecord> void injectDispatchingAndroidInjector(
      CustomBackendApplication<Record, S> instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Plain field assignment with no null check; whatever the provider returned is stored.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
