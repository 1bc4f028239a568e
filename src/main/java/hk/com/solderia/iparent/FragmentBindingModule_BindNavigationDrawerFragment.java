package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;

/**
 * Installs the NavigationDrawerFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindNavigationDrawerFragment.NavigationDrawerFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindNavigationDrawerFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindNavigationDrawerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationDrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationDrawerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NavigationDrawerFragmentSubcomponent extends AndroidInjector<NavigationDrawerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationDrawerFragment> {}
  }
}
