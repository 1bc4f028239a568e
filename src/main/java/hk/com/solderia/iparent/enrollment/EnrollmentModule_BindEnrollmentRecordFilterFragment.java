package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordFilterFragment;

/**
 * Installs the EnrollmentRecordFilterFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = EnrollmentModule_BindEnrollmentRecordFilterFragment.EnrollmentRecordFilterFragmentSubcomponent.class
)
public abstract class EnrollmentModule_BindEnrollmentRecordFilterFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private EnrollmentModule_BindEnrollmentRecordFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EnrollmentRecordFilterFragmentSubcomponent extends AndroidInjector<EnrollmentRecordFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordFilterFragment> {}
  }
}
