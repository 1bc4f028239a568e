package hk.com.solderia.iparent.sales;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;

/**
 * Installs the CouponRecordsFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = SalesModule_BindCouponRecordsFragment.CouponRecordsFragmentSubcomponent.class
)
public abstract class SalesModule_BindCouponRecordsFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private SalesModule_BindCouponRecordsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CouponRecordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CouponRecordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CouponRecordsFragmentSubcomponent extends AndroidInjector<CouponRecordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponRecordsFragment> {}
  }
}
