package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.StudentListFragment;

/**
 * Installs the StudentListFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = FragmentBindingModule_BindStudentListFragment.StudentListFragmentSubcomponent.class
)
public abstract class FragmentBindingModule_BindStudentListFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private FragmentBindingModule_BindStudentListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StudentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StudentListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface StudentListFragmentSubcomponent extends AndroidInjector<StudentListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StudentListFragment> {}
  }
}
