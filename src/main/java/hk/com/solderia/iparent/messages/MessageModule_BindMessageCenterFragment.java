package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MessageContactCenterFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MessageModule_BindMessageCenterFragment.MessageContactCenterFragmentSubcomponent.class
)
public abstract class MessageModule_BindMessageCenterFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MessageModule_BindMessageCenterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MessageContactCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactCenterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageContactCenterFragmentSubcomponent extends AndroidInjector<MessageContactCenterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactCenterFragment> {}
  }
}
