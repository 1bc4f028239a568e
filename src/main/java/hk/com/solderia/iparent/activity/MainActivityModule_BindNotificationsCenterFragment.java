package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.NotificationsCenterFragment;

/**
 * Installs the NotificationsCenterFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MainActivityModule_BindNotificationsCenterFragment.NotificationsCenterFragmentSubcomponent.class
)
public abstract class MainActivityModule_BindNotificationsCenterFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MainActivityModule_BindNotificationsCenterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationsCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsCenterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationsCenterFragmentSubcomponent extends AndroidInjector<NotificationsCenterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsCenterFragment> {}
  }
}
