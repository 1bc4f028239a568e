package hk.com.solderia.iparent.pointandrewards;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the PointAndRewardActivity subcomponent. Its factory is keyed in the map by the
 * activity's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = PointAndRewardModule_BindPointAndRewardActivity.PointAndRewardActivitySubcomponent.class
)
public abstract class PointAndRewardModule_BindPointAndRewardActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private PointAndRewardModule_BindPointAndRewardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PointAndRewardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PointAndRewardActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PointAndRewardActivitySubcomponent extends AndroidInjector<PointAndRewardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointAndRewardActivity> {}
  }
}
