package hk.com.solderia.iparent.attendance.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.fragments.CameraScanCodeFragment;

/**
 * Installs the CameraScanCodeFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment.CameraScanCodeFragmentSubcomponent.class
)
public abstract class AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private AttendanceActivityFragmentBindingModule_BindCameraScanCodeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraScanCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraScanCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CameraScanCodeFragmentSubcomponent extends AndroidInjector<CameraScanCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraScanCodeFragment> {}
  }
}
