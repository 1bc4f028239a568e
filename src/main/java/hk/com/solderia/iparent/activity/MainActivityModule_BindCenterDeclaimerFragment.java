package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterDeclaimerFragment;

/**
 * Installs the CenterDeclaimerFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MainActivityModule_BindCenterDeclaimerFragment.CenterDeclaimerFragmentSubcomponent.class
)
public abstract class MainActivityModule_BindCenterDeclaimerFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MainActivityModule_BindCenterDeclaimerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterDeclaimerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterDeclaimerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterDeclaimerFragmentSubcomponent extends AndroidInjector<CenterDeclaimerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterDeclaimerFragment> {}
  }
}
