package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterPolicyFragment;

/**
 * Installs the CenterPolicyFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MainActivityModule_BindCenterPolicyFragment.CenterPolicyFragmentSubcomponent.class
)
public abstract class MainActivityModule_BindCenterPolicyFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MainActivityModule_BindCenterPolicyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterPolicyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterPolicyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterPolicyFragmentSubcomponent extends AndroidInjector<CenterPolicyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterPolicyFragment> {}
  }
}
