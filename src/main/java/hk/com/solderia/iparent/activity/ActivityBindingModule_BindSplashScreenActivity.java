package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.SplashScreenActivityFragmentBindingModule;

/**
 * Installs the SplashScreenActivity subcomponent. Its factory is keyed in the map by the activity's
 * class, which is the key the dispatching injector uses to look it up. The subcomponent also
 * installs SplashScreenActivityFragmentBindingModule, whose bindings exist only for this activity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindSplashScreenActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindSplashScreenActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenActivitySubcomponent.Factory builder);

  @Subcomponent(modules = SplashScreenActivityFragmentBindingModule.class)
  public interface SplashScreenActivitySubcomponent extends AndroidInjector<SplashScreenActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreenActivity> {}
  }
}
