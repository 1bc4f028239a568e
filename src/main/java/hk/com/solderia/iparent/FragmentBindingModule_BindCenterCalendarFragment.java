package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterCalendarFragment;

/**
 * Installs the CenterCalendarFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindCenterCalendarFragment.CenterCalendarFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindCenterCalendarFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindCenterCalendarFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CenterCalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterCalendarFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CenterCalendarFragmentSubcomponent extends AndroidInjector<CenterCalendarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterCalendarFragment> {}
  }
}
