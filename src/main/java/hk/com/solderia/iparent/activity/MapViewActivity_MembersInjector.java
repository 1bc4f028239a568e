/*
 * Sets MapViewActivity's two injectable fields: the base activity's dispatching Android injector,
 * through AbstractBaseActivity_MembersInjector, and the CenterService that onCreate uses to find
 * the selected center. Injection has to run before onCreate reaches that read, or centerService is
 * still unset.
 */
package hk.com.solderia.iparent.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class MapViewActivity_MembersInjector implements MembersInjector<MapViewActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Stores both providers without calling them; services are fetched only in injectMembers.
   */
  public MapViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  public static MembersInjector<MapViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new MapViewActivity_MembersInjector(dispatchingAndroidInjectorProvider, centerServiceProvider);
  }

  @Override
  public void injectMembers(MapViewActivity instance) {
    // Superclass field first, matching the order used for other activities.
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
  }

  /**
   * Can be used alone to give an activity a specific CenterService. The activity's field must stay
   * non-private for this direct assignment to compile.
   */
  public static void injectCenterService(MapViewActivity instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
