package hk.com.solderia.backend.message.service;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.communication.MessageCommunicationService;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageListRequest;
import hk.com.solderia.backend.message.communication.request.UpdateInboxMessageRequest;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContactRecord;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.MessagePhoto;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.data.OutboxCategory;
import hk.com.solderia.backend.message.data.RecipientItem;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MessageService<C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage> {
    public static final String SENDER_CENTER = "Center";
    /**
     * The logger is named after the runtime subclass, not MessageService.
     */
    protected Logger LOGGER = LoggerFactory.getLogger(getClass().getSimpleName());
    protected CenterService<C> centerService;
    protected SystemInfoService<?> systemInfoService;
    protected InboxMessageService<C> inboxMessageService;
    protected OutboxMessageService<C> outboxMessageService;
    protected BackendServerHttpCommunicationService communicationService;
    protected AccountService<C, ?> accountService;
    protected InstructorService<C> instructorService;
    protected StudentService<S, C> studentService;
    protected LanguageService languageService;
    protected MessageContactService<C, S> messageContactService;
    private final PublishSubject<MessageEvent<C>> messageSubject;
    private final Disposable disposable;
    private MessageType filterMessageType;
    private OutboxCategory filterOutboxCatgory;
    private String sender;
    private boolean isBroadcast;
    private MessageContent<M> replyMessageContent;
    private MessageContent<M> selectMessageContent;

    protected MessageService(CenterService<C> centerService, SystemInfoService<?> systemInfoService,
                             InboxMessageService<C> inboxMessageService,
                             OutboxMessageService<C> outboxMessageService, BackendServerHttpCommunicationService communicationService,
                             AccountService<C, ?> accountService, InstructorService<C> instructorService, StudentService<S, C> studentService,
                             LanguageService languageService, MessageContactService<C, S> messageContactService, PublishSubject<MessageEvent<C>> messageSubject) {
        this.centerService = centerService;
        this.systemInfoService = systemInfoService;
        this.inboxMessageService = inboxMessageService;
        this.outboxMessageService = outboxMessageService;
        this.communicationService = communicationService;
        this.accountService = accountService;
        this.instructorService = instructorService;
        this.studentService = studentService;
        this.languageService = languageService;
        this.messageContactService = messageContactService;
        this.messageSubject = messageSubject;
        filterMessageType = MessageType.All;
        filterOutboxCatgory = OutboxCategory.ALL;


        // This subscription only logs events. It is disposed in finalize.
        disposable = messageSubject.subscribe(centerRecordMessageEvent -> LOGGER.debug("Receive Event={}", centerRecordMessageEvent));
    }

    public Optional<String> getInstructorName(String username) {
        return instructorService.getByUsername(username).map(LanguageUtils::getInstructor);
    }

    public Optional<String> getStudentName(String studentNumber) {
        return studentService.getStudent(studentNumber).map(LanguageUtils::getStudentName);
    }


    public Function<String, String> getSentFormat() {
        // e.g. "Alice" becomes "@Alice".
        return x -> String.format("@%s", x);
    }

    public Function<String, String> getReceivedFormat() {
        // e.g. "Alice" becomes "Alice:".
        return x -> String.format("%s:", x);
    }

    /**
     * Picking a new contact leaves broadcast mode and drops any pending reply target.
     */
    public void selectNewContact(MessageContactContent messageContactContent) {
        messageContactService.setSelectContact(messageContactContent);
        setBroadcast(false);
        replyMessageContent = null;
    }

    public boolean isBroadcast() {
        return isBroadcast;
    }

    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    public MessageContent<M> getSelectMessageContent() {
        return selectMessageContent;
    }

    public void setSelectMessageContent(MessageContent<M> selectMessageContent) {
        this.selectMessageContent = selectMessageContent;
    }

    public MessageContent<M> getReplyMessageContent() {
        return replyMessageContent;
    }

    public void setReplyMessageContent(MessageContent<M> replyMessageContent) {
        this.replyMessageContent = replyMessageContent;
    }

    /**
     * Forwarding needs both a selected message and a forward target.
     */
    public boolean isForwardMessage() {
        return Objects.nonNull(selectMessageContent) && Objects.nonNull(messageContactService.getForwardMessageContact());
    }

    /**
     * A forward target with no selected message means the user came back from the forward screen.
     */
    public boolean isBackFromForwardMessage() {
        return Objects.isNull(selectMessageContent) && Objects.nonNull(messageContactService.getForwardMessageContact());
    }

    protected Single<List<M>> getMessages(RetrieveMessageListRequest requset) {
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveMessageList(requset)
                .map(list -> Stream.ofNullable(list).map(x -> (M) x).toList());
    }

    protected AppType getAppType() {
        // Every app type other than iParent is treated as Staff.
        return systemInfoService.getAppType() == SystemInfoService.App.iParent ? AppType.Parent : AppType.Staff;
    }

    public Single<List<M>> getMessages(MessageContactRecord messageContactRecord) {
        // A null record yields an empty list without any request.
        return Optional.ofNullable(messageContactRecord)
                .map(record -> {
                    C centerRecord = centerService.getCenter(record.getCenterKey());
                    // A null contact is sent as an empty string.
                    String messageContact = Optional.ofNullable(record).map(MessageContactRecord::getMessageContact).orElse("");
                    return getMessages(new RetrieveMessageListRequest(centerRecord, accountService.getUsername(), messageContact, getAppType(), record.getMessageContactType()));
                }).orElse(Single.just(new ArrayList<>()));

    }

    public Single<List<MessageContent<M>>> getMessages(Context context, MessageContactRecord messageContactRecord, String TimeFullString, String TimeYearString, String TimeString) {
        Locale locale = languageService.getLocale();
        Date today = new Date();
        SimpleDateFormat TimeFullSDF = new SimpleDateFormat(TimeFullString, locale);
        SimpleDateFormat TimeYearSDF = new SimpleDateFormat(TimeYearString, locale);
        SimpleDateFormat TimeSDF = new SimpleDateFormat(TimeString, locale);
        return getMessages(messageContactRecord)
                .map(abstractMessages -> {
                    Map<Integer, List<MessageContent<M>>> idMessageMap = new HashMap<>();
                    List<MessageContent<M>> result = new ArrayList<>();
                    long unreadCount = Stream.ofNullable(abstractMessages)
                            .filter(M::isUnread)
                            .count();
                    int count = 0;
                    // The unread divider goes in front of the first read message met after every
                    // unread one has been counted. With U, U, R, R and unreadCount 2, one "2
                    // unread" entry lands before the first R. count is reset to 0 and never
                    // reaches unreadCount again, so at most one divider is added. If no read
                    // message follows the last unread one, no divider appears.
                    for (int i = 0; i < abstractMessages.size(); i++) {
                        M abstractMessage = abstractMessages.get(i);
                        C centerRecord = centerService.getCenter(abstractMessage.getCenterKey());
                        if (abstractMessage.isUnread()) {
                            if (count < unreadCount) {
                                count++;
                            }
                        } else {
                            if (count == unreadCount && unreadCount != 0) {
                                MessageContent<M> unreadMessage = new MessageContent<>();
                                unreadMessage.setDirection(MessageContent.Direction.UNREAD);
                                // The singular or plural title key is picked by the count, which
                                // is passed as the argument for "%@1".
                                unreadMessage.setMessage(unreadCount == 1 ? languageService.getTitle(centerRecord.getCenterkey(),
                                        "%@1 UNREAD MESSAGE", String.valueOf(unreadCount)) : languageService.getTitle(centerRecord.getCenterkey(), "%@1 UNREAD MESSAGES", String.valueOf(unreadCount)));
                                result.add(unreadMessage);
                                count = 0;
                            }
                        }
                        MessageContent<M> messageContent = getMessageContent(context, centerRecord, abstractMessage, locale, today, TimeFullSDF, TimeYearSDF, TimeSDF);
                        // A replyToMessageKey of 0 means the message is no reply. Otherwise it is
                        // filed under the key of the message it answers, so the original can be
                        // linked when it turns up later in the list.
                        if (abstractMessage.getReplyToMessageKey() != 0) {
                            int id = abstractMessage.getReplyToMessageKey();
                            List<MessageContent<M>> messageMessages;
                            if (idMessageMap.containsKey(id)) {
                                messageMessages = idMessageMap.get(id);
                            } else {
                                messageMessages = new ArrayList<>();
                                idMessageMap.put(id, messageMessages);
                            }
                            if (Objects.nonNull(messageMessages))
                                messageMessages.add(messageContent);
                        }
                        // position is the index this message takes in result, which counts the
                        // unread divider when it has been added.
                        int position = result.size();
                        // A reply preview is attached only to replies already filed under this
                        // message's outbox key. Replies that come after their original in the
                        // fetched order are never linked.
                        Stream.of(idMessageMap)
                                .filter(value -> value.getKey() == abstractMessage.getOutboxMessageKey())
                                .forEach(integerListEntry -> {
                                    MessageContent<M> replyMessagesContent = getReplyMessageContent(context, centerRecord, abstractMessage, locale);
                                    replyMessagesContent.setPosition(position);
                                    Stream.of(integerListEntry.getValue()).forEach(messageMessagesContent -> messageMessagesContent.setReplyMessage(replyMessagesContent));
                                });
                        result.add(messageContent);
                    }
                    return result;
                });
    }

    protected String getReplyMessage(Context context, C centerRecord, M abstractMessage, Locale locale) {
        String message;

        if (LanguageUtils.isChinese(locale)) {
            message = abstractMessage.getMessageChinese();
        } else {
            message = abstractMessage.getMessageEnglish();
        }
        if (TextUtils.isEmpty(message)) {
            for (String x : new String[]{abstractMessage.getMessageChinese(), abstractMessage.getMessageEnglish()}) {

                if (!TextUtils.isEmpty(x)) {
                    message = x;
                    break;
                }
            }
        }
        // getMessagePhotos() must not be null here, since size() is called before any
        // null-tolerant stream.
        int photoSize = abstractMessage.getMessagePhotos().size();
        String icon = "";
        String messageName = "";
        // If several type flags are true on one attachment, the last check wins: video over voice
        // over PDF over image. Two or more attachments always show the generic attachment icon.
        if (photoSize == 1) {
            MessagePhoto messagePhoto = abstractMessage.getMessagePhotos().get(0);
            if (messagePhoto.isImage()) {
                icon = context.getString(R.string.ic_photo);
                messageName = languageService.getTitle(centerRecord.getCenterkey(), "Image");
            }
            if (messagePhoto.isPDF()) {
                icon = context.getString(R.string.ic_pdf);
                messageName = languageService.getTitle(centerRecord.getCenterkey(), "PDF");
            }
            if (messagePhoto.isVoice()) {
                icon = context.getString(R.string.ic_voice);
                messageName = languageService.getTitle(centerRecord.getCenterkey(), "Voice");
            }
            if (messagePhoto.isVideo()) {
                icon = context.getString(R.string.ic_video);
                messageName = languageService.getTitle(centerRecord.getCenterkey(), "Video");
            }
        } else if (abstractMessage.getMessagePhotos().size() > 1) {
            icon = context.getString(R.string.ic_attachment);
            messageName = languageService.getTitle(centerRecord.getCenterkey(), "Multiple attachments");
        }
        // The icon goes in front of the text. When there is no text, the localized type name
        // stands in for it, e.g. a single PDF with no text gives the PDF icon followed by the
        // "PDF" title.
        if (!TextUtils.isEmpty(icon)) {
            if (TextUtils.isEmpty(message)) {
                message = String.format("%s %s", icon, messageName);
            } else {
                message = String.format("%s %s", icon, message);
            }
        }
        return message;
    }

    /**
     * Null input gives null. Otherwise the preview is rebuilt from the message's own center.
     */
    public MessageContent<M> getSentReplyMessageContent(Context context, MessageContent<M> replyMessageContent1) {
        if (replyMessageContent1 != null) {
            M message = replyMessageContent1.getMessageItem();
            C centerRecord = centerService.getCenter(message.getCenterKey());
            MessageContent<M> replyMessageContent = getReplyMessageContent(context, centerRecord, message, languageService.getLocale());
            // The included background colour is taken with a null message, so every
            // getReplyBGColor override must accept null.
            replyMessageContent.setIncludedBgColor(getReplyBGColor(context, null));
            return replyMessageContent;
        }
        return null;
    }

    protected MessageContent<M> getReplyMessageContent(Context context, C centerRecord, M abstractMessage, Locale locale) {
        MessageContent<M> replyMessageContent = new MessageContent<>();
        replyMessageContent.setMessageItem(abstractMessage);
        String name = getSenderOfReplyMessage(centerRecord, abstractMessage, locale);

        replyMessageContent.setSender(name);
        replyMessageContent.setBgColor(getReplyBGColor(context, abstractMessage));
        replyMessageContent.setSenderColor(getSenderColorOfReplyMessage(context, abstractMessage));

        replyMessageContent.setIncludedBarColor(getReplyBarColor(context, abstractMessage));
        replyMessageContent.setIncludedBgColor(getReplyBGColor(context, abstractMessage));
        String message = getReplyMessage(context, centerRecord, abstractMessage, locale);
        replyMessageContent.setMessage(message);

        LOGGER.debug("ReplyMessage sender={} message={} BG={} Bar={}", name, message, replyMessageContent.getIncludedBgColor(), replyMessageContent.getIncludedBarColor());
        replyMessageContent.setPhotos(Stream.ofNullable(abstractMessage.getMessagePhotos()).map(messagePhoto -> {
            String PhotoUrl = ServerImageHelper.getMessagePhoto(centerRecord, messagePhoto);
            MessageContentAttachment messageContentAttachment = new MessageContentAttachment();
            messageContentAttachment.setPhotoUrl(PhotoUrl);
            messageContentAttachment.setFileType(messagePhoto.getFileType());
            messageContentAttachment.setThumbnail(ServerImageHelper.getMessageThumbnail(centerRecord, messagePhoto));
            messageContentAttachment.setPdfFileName(messagePhoto.getFilename());
            messageContentAttachment.setUri(false);
            messageContentAttachment.setHeight(messagePhoto.getHeight());
            messageContentAttachment.setWidth(messagePhoto.getWidth());
            return messageContentAttachment;
        }).toList());
        return replyMessageContent;
    }

    protected abstract int getReplyBarColor(Context context, M abstractMessage);

    protected abstract String getSenderOfReplyMessage(C centerRecord, M abstractMessage, Locale locale);

    protected abstract int getSenderColorOfReplyMessage(Context context, M abstractMessage);

    protected abstract int getReplyBGColor(Context context, M abstractMessage);

    protected abstract int getMessageContentBGColor(Context context, M abstractMessage);

    protected abstract int getMessageTypeColor(Context context, MessageType type);

    protected abstract int getSendMessageSenderColor(Context context);

    protected abstract int getSenderColor(Context context, M abstractMessage);

    protected String getSenderName(C centerRecord, M abstractMessage, Locale locale) {
        String name = "";
        if (abstractMessage.getType() == AbstractMessage.Type.Sent) {
            if (isBroadcast()) {
                name = abstractMessage.isSendByCenter() ?
                        LanguageUtils.getCenterName(centerRecord, locale) :
                        abstractMessage.getSender();
            } else {
                if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
                    // A parent with a single student gets an empty sender name. The name is only
                    // shown to tell several students apart.
                    if (!studentService.isSingle()) {
                        // The associate ID is tried as a student number first, then the sender,
                        // and the raw sender string is used last.
                        name = getStudentName(abstractMessage.getAssociateID()).orElseGet(() ->
                                getStudentName(abstractMessage.getSender()).orElse(
                                        abstractMessage.getSender()));
                    }
                } else {
                    name = abstractMessage.isSendByCenter() ?
                            LanguageUtils.getCenterName(centerRecord, locale) :
                            TextUtils.equals(abstractMessage.getSender(), accountService.getUsername()) ?
                                    languageService.getTitle(centerRecord.getCenterkey(), "You") :
                                    getInstructorName(abstractMessage.getSender()).orElse(
                                            abstractMessage.getSender());
                }
            }

        } else {
            // Any message that is not Sent is named here. Group messages use the "Name:" form, all
            // others the "@Name" form.
            if (abstractMessage.getRecipientType() == MessageContactType.Group) {
                name = abstractMessage.isSendByCenter() ?
                        Optional.of(LanguageUtils.getCenterName(centerRecord, locale)).map(getReceivedFormat()).orElse(
                                abstractMessage.getSender()) :
                        getInstructorName(abstractMessage.getSender()).map(getReceivedFormat()).orElse(abstractMessage.getSender());
            } else {
                if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {

                    if (!studentService.isSingle()) {
                        // If the student is not found, this falls back to this service's own
                        // sender field, not to the message's sender.
                        name = studentService.getStudent(abstractMessage.getAssociateID()).map(LanguageUtils::getStudentName).map(getSentFormat()).orElse(getSender());
                    }
                } else {
                    name = abstractMessage.isReceivedByCenter() ?
                            Optional.of(LanguageUtils.getCenterName(centerRecord, locale)).map(getSentFormat()).orElse("") :
                            instructorService.getByUsername(abstractMessage.getRecipient()).map(LanguageUtils::getInstructor).map(getSentFormat()).orElse("");
                }

            }

        }
        return name;
    }

    protected MessageContent<M> getMessageContent(Context context, C centerRecord, M abstractMessage, Locale locale, Date today, DateFormat TimeFullSDF, DateFormat TimeYearSDF, DateFormat TimeSDF) {
        boolean broadcast = isBroadcast();

        MessageContent<M> messageContent = new MessageContent<M>();
        messageContent.setDeletable(isDeleteMessage(abstractMessage));
        messageContent.setMessageItem(abstractMessage);
        if (abstractMessage.getType() == AbstractMessage.Type.Sent) {
            messageContent.setDirection(MessageContent.Direction.SENT);
        } else if (abstractMessage.getType() == AbstractMessage.Type.Received) {
            messageContent.setDirection(MessageContent.Direction.RECEIVED);
        } else if (broadcast) {
            // A message that is neither Sent nor Received is turned into Sent on the message
            // object itself, but only in broadcast mode. This must happen before the colour and
            // sender-name calls below, which branch on the type. Outside broadcast mode the
            // direction is left unset.
            abstractMessage.setType(AbstractMessage.Type.Sent);
            messageContent.setDirection(MessageContent.Direction.SENT);
        }
        messageContent.setBgColor(getMessageContentBGColor(context, abstractMessage));
        String name = getSenderName(centerRecord, abstractMessage, locale);
        messageContent.setSender(name);

        messageContent.setSenderColor(getSenderColor(context, abstractMessage));

        String message;


        if (LanguageUtils.isChinese(locale)) {
            message = abstractMessage.getMessageChinese();
        } else {
            message = abstractMessage.getMessageEnglish();
        }
        if (TextUtils.isEmpty(message)) {
            for (String x : new String[]{abstractMessage.getMessageChinese(), abstractMessage.getMessageEnglish()}) {

                if (!TextUtils.isEmpty(x)) {
                    message = x;
                    break;
                }
            }

        }
        messageContent.setMessage(message);
        // Audio is chosen only for exactly one attachment whose file type is "audio". Any other
        // non-empty set, PDFs and videos included, is shown as Photo.
        if (abstractMessage.getMessagePhotos().isEmpty()) {
            messageContent.setType(MessageContent.Type.Text);
        } else if (abstractMessage.getMessagePhotos().size() == 1
                && "audio".equals(abstractMessage.getMessagePhotos().get(0).getFileType())) {
            messageContent.setType(MessageContent.Type.Audio);
        } else {
            messageContent.setType(MessageContent.Type.Photo);
        }
        // A timestamp from today uses TimeSDF, one from this year uses TimeYearSDF, and anything
        // older uses TimeFullSDF.
        messageContent.setDate(DateUtils.isSameDate(abstractMessage.getMessageStartTime(), today) ?
                TimeSDF.format(abstractMessage.getMessageStartTime()) :
                DateUtils.isSameYear(abstractMessage.getMessageStartTime(), today) ?
                        TimeYearSDF.format(abstractMessage.getMessageStartTime()) :
                        TimeFullSDF.format(abstractMessage.getMessageStartTime()));

        MessageType messageType = abstractMessage.getMessageType();
        messageContent.setMessageTypeColor(getMessageTypeColor(context, messageType));
        // When the enum is null, the raw message type string is used as the title key.
        // getMessageTypeColor above may therefore receive null.
        messageContent.setMessageType(languageService.getTitle(centerRecord.getCenterkey(), Objects.isNull(messageType) ? abstractMessage.getMessagetype() : messageType.toString()));
        messageContent.setPhotos(Stream.ofNullable(abstractMessage.getMessagePhotos()).map(messagePhoto -> {
            String PhotoUrl = ServerImageHelper.getMessagePhoto(centerRecord, messagePhoto);
            MessageContentAttachment messageContentAttachment = new MessageContentAttachment();
            messageContentAttachment.setPhotoUrl(PhotoUrl);
            messageContentAttachment.setFileType(messagePhoto.getFileType());
            messageContentAttachment.setThumbnail(ServerImageHelper.getMessageThumbnail(centerRecord, messagePhoto));
            messageContentAttachment.setPdfFileName(messagePhoto.getFilename());
            messageContentAttachment.setUri(false);
            messageContentAttachment.setHeight(messagePhoto.getHeight());
            messageContentAttachment.setWidth(messagePhoto.getWidth());
            return messageContentAttachment;
        }).toList());
        return messageContent;

    }

    public PublishSubject<MessageEvent<C>> getMessageSubject() {
        return messageSubject;
    }

    public MessageType getFilterMessageType() {
        return filterMessageType;
    }

    public void setFilterMessageType(MessageType filterMessageType) {
        this.filterMessageType = filterMessageType;
    }

    public OutboxCategory getFilterOutboxCatgory() {
        return filterOutboxCatgory;
    }

    public void setFilterOutboxCatgory(OutboxCategory filterOutboxCatgory) {
        this.filterOutboxCatgory = filterOutboxCatgory;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelectCenterAsSender() {
        // The comparison is case-sensitive against "Center".
        return SENDER_CENTER.equals(getSender());
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    protected abstract String getSendingMessageSenderName(boolean selectCenterKeyAsSender, C centerRecord, Locale locale, String username);

    public Completable sendMessage(Context context, C center, Channel channel, MessageType messageType, List<RecipientItem> recipientItems, List<String> unaccount, String sender, String subSender, String message, List<AttachmentItem> attachmentItems) {
        // The same text is passed for both message arguments. The reply key is the replied
        // message's outbox key as a string, or "" when no reply is selected.
        return outboxMessageService.addMessage(context, center, channel, accountService.getUsername(), sender, message, message, attachmentItems, new Date(), messageType.toString(), recipientItems, unaccount, subSender, false, false, null, isBroadcast(), Optional.ofNullable(replyMessageContent).map(replyMessage -> replyMessage.getMessageItem().getOutboxMessageKey()).map(String::valueOf).orElse("")).doOnComplete(() -> {
            // The Send event is pushed only after the outbox add completes, and never on error.
            MessageEvent<C> messageEvent = new MessageEvent<C>();
            messageEvent.setCenterRecrods(Collections.singletonList(center));
            messageEvent.setAction(MessageEvent.Action.Send);
            messageEvent.setType(MessageEvent.Type.IndividualMessage);
            messageEvent.setAppStatus(MessageEvent.AppStatus.Foreground);
            messageEvent.setMessage(message);
            messageSubject.onNext(messageEvent);
        });
    }

    public Completable sendMessage(Context context, MessageContactRecord messageContactRecord, Channel channel, String message, List<AttachmentItem> attachmentItems) {
        C centerRecord = centerService.getCenter(messageContactRecord.getCenterKey());
        RecipientItem recipientItem = new RecipientItem();
        // Lead and any other type get no group or recipient on the item, though subSender still
        // names them. Center contacts go to the staff group with the fixed recipient "center".
        if (messageContactRecord.getMessageContactType() == MessageContactType.Group) {
            recipientItem.setGroup("staffgroup");
            recipientItem.setRecipient(messageContactRecord.getMessageContact());
        } else if (messageContactRecord.getMessageContactType() == MessageContactType.Student) {
            recipientItem.setGroup("student");
            recipientItem.setRecipient(messageContactRecord.getMessageContact());
        } else if (messageContactRecord.getMessageContactType() == MessageContactType.Staff) {
            recipientItem.setGroup("staff");
            recipientItem.setRecipient(messageContactRecord.getMessageContact());
        } else if (messageContactRecord.getMessageContactType() == MessageContactType.Center) {
            recipientItem.setGroup("staff");
            recipientItem.setRecipient("center");
        }
        // The selected sender "Center" is sent to the server as lowercase "center".
        String sender = isSelectCenterAsSender() ? "center" : getSender();

        String subSender;
        // Switching on a null contact type throws, so messageContactRecord and its type must be
        // non-null.
        switch (messageContactRecord.getMessageContactType()) {
            case Student:
                subSender = "Student";
                break;
            case Staff:
            case Center:
                subSender = "Staff";
                break;
            case Group:
                subSender = "Group";
                break;
            case Lead:
                subSender = "Lead";
                break;
            default:
                subSender = "";
        }

        return sendMessage(context, centerRecord, channel, MessageType.General, Collections.singletonList(recipientItem), new ArrayList<>(), sender, subSender, message, attachmentItems);

    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the logging subscription made in the constructor.
        RxUtils.finalize(disposable);
        super.finalize();
    }

    @SafeVarargs
    public final Completable delete(M... messages) {
        // Messages are grouped by center key and their inbox keys joined with commas, with one
        // request per center. Keys 5 and 9 in center A and 3 in center B give "5,9" and "3".
        // concat runs the requests one after another, and the first failure stops the rest.
        return Completable.concat(
                Stream.ofNullable(Stream.ofNullable(messages)
                        .collect(Collectors.groupingBy(M::getCenterKey,
                                Collectors.mapping(message -> String.valueOf(message.getInboxMessageKey()),
                                        Collectors.joining(",")))))
                        .map(e -> {
                            C centerRecord = centerService.getCenter(e.getKey());
                            UpdateInboxMessageRequest body = new UpdateInboxMessageRequest(centerRecord, e.getValue());
                            body.setAction("Delete");
                            body.setAppType(systemInfoService.getAppType() == SystemInfoService.App.iParent ? "parent" : "staff");
                            return communicationService.createService(MessageCommunicationService.class)
                                    .updateInboxMessage(body).ignoreElement();
                        })
                        .toList()).compose(RxUtils.applyCompletableSchedulers())
                .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable))
                .doOnComplete(() -> {
                    // The event fires only after every center's request has completed. It holds
                    // one center entry per message, so duplicates are possible. An empty argument
                    // sends no request but still emits a Delete event with no centers.
                    MessageEvent<C> messageEvent = new MessageEvent<>();
                    messageEvent.setCenterRecrods(Stream.of(messages).map(AbstractMessage::getCenterKey).map(centerKey -> centerService.getCenter(centerKey)).collect(Collectors.toList()));
                    messageEvent.setAction(MessageEvent.Action.Delete);
                    messageEvent.setType(MessageEvent.Type.IndividualMessage);
                    messageEvent.setAppStatus(MessageEvent.AppStatus.Foreground);
                    messageEvent.setMessage("");
                    messageSubject.onNext(messageEvent);
                });
    }

    /**
     * Builds the local bubble shown while a send is in progress. It uses local URIs (setUri(true))
     * and a loading read-status icon, and takes the reply currently selected.
     */
    public MessageContent<M> getSentMessageContent(Context context, MessageContactContent messageContactContent, String dateFormat, String message, List<AttachmentItem> attachmentItems) {

        SimpleDateFormat messageTime = new SimpleDateFormat(dateFormat, languageService.getLocale());
        C C = centerService.getCenter(messageContactContent.getCenterKey());
        MessageContent<M> messageContent = new MessageContent<>();
        messageContent.setBgColor(getSentMessageContentBGColor(context));
        String sender = getSendingMessageSenderName(isSelectCenterAsSender(), C, languageService.getLocale(), accountService.getUsername());
        messageContent.setSender(sender);
        messageContent.setSenderColor(getSendMessageSenderColor(context));
        messageContent.setDirection(MessageContent.Direction.SENT);
        messageContent.setMessageChannel(languageService.getTitle(C.getCenterkey(), "App"));
        // attachmentItems must not be null here, because isEmpty() is called before the
        // null-tolerant stream below.
        if (attachmentItems.isEmpty()) {
            messageContent.setType(MessageContent.Type.Text);

        } else if (attachmentItems.size() == 1 && attachmentItems.get(0).isAudio()) {

            messageContent.setType(MessageContent.Type.Audio);


        } else {

            messageContent.setType(MessageContent.Type.Photo);

        }

        messageContent.setMessage(message);
        messageContent.setPhotos(Stream.ofNullable(attachmentItems).map(attachmentItem -> {

            MessageContentAttachment messageContentAttachment = new MessageContentAttachment();
            messageContentAttachment.setPhotoUrl(attachmentItem.getUri().toString());
            messageContentAttachment.setFileType(attachmentItem.getFileType());
            messageContentAttachment.setThumbnail(attachmentItem.getUri().toString());
            messageContentAttachment.setUri(true);
            messageContentAttachment.setAngle(attachmentItem.getAngle());
            messageContentAttachment.setPdfFileName(PhotoStorageUtils.getFileName(context, attachmentItem.getUri()));
            int[] sizes;
            if (attachmentItem.isImage() || attachmentItem.isVideo()) {
                sizes = BitmapUtils.getBitmapSize(context.getContentResolver(), attachmentItem.getUri());
            } else if (attachmentItem.isAudio()) {

                // For audio both size slots hold the duration in seconds. blockingGet blocks the
                // calling thread until the duration is read.
                int value = (int) MediaUtil.getDuration(context, attachmentItem.getUri()).blockingGet().getSeconds();
                sizes = new int[]{value, value};
            } else {
                // Files that are neither image, video nor audio get a size of 0 by 0.
                sizes = new int[]{0, 0};
            }
            messageContentAttachment.setWidth(sizes[0]);
            messageContentAttachment.setHeight(sizes[1]);
            return messageContentAttachment;
        }).toList());
        MessageType messageType = MessageType.General;
        messageContent.setMessageTypeColor(getMessageTypeColor(context, messageType));

        messageContent.setMessageType(languageService.getTitle(C.getCenterkey(), messageType.toString()));
        messageContent.setDate(messageTime.format(new Date()));
        messageContent.setReadStatusRes(R.drawable.ic_loading);
        messageContent.setReplyMessage(replyMessageContent);
        return messageContent;
    }

    /**
     * Only messages sent over the app channels by the logged-in user can be deleted.
     */
    public boolean isDeleteMessage(M message) {
        if (message.getChannel() == Channel.APP || message.getChannel() == Channel.APP_SMS) {
            return TextUtils.equals(message.getSender(), accountService.getUsername());
        }
        return false;
    }

    public String validate(Context context, AttachmentItem it, ILocalization localization) {
        return outboxMessageService.validate(context, it, localization);
    }

    public Completable markAsUnread(MessageContact messageContact) {
        C centerRecord = centerService.getCenter(messageContact.getCenterKey());
        MessageContactType selectMessageContactType = messageContact.getMessageContactType();
        String selectMessageContact = messageContact.getMessageContact();
        // The count is changed on the caller's object as soon as this method runs, not on
        // subscription, and stays changed if the request fails. The local store is updated only
        // after the server call completes.
        messageContact.setUnreadCount(-1);
        return outboxMessageService.updateOutboxMessage(centerRecord, getAppType(), "markasunread",
                        selectMessageContactType, selectMessageContact)
                .andThen(messageContactService.update(messageContact));

    }

    public Completable markAsRead(MessageContact messageContact) {
        C centerRecord = centerService.getCenter(messageContact.getCenterKey());
        MessageContactType selectMessageContactType = messageContact.getMessageContactType();
        String selectMessageContact = messageContact.getMessageContact();
        // As with markAsUnread, the local count is zeroed before the server call, and local
        // persistence follows only on success.
        messageContact.setUnreadCount(0);
        return outboxMessageService.updateOutboxMessage(centerRecord, getAppType(), "markasread",
                        selectMessageContactType, selectMessageContact).andThen(messageContactService.update(messageContact));
    }

    protected abstract int getSentMessageContentBGColor(Context context);
}
