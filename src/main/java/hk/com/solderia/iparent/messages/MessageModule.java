package hk.com.solderia.iparent.messages;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Singleton;

/**
 * The message screens, the contact and message services, and the one event subject both services
 * publish message status changes on.
 */
@dagger.Module
public abstract class MessageModule {

    @ContributesAndroidInjector
    abstract MessageContactCenterFragment bindMessageCenterFragment();

    @ContributesAndroidInjector
    abstract MessageContactDetailFragment bindMessageContactDetailFragment();

    @ContributesAndroidInjector
    abstract MessageContactDetailActivity bindMessageContactDetailActivity();

    @Provides
    @Singleton
    static PublishSubject<MessageEvent<CenterRecord>> provideMessageEventSubject() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    static iParentMessageContactService provideMessageContactService(IParentApplication application,
                                                                     CenterService<CenterRecord> centerService,
                                                                     BackendServerHttpCommunicationService communicationService,
                                                                     AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                                     ILocalization localization,
                                                                     SystemInfoService systemInfoService,
                                                                     InstructorService<CenterRecord> instructorService,
                                                                     StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                                     MessageContactRepository messageContactRepository,
                                                                     LastUpdateTimeRepository lastUpdateTimeRepository,
                                                                     PublishSubject<MessageEvent<CenterRecord>> messageStatusChangeSubject) {
        return new iParentMessageContactService(application, centerService, communicationService, accountService, localization,
                systemInfoService, instructorService, studentService, messageContactRepository, lastUpdateTimeRepository,
                messageStatusChangeSubject);
    }

    @Provides
    @Singleton
    static iParentMessageService provideiParentMessageService(CenterService<CenterRecord> centerService,
                                                              SystemInfoService systemInfoService,
                                                              InboxMessageService<CenterRecord> inboxMessageService,
                                                              OutboxMessageService<CenterRecord> outboxMessageService,
                                                              BackendServerHttpCommunicationService communicationService,
                                                              AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                              InstructorService<CenterRecord> instructorService,
                                                              StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                              LanguageService languageService,
                                                              iParentMessageContactService messageContactService,
                                                              PublishSubject<MessageEvent<CenterRecord>> messageStatusChangeSubject) {
        return new iParentMessageService(centerService, systemInfoService, inboxMessageService, outboxMessageService,
                communicationService, accountService, instructorService, studentService, languageService,
                messageContactService, messageStatusChangeSubject);
    }

    // The same parent message service, under the shared MessageService type.
    @Provides
    static MessageService provideMessageService(iParentMessageService messageServiceProvider) {
        return messageServiceProvider;
    }
}
