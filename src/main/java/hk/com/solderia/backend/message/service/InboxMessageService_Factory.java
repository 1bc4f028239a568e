/*
 * Supplies InboxMessageService instances through Dagger's Factory interface. The three providers
 * given at construction are each asked for a value on every get(), and those values go to
 * newInstance, which calls the service constructor. create is the static way to build the factory.
 * newInstance can be called directly when the dependencies are already in hand.
 */
package hk.com.solderia.backend.message.service;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class InboxMessageService_Factory<C extends AbstractCenterRecord> implements Factory<InboxMessageService<C>> {
  private final Provider<CenterService<C>> centerServiceProvider;

  private final Provider<AccountService<C, ?>> accountServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public InboxMessageService_Factory(Provider<CenterService<C>> centerServiceProvider,
      Provider<AccountService<C, ?>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public InboxMessageService<C> get() {
    // Every call queries all three providers again, so whether two services share a dependency
    // depends only on what each provider returns.
    return newInstance(centerServiceProvider.get(), accountServiceProvider.get(), communicationServiceProvider.get());
  }

  public static <C extends AbstractCenterRecord> InboxMessageService_Factory<C> create(
      Provider<CenterService<C>> centerServiceProvider,
      Provider<AccountService<C, ?>> accountServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new InboxMessageService_Factory<>(centerServiceProvider, accountServiceProvider, communicationServiceProvider);
  }

  public static <C extends AbstractCenterRecord> InboxMessageService<C> newInstance(
      CenterService<C> centerService, AccountService<C, ?> accountService,
      BackendServerHttpCommunicationService communicationService) {
    return new InboxMessageService<>(centerService, accountService, communicationService);
  }
}
