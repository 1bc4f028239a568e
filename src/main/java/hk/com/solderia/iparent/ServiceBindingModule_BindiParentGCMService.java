package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.helper.gcm.iParentGCMService;

/**
 * Installs the iParentGCMService subcomponent. Its factory is keyed in the map by the service's
 * class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = ServiceBindingModule_BindiParentGCMService.iParentGCMServiceSubcomponent.class
)
public abstract class ServiceBindingModule_BindiParentGCMService {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private ServiceBindingModule_BindiParentGCMService() {}

  @Binds
  @IntoMap
  @ClassKey(iParentGCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      iParentGCMServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface iParentGCMServiceSubcomponent extends AndroidInjector<iParentGCMService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<iParentGCMService> {}
  }
}
