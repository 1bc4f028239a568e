package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;

/**
 * Installs the EnrollmentRecordsFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = EnrollmentModule_BindEnrollmentRecordsFragment.EnrollmentRecordsFragmentSubcomponent.class
)
public abstract class EnrollmentModule_BindEnrollmentRecordsFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private EnrollmentModule_BindEnrollmentRecordsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EnrollmentRecordsFragmentSubcomponent extends AndroidInjector<EnrollmentRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordsFragment> {}
  }
}
