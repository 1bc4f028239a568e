package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;

/**
 * Installs the CenterPrivacyPolicyFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.class
)
public abstract class MainActivityModule_BindCenterPrivacyPolicyFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MainActivityModule_BindCenterPrivacyPolicyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterPrivacyPolicyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterPrivacyPolicyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterPrivacyPolicyFragmentSubcomponent extends AndroidInjector<CenterPrivacyPolicyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterPrivacyPolicyFragment> {}
  }
}
