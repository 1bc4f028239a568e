package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentInformationUpdateFragment;

/**
 * Installs the StudentInformationUpdateFragment subcomponent. Its factory is keyed in the map by
 * the fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindStudentInformationUpdateFragment.StudentInformationUpdateFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindStudentInformationUpdateFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindStudentInformationUpdateFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StudentInformationUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentInformationUpdateFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StudentInformationUpdateFragmentSubcomponent extends AndroidInjector<StudentInformationUpdateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentInformationUpdateFragment> {}
  }
}
