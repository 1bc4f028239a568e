package hk.com.solderia.iparent.classschedule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.ClassScheduleFragment;

/**
 * Installs the ClassScheduleFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ClassScheduleModule_BindClassScheduleFragment.ClassScheduleFragmentSubcomponent.class
)
public abstract class ClassScheduleModule_BindClassScheduleFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ClassScheduleModule_BindClassScheduleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ClassScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ClassScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ClassScheduleFragmentSubcomponent extends AndroidInjector<ClassScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClassScheduleFragment> {}
  }
}
