/*
 * Supplies the parent-side display rules for the shared MessageService: which name and colour each
 * message, reply and compose screen shows, and which students may send. Sent messages are coloured
 * by the sending student's index in the student service, mapped through
 * ColorCode.MessageContactColor. Received messages use the student from getAssociateID() instead,
 * or black when isSingle() is true or no colour applies. Sent bubbles and sent replies take their
 * background from the colour scheme in systemInfoService, while received ones use fixed colour
 * resources. getAvailableSenders is the base list that geAvailableSender, getFirstAvailableStudent
 * and getSendMessageSenderColor filter or take from.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageContent;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.InboxMessageService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.message.service.OutboxMessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;

import io.reactivex.subjects.PublishSubject;

import j$.util.Objects;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class iParentMessageService extends MessageService<CenterRecord, ParentStudentRecord, iParentMessage> {

    /**
     * Package-private, so instances can only be created from this package, as MessageModule does.
     */
    iParentMessageService(CenterService<CenterRecord> centerService,
                          SystemInfoService<?> systemInfoService,
                          InboxMessageService<CenterRecord> inboxMessageService,
                          OutboxMessageService<CenterRecord> outboxMessageService,
                          BackendServerHttpCommunicationService communicationService,
                          AccountService<CenterRecord, ?> accountService,
                          InstructorService<CenterRecord> instructorService,
                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                          LanguageService languageService,
                          iParentMessageContactService messageContactService,
                          PublishSubject<MessageEvent<CenterRecord>> statusChangeSubject) {
        super(centerService, systemInfoService, inboxMessageService, outboxMessageService, communicationService,
                accountService, instructorService, studentService, languageService, messageContactService, statusChangeSubject);
    }

    @Override
    protected int getMessageTypeColor(Context context, MessageType messageType) {
        // Only MessageType.Important gets its own colour; every other type shares
        // R.color.message_type.
        return ContextCompat.getColor(context, messageType == MessageType.Important
                ? R.color.message_type_importent
                : R.color.message_type);
    }

    @Override
    protected String getSendingMessageSenderName(boolean loggedUserIsStaff, CenterRecord center, Locale locale, String defaultSender) {
        // Matches getSender() against students and uses that student's name, falling back to
        // defaultSender when no student matches. The staff flag, center and locale are not
        // consulted.
        return (String) getStudentName(getSender()).orElse(defaultSender);
    }

    @Override
    protected int getSenderColorOfReplyMessage(Context context, iParentMessage replyMessage) {
        // A null reply or a received reply gets the fixed sent_reply_sender_txt colour; only sent
        // replies are coloured by their student.
        if (Objects.nonNull(replyMessage) && replyMessage.getType() == AbstractMessage.Type.Sent) {
            return getSenderColor(context, replyMessage);
        }
        return ContextCompat.getColor(context, R.color.sent_reply_sender_txt);
    }

    @Override
    public int getReplyBarColor(Context context, iParentMessage replyMessage) {
        // replyMessage must be non-null here, because getType() is called on it directly without
        // the checks the neighbouring methods make.
        return replyMessage.getType() == AbstractMessage.Type.Sent
                ? getSenderColor(context, replyMessage)
                : ContextCompat.getColor(context, R.color.received_reply_message_bar);
    }

    @Override
    public int getReplyBGColor(Context context, iParentMessage replyMessage) {
        // There are three outcomes: the scheme colour for sent replies, a fixed colour for
        // received ones, and included_message_bg for a null reply or any other type.
        if (Objects.nonNull(replyMessage) && replyMessage.getType() == AbstractMessage.Type.Sent) {
            return systemInfoService.getColorScheme().getReplyContentBackground().getColor();
        }
        if (Objects.nonNull(replyMessage) && replyMessage.getType() == AbstractMessage.Type.Received) {
            return ContextCompat.getColor(context, R.color.received_reply_message_bg);
        }
        return ContextCompat.getColor(context, R.color.included_message_bg);
    }

    @Override
    protected String getSenderOfReplyMessage(CenterRecord center, iParentMessage replyMessage, Locale locale) {
        // Resolution order: a sent reply shows its student's name, or the raw sender when no
        // student matches. A received reply from the centre shows the localised centre name. Other
        // received senders containing "@", such as "tutor@x", are looked up as instructors and
        // fall back to the raw sender; anything else is shown as is.
        return replyMessage.getType() == AbstractMessage.Type.Sent
                ? (String) getStudentName(replyMessage.getSender()).orElse(replyMessage.getSender())
                : replyMessage.isSendByCenter()
                    ? LanguageUtils.getCenterName(center, locale)
                    : TextUtils.indexOf(replyMessage.getSender(), "@") != -1
                        ? (String) getInstructorName(replyMessage.getSender()).orElse(replyMessage.getSender())
                        : replyMessage.getSender();
    }

    @Override
    protected int getSenderColor(Context context, iParentMessage message) {
        int color;

        if (message.getType() == AbstractMessage.Type.Sent) {
            // A sender that is not a known student gives index -1, which is passed to
            // ColorCode.getColor unchanged; the colour chosen for -1 is up to ColorCode.
            int index = studentService.getStudent(message.getSender())
                    .mapToInt(child -> studentService.getIndexOfStudent(child))
                    .orElse(-1);
            color = ColorCode.getColor(ColorCode.MessageContactColor, index);
        } else {
            boolean single = studentService.isSingle();

            // Received messages are coloured by the associated student, not the sender. The
            // three-argument getColor receives Color.BLACK as its fallback, and a missing student
            // also ends in black.
            color = single
                    ? Color.BLACK
                    : studentService.getStudent(message.getAssociateID())
                            .mapToInt(child -> studentService.getIndexOfStudent(child))
                        .map(index -> ColorCode.getColor(ColorCode.MessageContactColor, index, Color.BLACK))
                            .orElse(Color.BLACK);
        }

        return color;
    }

    @Override
    protected MessageContent<iParentMessage> getMessageContent(Context context, CenterRecord center,
                                                               iParentMessage message, Locale locale,
                                                               Date today, DateFormat lastMessageTimeFormat,
                                                               DateFormat messageTimeFormat, DateFormat dateTimeFormat) {
        MessageContent<iParentMessage> messageContent = super.getMessageContent(context, center, message, locale,
                today, lastMessageTimeFormat, messageTimeFormat, dateTimeFormat);

        boolean single = studentService.isSingle();
        boolean isSent = message.getType() == AbstractMessage.Type.Sent;
        // A single-student account hides the sender name on sent messages. The channel label on
        // the next line is cleared for every message.
        if (isSent && single) {
            messageContent.setSender("");
        }
        messageContent.setMessageChannel("");
        if (isSent) {
            int index = studentService.getStudent(message.getSender())
                    .mapToInt(child -> studentService.getIndexOfStudent(child))
                    .orElse(-1);
            messageContent.setSenderColor(ColorCode.getColor(ColorCode.MessageContactColor, index));
        } else {
            // The filter drops the student when isSingle() is true, so the result falls to
            // orElse(Color.BLACK), matching the received branch of getSenderColor.
            messageContent.setSenderColor(studentService.getStudent(message.getAssociateID())
                    .filter(child -> !studentService.isSingle())
                    .mapToInt(child -> studentService.getIndexOfStudent(child))
                    .map(index -> ColorCode.getColor(ColorCode.MessageContactColor, index, Color.BLACK))
                    .orElse(Color.BLACK));
        }
        // Replaces whatever read status resource the superclass set.
        messageContent.setReadStatusRes(-1);

        return messageContent;
    }

    @Override
    protected int getSentMessageContentBGColor(Context context) {
        return systemInfoService.getColorScheme().getMessageBubbleBackground().getColor();
    }

    @Override
    protected int getMessageContentBGColor(Context context, iParentMessage message) {
        if (message.getType() == AbstractMessage.Type.Sent) {
            return systemInfoService.getColorScheme().getMessageBubbleBackground().getColor();
        }
        return ContextCompat.getColor(context, R.color.incoming_message);
    }

    public List<ParentStudentRecord> getAvailableSenders() {
        // Stream.ofNullable turns a null list from studentService into an empty result. Only
        // students with isSendMessage are kept, sorted by display name, and each one is logged at
        // debug level.
        return Stream.ofNullable(studentService.list())
                .filter(ParentStudentRecord::isSendMessage)
                .sorted(ComparatorCompat.comparing(LanguageUtils::getStudentName))
                .peek(student -> LOGGER.debug("Student[name={}, key={}]",
                        LanguageUtils.getStudentName(student), student.getStudentkey()))
                .toList();
    }

    public Optional<ParentStudentRecord> geAvailableSender(String studentKey) {
        // Rebuilds the whole sorted list on every call and returns the first student whose key is
        // equal. TextUtils.equals treats two nulls as equal, so a null studentKey matches a
        // student whose key is null.
        return Stream.ofNullable(getAvailableSenders())
                .filter(student -> TextUtils.equals(studentKey, student.getStudentkey()))
                .findFirst();
    }

    public Optional<ParentStudentRecord> getFirstAvailableStudent() {
        // Returns the first sender in name order, or an empty Optional when no student may send.
        return Stream.ofNullable(getAvailableSenders()).findFirst();
    }

    @Override
    protected int getSendMessageSenderColor(Context context) {
        // Falls back to index 0, so a chosen sender that is not an available sender gets the first
        // colour slot rather than black.
        int index = geAvailableSender(getSender())
                .mapToInt(student -> studentService.getIndexOfStudent(student))
                .orElse(0);
        return ColorCode.getColor(ColorCode.MessageContactColor, index);
    }

    @Override
    public MessageContent<iParentMessage> getSentMessageContent(Context context, MessageContactContent messageContactContent,
                                                                String message, String subjectText, List<AttachmentItem> attachments) {
        MessageContent<iParentMessage> messageContent = super.getSentMessageContent(context, messageContactContent,
                message, subjectText, attachments);
        // As in getMessageContent, a single-student account sends without a visible sender name.
        if (studentService.isSingle()) {
            messageContent.setSender("");
        }

        messageContent.setMessageChannel("");
        // Attaches a new iParentMessage stamped with the current time, so callers reading the
        // message item get a non-null item whose start time is when this content was built.
        iParentMessage messageItem = new iParentMessage();
        messageContent.setMessageItem(messageItem);
        messageItem.setMessageStartTime(new Date());
        return messageContent;
    }

}
