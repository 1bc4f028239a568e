package hk.com.solderia.iparent.messages;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installs the MessageContactDetailActivity subcomponent. Its factory is keyed in the map by the
 * activity's class, which is the key the dispatching injector uses to look it up.
 */
@dagger.Module(
    subcomponents = MessageModule_BindMessageContactDetailActivity.MessageContactDetailActivitySubcomponent.class
)
public abstract class MessageModule_BindMessageContactDetailActivity {
  /**
   * Never instantiated; the class is only read for its bindings.
   */
  private MessageModule_BindMessageContactDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MessageContactDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageContactDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MessageContactDetailActivitySubcomponent extends AndroidInjector<MessageContactDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageContactDetailActivity> {}
  }
}
