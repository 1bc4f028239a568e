package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterLocationFragment;

/**
 * Installs the CenterLocationFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindCenterLocationFragment.CenterLocationFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindCenterLocationFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindCenterLocationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterLocationFragmentSubcomponent extends AndroidInjector<CenterLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterLocationFragment> {}
  }
}
