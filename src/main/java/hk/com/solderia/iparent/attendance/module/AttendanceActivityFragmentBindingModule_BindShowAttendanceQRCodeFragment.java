package hk.com.solderia.iparent.attendance.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.fragments.ShowAttendanceQRCodeFragment;

/**
 * Installs the ShowAttendanceQRCodeFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment.ShowAttendanceQRCodeFragmentSubcomponent.class
)
public abstract class AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private AttendanceActivityFragmentBindingModule_BindShowAttendanceQRCodeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShowAttendanceQRCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowAttendanceQRCodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowAttendanceQRCodeFragmentSubcomponent extends AndroidInjector<ShowAttendanceQRCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowAttendanceQRCodeFragment> {}
  }
}
