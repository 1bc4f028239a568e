package hk.com.solderia.iparent.enrollment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.EnrollmentRecordDetailViewFragment;

/**
 * Installs the EnrollmentRecordDetailViewFragment subcomponent. Its factory is keyed in the map by
 * the fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = EnrollmentModule_BindEnrollmentRecordDetailViewFragment.EnrollmentRecordDetailViewFragmentSubcomponent.class
)
public abstract class EnrollmentModule_BindEnrollmentRecordDetailViewFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private EnrollmentModule_BindEnrollmentRecordDetailViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EnrollmentRecordDetailViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EnrollmentRecordDetailViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EnrollmentRecordDetailViewFragmentSubcomponent extends AndroidInjector<EnrollmentRecordDetailViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnrollmentRecordDetailViewFragment> {}
  }
}
