package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;

/**
 * Installs the SalesRecordFilterFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SalesModule_BindSalesRecordFilterFragment.SalesRecordFilterFragmentSubcomponent.class
)
public abstract class SalesModule_BindSalesRecordFilterFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SalesModule_BindSalesRecordFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SalesRecordFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SalesRecordFilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SalesRecordFilterFragmentSubcomponent extends AndroidInjector<SalesRecordFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SalesRecordFilterFragment> {}
  }
}
