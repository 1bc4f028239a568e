/*
 * Keeps the selected centers' message contact list in step with the server and turns contact
 * records into display content for list screens. The no-argument and center-list
 * getMessageContactContent methods build a request carrying each center's last update time and
 * fetch the contacts. They store the response timestamp for each center, save the contacts locally
 * and read back the full local list for the selected centers. The constructor subscribes to the
 * shared message event subject, so a received message for a selected center runs that same
 * refresh. getNewMessageContactContent and the display overload of getMessageContactContent map
 * server records to MessageContactContent. The last two fields hold contacts chosen elsewhere and
 * are only stored and returned.
 */
package hk.com.solderia.backend.message.service;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.communication.MessageCommunicationService;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.communication.request.RetrieveNewContactListRequest;
import hk.com.solderia.backend.message.communication.response.RetrieveMessageContactListResponse;
import hk.com.solderia.backend.message.communication.response.RetrieveNewContactListResponse;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import j$.util.Objects;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MessageContactService<C extends AbstractCenterRecord, S extends ParentStudentRecord> {

    /**
     * The logger is named after the runtime class, so subclasses log under their own simple name.
     */
    protected Logger LOGGER = LoggerFactory.getLogger(getClass().getSimpleName());

    protected CustomBackendApplication application;
    protected CenterService<C> centerService;
    protected BackendServerHttpCommunicationService communicationService;
    protected AccountService<?, ?> accountService;
    protected ILocalization localization;
    protected SystemInfoService<?> systemInfoService;
    protected InstructorService<?> instructorService;
    protected StudentService<S, ?> studentService;
    protected MessageContactRepository messageContactRepository;
    protected LastUpdateTimeRepository lastUpdateTimeRepository;
    /**
     * Shared event stream. Only Receive events whose center list includes at least one selected
     * center start a refresh; each center is cast to C before the selection check.
     */
    protected PublishSubject<MessageEvent<C>> messageStatusChangeSubject;

    /**
     * Contact chosen by a caller. This class only stores it and returns it, and no other method
     * reads it.
     */
    private MessageContactContent selectContact;
    private MessageContactContent forwardMessageContact;

    public MessageContactService(CustomBackendApplication<C, S> application,
                                 CenterService<C> centerService,
                                 BackendServerHttpCommunicationService communicationService,
                                 AccountService<?, ?> accountService,
                                 ILocalization localization,
                                 SystemInfoService<?> systemInfoService,
                                 InstructorService<?> instructorService,
                                 StudentService<S, ?> studentService,
                                 MessageContactRepository messageContactRepository,
                                 LastUpdateTimeRepository lastUpdateTimeRepository,
                                 PublishSubject<MessageEvent<C>> messageStatusChangeSubject) {
        this.application = application;
        this.centerService = centerService;
        this.communicationService = communicationService;
        this.accountService = accountService;
        this.localization = localization;
        this.systemInfoService = systemInfoService;
        this.instructorService = instructorService;
        this.studentService = studentService;
        this.messageContactRepository = messageContactRepository;
        this.lastUpdateTimeRepository = lastUpdateTimeRepository;
        // The delay in the subscription below is computed once, when the service is built, not per
        // event. Every event for this instance waits the same whole number of seconds, from 0 to
        // 10. For example, a random value of 0.96 becomes 9.6 and rounds to 10. Each refresh logs
        // and swallows its own error, so one failed fetch does not end the subscription. Refreshes
        // run through flatMapCompletable, so they may overlap.
        this.messageStatusChangeSubject = messageStatusChangeSubject;

        // Refresh contacts after a random delay of 0-10 seconds when a message arrives for a selected center
        this.messageStatusChangeSubject
                .filter(event ->
                        event.getAction() == MessageEvent.Action.Receive &&
                                Stream.of(event.getCenterRecrods()).anyMatch(centerRecord -> centerService.isCenterSelected((C) centerRecord)))
                .doOnNext(event -> LOGGER.debug("Event={}", event))
                .delay(Math.round(Math.random() * 10), TimeUnit.SECONDS)
                .flatMapCompletable(event -> getMessageContactContent(event.getCenterRecrods()).ignoreElement()
                        .doOnError(e -> LOGGER.warn("Failed to refresh message contacts", e))
                        .onErrorComplete())
                .subscribe();
    }

    /**
     * Retrieves the new contacts of the selected centers from the server, sorted by contact name.
     */
    public Single<List<MessageContactContent>> retrieveNewContactList() {
        // The selected centers and the locale are read when this method is called, not when the
        // result arrives. The mapping and sorting use that locale even if it changes in the
        // meantime.
        final List<C> selectCenterRecords = centerService.getSelectCenterRecords();

        final RetrieveNewContactListRequest request = new RetrieveNewContactListRequest(selectCenterRecords,
                accountService.getUsername());
        // Parent apps send AppType.Parent and all others send AppType.Staff; see getAppType.
        request.setAppType(getAppType());

        Locale locale = localization.getLocale();
        // A null record list in the response becomes an empty list. Each record is mapped with
        // getNewMessageContactContent and sorted by contact name with a locale-aware sorter.
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveNewContactList(request)
                .map(RetrieveNewContactListResponse::getMessageContactRecords)
                .map(r -> Stream.ofNullable(r)
                        .map(messageContactRecord -> getNewMessageContactContent(messageContactRecord, locale))
                        .sorted(LanguageUtils.getSorter(MessageContactContent::getContactName, locale))
                        .toList())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * For callers with a prebuilt request. Unlike getMessageContactContent, the result is neither
     * saved nor reloaded locally, and no schedulers are applied here.
     */
    public Single<List<MessageContact>> retrieveMessageContactList(RetrieveMessageContactListRequest request) {
        return retrieveMessageContactList(request, null);
    }

    private Single<List<MessageContact>> retrieveMessageContactList(RetrieveMessageContactListRequest request,
                                                                    List<C> centerRecords) {
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveMessageContactList(request)
                .doOnSuccess(response -> {
                    // The timestamp is stored for the given centers the request was built from,
                    // or, when none are given, for the centers selected when the response
                    // arrives. The key "messagecontact"
                    // must match the key read when the request is built, or the next fetch starts
                    // from the wrong time.
                    final String timestampToBeStored = response.getTimestampToBeStored();
                    // A null center list yields no saves, and null entries are skipped. Every
                    // remaining center receives the same timestamp from this one response.
                    Stream.ofNullable(centerRecords != null ? centerRecords : centerService.getSelectCenterRecords())
                            .filter(Objects::nonNull)
                            .forEach(centerRecord -> lastUpdateTimeRepository
                                    .saveLastUpdateTime(centerRecord.getCenterkey(), "messagecontact", timestampToBeStored));
                })
                .map(RetrieveMessageContactListResponse::getMessageContacts);
    }

    /**
     * The record's center key must resolve to a center, because its key and name are read
     * directly. If a staff or student lookup finds nothing, the avatar, name and id stay unset,
     * but the message label is still set to the type's title.
     */
    protected MessageContactContent getNewMessageContactContent(MessageContactRecord messageContactRecord,
                                                                Locale locale) {
        final C center = centerService.getCenter(messageContactRecord.getCenterKey());
        final MessageContactContent newMessageContact = new MessageContactContent();
        newMessageContact.setMessageContact(messageContactRecord);
        newMessageContact.setCenterKey(center.getCenterkey());
        // When a single center is selected, the recipient name is left empty; otherwise it is the
        // center name in the given locale.
        newMessageContact.setRecipientName(centerService.isSelectSingleCenter() ?
                "" : LanguageUtils.getCenterName(center, locale));
        newMessageContact.setReceiptNameColorColor(R.color.gray_text_color);// 联系人名称颜色为灰色
        newMessageContact.setReadImg(-1);
        newMessageContact.setAttachmentTypes(messageContactRecord.getAttachmentTypesFromValue());
        if (messageContactRecord.getMessageContactType() == MessageContactType.Staff) {
            // This lookup is scoped to the record's center. The display overload's name lookup
            // uses the username alone.
            instructorService.getByUsername(center.getCenterkey(), messageContactRecord.getMessageContact())
                    .ifPresent(instructor -> {
                        newMessageContact.setContactAvatarUrl(ServerImageHelper.getInstructorImageURL(center, instructor));
                        newMessageContact.setContactName(LanguageUtils.getInstructor(instructor));
                        newMessageContact.setDefaultContactAvatar(R.drawable.ic_default_staff);
                        newMessageContact.setContactID(instructor.getUsername());
                    });

            newMessageContact.setMessage(localization.getTitle("Staff"));
        } else if (messageContactRecord.getMessageContactType() == MessageContactType.Center) {
            newMessageContact.setContactAvatarUrl(ServerImageHelper.getCenterAvatarURL(center));
            newMessageContact.setContactName(LanguageUtils.getCenterName(center, locale));
            newMessageContact.setDefaultContactAvatar(R.drawable.image_placeholder);
            newMessageContact.setMessage(localization.getTitle("Center"));
            // Center contacts have no person behind them, so their contact id is an empty string.
            newMessageContact.setContactID("");
        } else if (messageContactRecord.getMessageContactType() == MessageContactType.Student) {
            studentService.getStudent(messageContactRecord.getMessageContact())
                    .ifPresent(student -> {
                        newMessageContact.setContactAvatarUrl(ServerImageHelper.getStudentImageURL(center, student));
                        newMessageContact.setContactName(LanguageUtils.getStudentName(student));
                        newMessageContact.setDefaultContactAvatar(R.drawable.ic_boyimage);
                        newMessageContact.setContactID(student.getStudentid());
                    });
            newMessageContact.setMessage(localization.getTitle("Student"));
        } else {
            // Types other than Staff, Center and Student show the enum's text as the name and the
            // raw contact value as the message.
            newMessageContact.setContactName(messageContactRecord.getMessageContactType().toString());
            newMessageContact.setMessage(messageContactRecord.getMessageContact());
        }
        return newMessageContact;
    }

    /**
     * Only the iParent app maps to Parent; every other app maps to Staff.
     */
    protected AppType getAppType() {
        return systemInfoService.getAppType() == SystemInfoService.App.iParent ? AppType.Parent : AppType.Staff;
    }

    /**
     * Looks up by username alone, with no center key. The result may differ from the center-scoped
     * lookups used for avatars.
     */
    protected Optional<String> getInstructorName(String username) {
        return instructorService.getByUsername(username).map(LanguageUtils::getInstructor);
    }

    protected Optional<String> getStudentName(String username) {
        return studentService.getStudent(username).map(LanguageUtils::getStudentName);
    }

    /**
     * Builds one list row. For a staff or student contact not found locally, the avatar becomes a
     * URI for the bundled default drawable and the id is empty. The name falls back to the raw
     * contact value. The today date and the three formats come from the caller, so a whole list
     * can share them.
     */
    public MessageContactContent getMessageContactContent(Context context,
                                                          MessageContact messageContact,
                                                          Locale locale,
                                                          Date today,
                                                          DateFormat timeOnlyFormat,
                                                          DateFormat monthDayFormat,
                                                          DateFormat yearMonthDayFormat) {

        final C center = centerService.getCenter(messageContact.getCenterKey());

        final MessageContactContent messageContactContent = new MessageContactContent();
        messageContactContent.setCenterKey(center.getCenterkey());

        // Stays 0 for contact types other than Center, Staff and Student.
        int defaultAvatarId;
        if (messageContact.getMessageContactType() == MessageContactType.Center) {
            messageContactContent.setContactAvatarUrl(ServerImageHelper.getCenterAvatarURL(center));
            defaultAvatarId = R.drawable.image_placeholder;
        } else if (messageContact.getMessageContactType() == MessageContactType.Staff) {
            final int imageResId = R.drawable.ic_default_staff;
            defaultAvatarId = imageResId;
            instructorService.getByUsername(center.getCenterkey(), messageContact.getMessageContact())
                    .ifPresentOrElse(instructor -> {
                                messageContactContent.setContactAvatarUrl(ServerImageHelper.getInstructorImageURL(center, instructor));
                                messageContactContent.setContactID(instructor.getUsername());
                            },
                            () -> {
                                // Refers to the bundled drawable through a URI string, so the
                                // avatar field always holds a URL-like value.
                                messageContactContent.setContactAvatarUrl(ActivityUtils.getUriByResId(context, imageResId).toString());
                                messageContactContent.setContactID("");
                            });

        } else if (messageContact.getMessageContactType() == MessageContactType.Student) {
            final int imageResId = R.drawable.ic_boyimage;
            defaultAvatarId = imageResId;
            studentService.getStudent(messageContact.getMessageContact())
                    .ifPresentOrElse(student -> {
                                messageContactContent.setContactAvatarUrl(ServerImageHelper.getStudentImageURL(center, student));
                                messageContactContent.setContactID(student.getStudentid());
                            },
                            () -> {
                                messageContactContent.setContactAvatarUrl(ActivityUtils.getUriByResId(context, imageResId).toString());
                                messageContactContent.setContactID("");
                            });
        } else {
            messageContactContent.setContactAvatarUrl("");
            messageContactContent.setContactID("");
            defaultAvatarId = 0;
        }
        messageContactContent.setDefaultContactAvatar(defaultAvatarId);

        // Stays empty for types other than Center, Staff and Student.
        String receiptNameText = "";
        if (messageContact.getMessageContactType() == MessageContactType.Center) {
            receiptNameText = LanguageUtils.getCenterName(center, locale);
        } else if (messageContact.getMessageContactType() == MessageContactType.Staff) {
            // Looks up by username alone, while the avatar above uses a center-scoped lookup, so
            // the name and the avatar can come from different lookups.
            receiptNameText = getInstructorName(messageContact.getMessageContact()).orElse(messageContact.getMessageContact());
        } else if (messageContact.getMessageContactType() == MessageContactType.Student) {
            receiptNameText = getStudentName(messageContact.getMessageContact()).orElse(messageContact.getMessageContact());
        }
        messageContactContent.setContactName(receiptNameText);

        // A Chinese locale takes the Chinese text; any other locale takes the English text.
        String messageText = LanguageUtils.isChinese(locale) ? messageContact.getMessagechinese() : messageContact.getMessageenglish();
        if (TextUtils.isEmpty(messageText)) {
            // Only when the text is empty. A single Video attachment shows the "Video" title. Two
            // or more attachments show "Multiple attachments". No attachments, or one single type
            // outside the four cases, leaves the text as it was.
            if (messageContact.getAttachmentTypesFromValue().size() == 1) {
                switch (messageContact.getAttachmentTypesFromValue().get(0)) {
                    case Image:
                        messageText = localization.getTitle("Image");
                        break;
                    case Video:
                        messageText = localization.getTitle("Video");
                        break;
                    case PDF:
                        messageText = localization.getTitle("PDF");
                        break;
                    case Voice:
                        messageText = localization.getTitle("Voice");
                        break;
                }
            } else if (messageContact.getAttachmentTypesFromValue().size() > 1) {
                messageText = localization.getTitle("Multiple attachments");
            }
        }
        messageContactContent.setMessage(messageText);

        // Staff usernames contain '@'
        String staffId = "";
        // The sender is checked before the recipient. For example, sender "p1" and recipient
        // "s1@c" give the staff id "s1@c". If neither contains '@', the staff id and staff name
        // stay empty.
        if (!TextUtils.isEmpty(messageContact.getSender()) && messageContact.getSender().contains("@")) {
            staffId = messageContact.getSender();
        } else if (!TextUtils.isEmpty(messageContact.getRecipient()) && messageContact.getRecipient().contains("@")) {
            staffId = messageContact.getRecipient();
        }

        // The localized "TBD" title goes to LanguageUtils as the value to use when the
        // center-scoped instructor lookup comes back empty.
        String staffName = !TextUtils.isEmpty(staffId) ? LanguageUtils.getInstructorNameOrTBD(instructorService
                .getByUsername(center.getCenterkey(), staffId), localization.getTitle("TBD")) : "";
        messageContactContent.setStaffId(staffId);
        messageContactContent.setStaffName(staffName);

        // A message from earlier today shows only its time. One from an earlier day in the same
        // year shows month and day. Anything older shows the full date.
        messageContactContent.setMessageDate(DateUtils.isSameDate(messageContact.getMessagestarttime(), today) ?
                timeOnlyFormat.format(messageContact.getMessagestarttime()) :
                DateUtils.isSameYear(messageContact.getMessagestarttime(), today) ?
                        monthDayFormat.format(messageContact.getMessagestarttime()) :
                        yearMonthDayFormat.format(messageContact.getMessagestarttime()));
        messageContactContent.setReadImg(-1);
        messageContactContent.setAttachmentTypes(messageContact.getAttachmentTypesFromValue());
        messageContactContent.setUnReadCount(messageContact.getUnreadCount());
        messageContactContent.setMessageContact(messageContact);
        return messageContactContent;
    }

    /**
     * Each center carries its own last update time, so centers last fetched at different moments
     * each resume from their own point. The center databases are made distinct and joined with
     * commas; centers in databases "a", "b" and "a" give "a,b".
     */
    protected RetrieveMessageContactListRequest getRetrieveMessageContactListRequest(List<C> centerRecords) {
        final String username = accountService.getUsername();
        final String centerDBs = Stream.of(centerRecords)
                .map(AbstractCenterRecord::getCenterdb).distinct()
                .collect(Collectors.joining(","));
        final RetrieveMessageContactListRequest.CenterKey[] centerKeys = Stream.of(centerRecords)
                .map(centerRecord -> {
                    final RetrieveMessageContactListRequest.CenterKey centerKey = new RetrieveMessageContactListRequest.CenterKey();
                    centerKey.setCenterKey(centerRecord.getCenterkey());
                    centerKey.setLastUpdateTime(lastUpdateTimeRepository.getLastUpdateTime(centerRecord.getCenterkey(),
                            "messagecontact"));
                    return centerKey;
                })
                .toArray(RetrieveMessageContactListRequest.CenterKey[]::new);
        final AppType appType = getAppType();
        return new RetrieveMessageContactListRequest(appType, username, centerDBs, centerKeys);
    }

    /**
     * The result is the whole local list for the centers selected at emission time, not just the
     * fetched contacts. If saving or listing throws, the just-fetched list is returned instead, so
     * the caller never sees that error.
     */
    private Single<List<MessageContact>> saveAndloadMessageContact(List<MessageContact> messageContacts) {
        return Single.<List<MessageContact>>create(emitter -> {
            try {
                messageContactRepository.save(messageContacts);
                final List<C> selectCenterRecords = centerService.getSelectCenterRecords();
                emitter.onSuccess(messageContactRepository.list(selectCenterRecords));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).onErrorReturn(e -> messageContacts).compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Saves one contact. No schedulers are applied, so it runs wherever the subscriber runs it.
     */
    public Completable update(MessageContact messageContact) {
        return Completable.fromAction(() -> messageContactRepository.save(Collections.singletonList(messageContact)));
    }

    /**
     * Reads only local storage. An exception thrown inside the emitter lambda reaches the
     * subscriber through onError, and no schedulers are applied.
     */
    public Single<List<MessageContact>> loadLocalData() {
        return Single.create(emitter -> {
            final List<C> selectCenterRecords = centerService.getSelectCenterRecords();
            emitter.onSuccess(messageContactRepository.list(selectCenterRecords));
        });
    }

    /**
     * Clears only the centers selected at subscription time; other centers' stored contacts
     * remain.
     */
    public Completable clearMessageContact() {
        return Completable.create(emitter -> {
            final List<C> selectCenterRecords = centerService.getSelectCenterRecords();
            messageContactRepository.clear(selectCenterRecords);
            emitter.onComplete();
        });
    }

    /**
     * Retrieves the message contacts of the selected centers from the server, saves them locally
     * and returns the locally stored contacts.
     */
    public Single<List<MessageContact>> getMessageContactContent() {
        final List<C> selectCenterRecords = centerService.getSelectCenterRecords();

        return getMessageContactContent(selectCenterRecords);
    }

    /**
     * The request, with its last update times, is built when this method is called. The new
     * timestamp is saved for exactly these centers, and then the contacts are saved and the local
     * list reloaded.
     */
    public Single<List<MessageContact>> getMessageContactContent(List<C> selectCenterRecords) {
        RetrieveMessageContactListRequest request = getRetrieveMessageContactListRequest(selectCenterRecords);

        return retrieveMessageContactList(request, selectCenterRecords)
                .flatMap(messageContacts -> saveAndloadMessageContact(messageContacts));
    }

    public MessageContactContent getSelectContact() {
        return selectContact;
    }

    public void setSelectContact(MessageContactContent selectContact) {
        this.selectContact = selectContact;
    }

    /**
     * Like the selected contact, this value is only stored and returned here.
     */
    public MessageContactContent getForwardMessageContact() {
        return forwardMessageContact;
    }

    public void setForwardMessageContact(MessageContactContent forwardMessageContact) {
        this.forwardMessageContact = forwardMessageContact;
    }

}
