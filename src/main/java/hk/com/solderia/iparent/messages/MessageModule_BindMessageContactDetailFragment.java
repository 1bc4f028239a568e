package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MessageContactDetailFragment subcomponent. Its factory is keyed in the map by the
 * fragment's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MessageModule_BindMessageContactDetailFragment.MessageContactDetailFragmentSubcomponent.class
)
public abstract class MessageModule_BindMessageContactDetailFragment {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MessageModule_BindMessageContactDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MessageContactDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageContactDetailFragmentSubcomponent extends AndroidInjector<MessageContactDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactDetailFragment> {}
  }
}
