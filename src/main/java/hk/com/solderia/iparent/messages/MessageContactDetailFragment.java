/*
 * Shows one message conversation in the parent app and decides which of the parent's students
 * sends new messages. onAttach builds the localization once the injected services are present.
 * load runs the inherited loading; when that completes, it picks a sender from the conversation's
 * messages and pushes that student's avatar, voice option and hint into the editor through
 * setAvatar. The current sender key is state held by messageService: setAvatar and the sender
 * dialog write it, and the dialog reads it to mark the current choice. Video attachments, sending
 * and the view-more actions depend on flags of the conversation's center and of the students.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.iparent.iParentMessage;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.message.AbstractMessageContactDetailFragment;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.items.MessageItem;
import hk.com.solderia.ischool.widget.message.items.OnClickViewMoreListener;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class MessageContactDetailFragment
        extends AbstractMessageContactDetailFragment<IParentApplication, CenterRecord, ParentStudentRecord, iParentMessage>
        implements OnBackCallback {

    /**
     * Injected fields are package-private so the members injector in this package can assign them
     * directly. They are null until injection runs, and onAttach and everything after it rely on
     * injection having happened first.
     */
    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    iParentMessageService messageService;

    @Inject
    iParentMessageContactService messageContactService;

    @Inject
    LanguageService languageService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Set in onAttach and returned by getLocalization; it is null before the fragment is attached.
     */
    private ILocalization localization;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The center key is resolved each time the localization asks for it, not once here. It is
        // the selected contact's center key when a contact is selected, otherwise the globally
        // selected center key. orElse evaluates centerService.getSelectCenterKey() on every call,
        // even when a contact exists.
        this.localization = new Localization(
                languageService,
                () -> Optional.ofNullable(
                        messageContactService.getSelectContact()
                )
                        .map(MessageContactContent::getCenterKey)
                        .orElse(
                                centerService.getSelectCenterKey()
                        )
        );
    }

    @Override
    protected MessageService<CenterRecord, ParentStudentRecord, iParentMessage> getMessageService() {
        return this.messageService;
    }

    @Override
    protected MessageContactService<CenterRecord, ParentStudentRecord> getMessageContactService() {
        return this.messageContactService;
    }

    @Override
    protected CenterService<CenterRecord> getCenterService() {
        return this.centerService;
    }

    @Override
    protected OkHttpClient getOKHttpClient() {
        return this.okHttpClient;
    }

    @Override
    protected FileType.IFileType getIFileType() {
        // Video from the camera or the gallery is allowed only when the conversation's center
        // enables video messages and also lets parents send them; enableVideo true with
        // parent-send false gives false. Every other file type is allowed.
        return fileType -> {
            if (fileType == FileType.CameraVideo || fileType == FileType.VideoGallery) {
                CenterRecord center = getMessageContactCenter();
                return center.isEnableVideoMessage() && center.isEnableParentSendVideoMessage();
            }
            return true;
        };
    }

    @Override
    public ILocalization getLocalization() {
        return this.localization;
    }

    @Override
    protected Completable load() {
        // Sender selection runs only after the inherited load completes, so messageItems and the
        // available senders are already filled when it reads them.
        return super.load()
                .doOnComplete(() -> {
                    CenterRecord center = getMessageContactCenter();
                    // The sender picker is wired up only when there is a choice; with one sender
                    // or none, the else branch just shows the first available student.
                    if (this.messageService.getAvailableSenders().size() > 1) {
                        // This is assigned before any setAvatar call below because setAvatar hands
                        // this.avatarOnClickListener to the editor. Reversing the order would give
                        // the editor the previous listener.
                        this.avatarOnClickListener = view -> {
                            final RecyclerViewBottomSheetDialog<ParentStudentRecord> dialog = new RecyclerViewBottomSheetDialog<>(
                                    this.activity,
                                    R.drawable.message_type_filter_divider,
                                    this.systemInfoService.getColorScheme().getMessageBubbleBackground().getColor()
                            );
                            dialog.getRecyclerView().setBackgroundColor(this.systemInfoService.getColorScheme().getMessageBubbleBackground().getColor());
                            dialog.setTitle(getLocalization().getTitle("Sender"));
                            final List<CheckableImageItem<ParentStudentRecord>> items = new ArrayList<>();
                            ParentStudentRecord selected = null;
                            // Builds one checkable row per available sender, with the student's
                            // server image, a boy or girl placeholder chosen from the student, and
                            // the localized name. It remembers the row whose key matches the
                            // current sender so that row can be shown as checked.
                            for (final ParentStudentRecord student : this.messageService.getAvailableSenders()) {
                                CheckableImageItem<ParentStudentRecord> item = new CheckableImageItem<>(
                                        this.requestManager,
                                        student,
                                        ServerImageHelper.getStudentImageURL(
                                                this.activity,
                                                center,
                                                student,
                                                ServerImageHelper.getPlaceholderImage(
                                                        student,
                                                        R.drawable.ic_boyimage,
                                                        R.drawable.ic_girlimage
                                                )
                                        ),
                                        R.drawable.ic_boyimage,
                                        LanguageUtils.getStudentName(student)
                                );
                                item.setRadius(0);
                                items.add(item);
                                // TextUtils.equals treats two nulls as equal, so while no sender
                                // is set, only a student whose key is also null would be marked.
                                if (TextUtils.equals(this.messageService.getSender(), student.getStudentkey())) {
                                    selected = student;
                                }
                            }
                            dialog.setItems(
                                    items,
                                    selected,
                                    (RecyclerViewBottomSheetDialog.Listener<ParentStudentRecord>) selectedItem -> {
                                        // Choosing a row stores the new sender key, then setAvatar
                                        // refreshes the avatar, voice option and hint and stores
                                        // the same key again.
                                        this.messageService.setSender(selectedItem.getStudentkey());
                                        this.setAvatar(this.binding.messageEditor, center, selectedItem);
                                    }
                            );
                            dialog.show();
                        };

                        // This fallback selects the first available student as the sender, with
                        // its avatar.
                        final Runnable runnable = () -> this.messageService.getFirstAvailableStudent()
                                .ifPresent(student -> {
                                    LOGGER.debug("Select First Available Student[name={}, key={}] as Sender", LanguageUtils.getStudentName(student), student.getStudentkey());
                                    this.setAvatar(this.binding.messageEditor, center, student);
                                });
                        // With no message items (null or an empty list) the fallback runnable
                        // runs; otherwise the chosen message decides which student sends.
                        Optional.ofNullable(
                                this.messageItems
                        )
                                .filterNot(List::isEmpty)
                                .ifPresentOrElse(
                                        items -> {
                                            // Prefer the first non-broadcast message to decide the sender
                                            MessageItem<?, iParentMessage> item = Stream.of(items)
                                                    .filter(i -> !i.getMessageContent().getMessageItem().isBroadcastMessageFlag())
                                                    .findFirst()
                                                    .orElse(items.get(0));
                                            iParentMessage i = item.getMessageContent().getMessageItem();
                                            LOGGER.debug("Message[key={}, type={}, sender={}, received={}, associateid={}]", i.getInboxMessageKey(), i.getType(), i.getSender(), i.getRecipient(), i.getAssociateID());
                                            final Consumer<ParentStudentRecord> consumer = student -> this.setAvatar(
                                                    this.binding.messageEditor,
                                                    center,
                                                    student
                                            );
                                            // When the center sent or received the message, the
                                            // associate id is looked up among the available
                                            // senders. For example, a Sent message with
                                            // isSendByCenter true is matched by getAssociateID,
                                            // not by getSender. If nothing matches, the fallback
                                            // picks the first available student.
                                            if ((i.getType() == AbstractMessage.Type.Sent && i.isSendByCenter()) || (i.getType() == AbstractMessage.Type.Received && i.isReceivedByCenter())) {
                                                LOGGER.debug("Select Sender with associateid={}", i.getAssociateID());
                                                this.messageService.geAvailableSender(i.getAssociateID())
                                                        .ifPresentOrElse(consumer, runnable);
                                            } else if (i.getType() == AbstractMessage.Type.Sent) {
                                                LOGGER.debug("Select Sender with sender={}", i.getSender());
                                                this.messageService.geAvailableSender(i.getSender())
                                                        .ifPresentOrElse(consumer, runnable);
                                            } else if (i.getType() == AbstractMessage.Type.Received) {
                                                LOGGER.debug("Select Sender with associateid={}", i.getAssociateID());
                                                this.messageService.geAvailableSender(i.getAssociateID())
                                                        .ifPresentOrElse(consumer, runnable);
                                            } else {
                                                Optional.empty().orElse(runnable);
                                            }
                                        },
                                        runnable
                                );
                    } else {
                        // With at most one sender there is no picker, and the first available
                        // student, if any, becomes the sender.
                        this.messageService.getFirstAvailableStudent()
                                .ifPresent(student -> this.setAvatar(this.binding.messageEditor, center, student));
                    }
                });
    }

    @Override
    protected void setMessageEditor(@NonNull MessageEditor messageEditor) {
        super.setMessageEditor(messageEditor);
        // When isEnableSendMessage is false the whole editor is hidden, and its avatar and voice
        // controls go with it.
        messageEditor.setVisibility(this.isEnableSendMessage() ? View.VISIBLE : View.GONE);
        messageEditor.setActiveColor(this.systemInfoService.getColorScheme().getMainColor().getColor());
    }

    /**
     * Makes the student the current sender in messageService and shows them in the editor. It uses
     * the same image URL and placeholder rules as the sender picker.
     */
    private void setAvatar(final @NonNull MessageEditor messageEditor, final @NonNull CenterRecord center, final @NonNull ParentStudentRecord student) {
        String url = ServerImageHelper.getStudentImageURL(
                this.activity,
                center,
                student,
                ServerImageHelper.getPlaceholderImage(
                        student,
                        R.drawable.ic_boyimage,
                        R.drawable.ic_girlimage
                )
        );
        LOGGER.debug("Select Student[name={}, key={}, url={}] as Sender", LanguageUtils.getStudentName(student), student.getStudentkey(), url);
        this.messageService.setSender(student.getStudentkey());
        // Passes whatever avatarOnClickListener holds at this moment, which is why load assigns
        // the listener first.
        messageEditor.setAvatar(url, this.avatarOnClickListener);
        // Voice recording needs both center flags; if either is false, voice is disabled.
        messageEditor.setEnableVoice(center.isEnableVoiceMessage() && center.isEnableParentSendVoiceMessage());
        // With several students, the hint names the sender by putting the student's first name
        // into the %@1 slot of the localized "Message as %@1" title. With a single student the
        // hint is cleared, so an earlier name cannot stay behind.
        if (!this.studentService.isSingle()) {
            messageEditor.setHint(
                    this.localization.getTitle(
                            "Message as %@1",
                            student.getFirstname()
                    )
            );
        } else {
            messageEditor.setHint("");
        }
    }

    @Override
    protected OnClickViewMoreListener<iParentMessage> getOnClickViewMoreListener() {
        // Each tap builds a fresh action sheet. The listener keeps position and content, so the
        // chosen action applies to the tapped message.
        return (position, content) -> {
            LOGGER.info("onClick viewMore");
            final iParentMessage item = content.getMessageItem();
            final RecyclerViewBottomSheetDialog<String> dialog = new RecyclerViewBottomSheetDialog<>(
                    this.activity,
                    R.color.gray_divider,
                    ContextCompat.getColor(this.activity, R.color.clear_color),
                    -1
            );
            dialog.setTitle(getLocalization().getTitle("Action"));
            final List<CheckableImageItem<String>> items = new ArrayList<>();
            // The plain strings "Reply" and "Delete" are the item values matched in the listener
            // below, while the localized titles are only displayed; renaming one side without the
            // other breaks the match.
            if (this.isEnableSendMessage()) {
                items.add(new CheckableImageItem<>(null, "Reply", null, -1, this.getLocalization().getTitle("Reply")));
            }
            if (this.isEnableDeleteMessage(item)) {
                items.add(new CheckableImageItem<>(null, "Delete", null, -1, this.getLocalization().getTitle("Delete")));
            }
            dialog.setItems(
                    items,
                    null,
                    (RecyclerViewBottomSheetDialog.Listener<String>) action -> {
                        if ("Delete".equals(action)) {
                            this.onDeleteMessage(position, item);
                        } else if ("Reply".equals(action)) {
                            this.onReplyMessage(content);
                        }
                    }
            );
            dialog.show();
        };
    }

    @Override
    protected boolean isEnableSendMessage() {
        // Sending needs the center's parent-send flag and the send permission of the first
        // available student; when there is no available student the result is false.
        if (this.getMessageContactCenter().isEnableParentSendMessage()) {
            return Boolean.TRUE.equals(
                    this.messageService.getFirstAvailableStudent()
                            .map(ParentStudentRecord::isSendMessage)
                            .orElse(false)
            );
        }
        return false;
    }

    @Override
    protected boolean isEnableDeleteMessage(@NonNull iParentMessage message) {
        return true;
    }
}
