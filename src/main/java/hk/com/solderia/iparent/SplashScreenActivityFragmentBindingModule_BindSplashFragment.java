package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.SplashFragment;

/**
 * Installs the SplashFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SplashScreenActivityFragmentBindingModule_BindSplashFragment.SplashFragmentSubcomponent.class
)
public abstract class SplashScreenActivityFragmentBindingModule_BindSplashFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SplashScreenActivityFragmentBindingModule_BindSplashFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
