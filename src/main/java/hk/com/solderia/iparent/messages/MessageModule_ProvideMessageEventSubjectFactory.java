/*
 * Supplies the message event subject from MessageModule and rejects a null result. It has no
 * dependencies, so one shared factory instance is created by the holder class on the first call to
 * create. get still calls the module method on every call.
 */
package hk.com.solderia.iparent.messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.MessageEvent;

import io.reactivex.subjects.PublishSubject;

public final class MessageModule_ProvideMessageEventSubjectFactory implements Factory<PublishSubject<MessageEvent<CenterRecord>>> {
  @Override
  public PublishSubject<MessageEvent<CenterRecord>> get() {
    return provideMessageEventSubject();
  }

  public static MessageModule_ProvideMessageEventSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublishSubject<MessageEvent<CenterRecord>> provideMessageEventSubject() {
    return Preconditions.checkNotNullFromProvides(MessageModule.provideMessageEventSubject());
  }

  private static final class InstanceHolder {
    private static final MessageModule_ProvideMessageEventSubjectFactory INSTANCE = new MessageModule_ProvideMessageEventSubjectFactory();
  }
}
