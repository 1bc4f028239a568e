package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import hk.com.solderia.iparent.attendance.module.AttendanceActivityFragmentBindingModule;

/**
 * Installs the AttendanceActivity subcomponent. Its factory is keyed in the map by the activity's
 * class, which is the key the dispatching injector uses to look it up. The subcomponent also
 * installs AttendanceActivityFragmentBindingModule, whose bindings exist only for this activity.
 */
@dagger.Module(
    subcomponents = ActivityBindingModule_BindAttendanceActivity.AttendanceActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindAttendanceActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ActivityBindingModule_BindAttendanceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AttendanceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AttendanceActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AttendanceActivityFragmentBindingModule.class)
  public interface AttendanceActivitySubcomponent extends AndroidInjector<AttendanceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendanceActivity> {}
  }
}
