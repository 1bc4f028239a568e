package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MapViewActivity subcomponent. Its factory is keyed in the map by the activity's
 * class, which is the key the dispatching injector uses to look it up. The subcomponent also
 * installs MapViewActivityModule, whose bindings exist only for this activity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindMapViewActivity.MapViewActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindMapViewActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindMapViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapViewActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MapViewActivityModule.class)
  public interface MapViewActivitySubcomponent extends AndroidInjector<MapViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapViewActivity> {}
  }
}
