package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterSplashScreenFragment;

/**
 * Installs the CenterSplashScreenFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment.CenterSplashScreenFragmentSubcomponent.class
)
public abstract class SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SplashScreenActivityFragmentBindingModule_BindCenterSplashScreenFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterSplashScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterSplashScreenFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterSplashScreenFragmentSubcomponent extends AndroidInjector<CenterSplashScreenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterSplashScreenFragment> {}
  }
}
