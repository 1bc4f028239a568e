/*
 * Registers a subcomponent factory for ChangePasswordFragment in Dagger's injector map, keyed by
 * the fragment's class. AndroidSupportInjection.inject looks this key up to build the subcomponent
 * that fills the fragment's fields.
 */
package hk.com.solderia.iparent.myaccount;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MyAccountModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class
)
public abstract class MyAccountModule_BindChangePasswordFragment {
  /**
   * The private constructor means the class only carries module declarations and is never
   * instantiated.
   */
  private MyAccountModule_BindChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
