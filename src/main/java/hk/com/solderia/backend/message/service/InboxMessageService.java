package hk.com.solderia.backend.message.service;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Inject;

/**
 * Inbox side of the message services. MessageService holds it next to OutboxMessageService; the
 * inbox calls themselves (list, delete, mark as read) go through MessageService.
 */
public class InboxMessageService<C extends AbstractCenterRecord> {

    private final CenterService<C> centerService;
    private final AccountService<C, ?> accountService;
    private final BackendServerHttpCommunicationService communicationService;

    @Inject
    public InboxMessageService(CenterService<C> centerService,
                               AccountService<C, ?> accountService,
                               BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.communicationService = communicationService;
    }
}
