package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ContactInformationFragment;

/**
 * Installs the ContactInformationFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindContactInformationFragment.ContactInformationFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindContactInformationFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindContactInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactInformationFragmentSubcomponent extends AndroidInjector<ContactInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactInformationFragment> {}
  }
}
