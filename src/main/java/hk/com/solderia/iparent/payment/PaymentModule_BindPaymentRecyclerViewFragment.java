package hk.com.solderia.iparent.payment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the PaymentRecyclerViewFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = PaymentModule_BindPaymentRecyclerViewFragment.PaymentRecyclerViewFragmentSubcomponent.class
)
public abstract class PaymentModule_BindPaymentRecyclerViewFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private PaymentModule_BindPaymentRecyclerViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentRecyclerViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentRecyclerViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentRecyclerViewFragmentSubcomponent extends AndroidInjector<PaymentRecyclerViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentRecyclerViewFragment> {}
  }
}
