package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ApplicationSettingFragment;

/**
 * Installs the ApplicationSettingFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindApplicationSettingFragment.ApplicationSettingFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindApplicationSettingFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindApplicationSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ApplicationSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApplicationSettingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ApplicationSettingFragmentSubcomponent extends AndroidInjector<ApplicationSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplicationSettingFragment> {}
  }
}
