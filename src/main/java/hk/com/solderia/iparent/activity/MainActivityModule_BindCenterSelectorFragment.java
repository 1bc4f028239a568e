package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.mvpc.centerselector.view.CenterSelectorFragment;

/**
 * Installs the CenterSelectorFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MainActivityModule_BindCenterSelectorFragment.CenterSelectorFragmentSubcomponent.class
)
public abstract class MainActivityModule_BindCenterSelectorFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MainActivityModule_BindCenterSelectorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterSelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterSelectorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterSelectorFragmentSubcomponent extends AndroidInjector<CenterSelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterSelectorFragment> {}
  }
}
