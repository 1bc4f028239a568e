package hk.com.solderia.iparent.myaccount;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MyAccountFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MyAccountModule_BindMyAccountFragment.MyAccountFragmentSubcomponent.class
)
public abstract class MyAccountModule_BindMyAccountFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MyAccountModule_BindMyAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {}
  }
}
