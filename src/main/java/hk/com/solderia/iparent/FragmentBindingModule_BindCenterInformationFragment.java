package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterInformationFragment;

/**
 * Installs the CenterInformationFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindCenterInformationFragment.CenterInformationFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindCenterInformationFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindCenterInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterInformationFragmentSubcomponent extends AndroidInjector<CenterInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterInformationFragment> {}
  }
}
