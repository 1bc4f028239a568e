package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentInformationFragment;

/**
 * Installs the StudentInformationFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindStudentInformationFragment.StudentInformationFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindStudentInformationFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindStudentInformationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StudentInformationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentInformationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StudentInformationFragmentSubcomponent extends AndroidInjector<StudentInformationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentInformationFragment> {}
  }
}
