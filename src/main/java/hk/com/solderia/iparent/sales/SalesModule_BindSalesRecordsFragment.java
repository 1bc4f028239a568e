package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;

/**
 * Installs the SalesRecordsFragment subcomponent. Its factory is keyed in the map by the fragment's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SalesModule_BindSalesRecordsFragment.SalesRecordsFragmentSubcomponent.class
)
public abstract class SalesModule_BindSalesRecordsFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SalesModule_BindSalesRecordsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SalesRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SalesRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SalesRecordsFragmentSubcomponent extends AndroidInjector<SalesRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SalesRecordsFragment> {}
  }
}
