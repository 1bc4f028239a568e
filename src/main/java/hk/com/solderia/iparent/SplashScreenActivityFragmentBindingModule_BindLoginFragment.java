package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.LoginFragment;

/**
 * Installs the LoginFragment subcomponent. Its factory is keyed in the map by the fragment's class,
 * which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SplashScreenActivityFragmentBindingModule_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class SplashScreenActivityFragmentBindingModule_BindLoginFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SplashScreenActivityFragmentBindingModule_BindLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
