/*
 * Exposes the app's iParentMessageService under the raw MessageService type, so code asking for
 * the general service gets this one. get reads the provider each time, passes the value to
 * MessageModule.provideMessageService and rejects a null result.
 */
package hk.com.solderia.iparent.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.message.service.MessageService;

import javax.inject.Provider;

/**
 * Because this is the raw type, the generic arguments are dropped, and users of this binding work
 * with unchecked types.
 */
public final class MessageModule_ProvideMessageServiceFactory implements Factory<MessageService> {
  private final Provider<iParentMessageService> messageServiceProvider;

  public MessageModule_ProvideMessageServiceFactory(
      Provider<iParentMessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public MessageService get() {
    return provideMessageService(messageServiceProvider.get());
  }

  public static MessageModule_ProvideMessageServiceFactory create(
      Provider<iParentMessageService> messageServiceProvider) {
    return new MessageModule_ProvideMessageServiceFactory(messageServiceProvider);
  }

  public static MessageService provideMessageService(iParentMessageService messageServiceProvider) {
    return Preconditions.checkNotNullFromProvides(MessageModule.provideMessageService(messageServiceProvider));
  }
}
