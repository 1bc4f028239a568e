package hk.com.solderia.iparent.classschedule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ClassScheduleFilterFragment;

/**
 * Installs the ClassScheduleFilterFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ClassScheduleModule_BindClassScheduleFilterFragment.ClassScheduleFilterFragmentSubcomponent.class
)
public abstract class ClassScheduleModule_BindClassScheduleFilterFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ClassScheduleModule_BindClassScheduleFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ClassScheduleFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClassScheduleFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ClassScheduleFilterFragmentSubcomponent extends AndroidInjector<ClassScheduleFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassScheduleFilterFragment> {}
  }
}
