/*
 * Builds multipart form requests for outbox messages and sends each one through the
 * updateOutboxMessage call of MessageCommunicationService; a separate method queries read status.
 * addMessage and updateMessage both go through saveMessage. saveMessage first checks PDF
 * attachments with validate, then writes the text fields, indexed recipient and class-key parts,
 * and one file part per attachment. Every request body is built inside Single.create, so no file
 * is read and no request is sent until the returned Single or Completable is subscribed. Each form
 * carries the center's db name and key and the postaction updateoutboxmessage2; the action field
 * says what the server should do.
 */
package hk.com.solderia.backend.message.service;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.annimon.stream.Stream;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.request.AppType;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.istaff.CenterRecord;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.communication.MessageCommunicationService;
import hk.com.solderia.backend.message.communication.request.RetrieveReadMessageStatusRequest;
import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.MessageReadStatus;
import hk.com.solderia.backend.message.data.OutboxMessage;
import hk.com.solderia.backend.message.data.RecipientItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.backend.util.bitmap.BitmapUtils;
import hk.com.solderia.backend.util.media.MediaUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import j$.time.Duration;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type parameter ties the center records taken from CenterService to the ones passed to
 * AccountService and to the public methods, so a caller cannot mix center types.
 */
public class OutboxMessageService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(OutboxMessageService.class);
    private final CenterService<C> centerService;
    private final AccountService<C, ?> accountService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;
    private final com.shockwave.pdfium.PdfiumCore pdfiumCore;

    /**
     * Holds the message being viewed or edited, for callers that use the getter and setter; the
     * request methods below take their message and key as parameters instead of reading this
     * field.
     */
    private OutboxMessage mOutboxMessage;
    /**
     * Holds a chosen hot-news expiry date between screens; saveMessage and
     * updateMessageHotNewsSetting use the date passed to them, not this field.
     */
    private Date hotNewsExpiryDate;

    public OutboxMessageService(final CenterService<C> centerService,
                                final AccountService<C, ?> accountService,
                                final LanguageService languageService,
                                final BackendServerHttpCommunicationService communicationService,
                                final PdfiumCore pdfiumCore) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.languageService = languageService;
        this.communicationService = communicationService;
        this.pdfiumCore = pdfiumCore;
    }

    public OutboxMessage getOutboxMessage() {
        return mOutboxMessage;
    }

    public void setOutboxMessage(final OutboxMessage pOutboxMessage) {
        this.mOutboxMessage = pOutboxMessage;
    }

    public Date getHotNewsExpiryDate() {
        return hotNewsExpiryDate;
    }

    public void setHotNewsExpiryDate(final Date pHotNewsExpiryDate) {
        this.hotNewsExpiryDate = pHotNewsExpiryDate;
    }

    /**
     * Looks up the full center record by the message's center key, because the request needs more
     * than the key alone. It then asks the server which recipients have read the message. The
     * server call is made only when the Single is subscribed.
     */
    public Single<List<MessageReadStatus>> getMessageReadStatus(final OutboxMessage outboxMessage) {
        final C center = centerService.getCenter(outboxMessage.getCenterkey());
        final RetrieveReadMessageStatusRequest request = new RetrieveReadMessageStatusRequest(center, outboxMessage);
        return communicationService.createService(MessageCommunicationService.class)
                .retrieveReadMessageStatus(request)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Creates a new message by calling saveMessage with add set to true and an outbox key of 0.
     * Because the key is 0, saveMessage adds no outboxmessagekey part and the server receives
     * action Add. The caller supplies the composer and the sender.
     */
    public Completable addMessage(final Context context,
                                  final C selectedCenter,
                                  final Channel channel,
                                  final String composer,
                                  final String sender,
                                  final String cmessage,
                                  final String emessage,
                                  final List<AttachmentItem> attachmentItems,
                                  final Date startDate,
                                  final String messageType,
                                  final List<RecipientItem> recipientItems,
                                  final List<String> parentNoteClassKeys,
                                  final String recipientType,
                                  final boolean draft,
                                  final boolean hotNews,
                                  final Date hotNewsExpiryDate,
                                  final boolean broadcast,
                                  final String replyToMessageKey) {
        return saveMessage(context,
                true,
                draft,
                selectedCenter,
                channel,
                composer,
                sender,
                cmessage,
                emessage,
                startDate,
                messageType,
                recipientType,
                recipientItems,
                parentNoteClassKeys,
                attachmentItems,
                hotNews,
                hotNewsExpiryDate,
                0,
                broadcast,
                replyToMessageKey);
    }

    /**
     * Edits an existing message by calling saveMessage with add set to false, which sends action
     * Edit together with the given outboxMessageKey. The composer and sender are both set to the
     * logged-in username. Broadcast is always false, and the reply key is always an empty string.
     */
    public Completable updateMessage(final Context context,
                                     final C center,
                                     final Channel channel,
                                     final String cmessage,
                                     final String emessage,
                                     final List<AttachmentItem> attachmentItems,
                                     final Date startDate,
                                     final String messageType,
                                     final List<RecipientItem> recipientItems,
                                     final List<String> parentNoteClassKeys,
                                     final String recipientType,
                                     final boolean draft,
                                     final int outboxMessageKey,
                                     final boolean hotNews,
                                     final Date hotNewsExpiryDate) {
        return saveMessage(context,
                false,
                draft,
                center,
                channel,
                accountService.getUsername(),
                accountService.getUsername(),
                cmessage,
                emessage,
                startDate,
                messageType,
                recipientType,
                recipientItems,
                parentNoteClassKeys,
                attachmentItems,
                hotNews,
                hotNewsExpiryDate,
                outboxMessageKey,
                false,
                "");
    }

    /**
     * Changes only the hot-news flag and its expiry on an existing message by sending action Edit.
     * If the expiry date is invalid, hn_expiry_date is still sent, but as an empty string.
     * saveMessage handles this case differently: it leaves the part out.
     */
    public Completable updateMessageHotNewsSetting(final OutboxMessage outboxMessage, final boolean hotnews, final Date hnExpiryDate) {
        final C center = centerService.getCenter(outboxMessage.getCenterkey());
        // Single.create defers the body building to subscription time, and flatMapCompletable then
        // sends the body and drops the server's reply.
        return Single.<RequestBody>create(emitter -> {
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("action", "Edit")
                    .addFormDataPart("centerdb", center.getCenterdb())
                    .addFormDataPart("centerkey", String.valueOf(center.getCenterkey()))
                    .addFormDataPart("postaction", "updateoutboxmessage2")
                    .addFormDataPart("hotnews", hotnews ? "Yes" : "No")
                    .addFormDataPart("hn_expiry_date", DateUtils.isInvalid(hnExpiryDate) ? "" : DateFormatter.format(hnExpiryDate))
                    .addFormDataPart("outboxmessagekey", String.valueOf(outboxMessage.getOutboxmessagekey()));
            emitter.onSuccess(builder.build());
        }).flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement())
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Sends action Unread for one recipient and message contact pair. This form names no outbox
     * message key; the server works only from the recipient and contact values.
     */
    public Completable markAsUnread(final C center,
                                    final String recipient,
                                    final String messageContact) {
        return Single.<RequestBody>create(emitter -> {
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("action", "Unread")
                    .addFormDataPart("centerdb", center.getCenterdb())
                    .addFormDataPart("centerkey", String.valueOf(center.getCenterkey()))
                    .addFormDataPart("postaction", "updateoutboxmessage2")
                    .addFormDataPart("recipient", recipient)
                    .addFormDataPart("messagecontact", messageContact);
            emitter.onSuccess(builder.build());
        }).flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement())
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Sends a caller-chosen action along with the app type and contact type, each written with
     * toString. This method does not compose RxUtils.applyCompletableSchedulers, so the thread the
     * request runs on depends on how the caller subscribes.
     */
    public Completable updateOutboxMessage(final C center,
                                           final AppType appType,
                                           final String action,
                                           final MessageContactType messageContactType,
                                           final String messageContact) {
        return Single.<RequestBody>create(emitter -> {
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("action", action)
                    .addFormDataPart("apptype", appType.toString())
                    .addFormDataPart("centerdb", center.getCenterdb())
                    .addFormDataPart("centerkey", String.valueOf(center.getCenterkey()))
                    .addFormDataPart("postaction", "updateoutboxmessage2")
                    .addFormDataPart("messagecontacttype", messageContactType.toString())
                    .addFormDataPart("messagecontact", messageContact);
            emitter.onSuccess(builder.build());
        }).flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement());
    }

    /**
     * Turns off hot news for one message by sending action Edit with hotnews No. It sets
     * imagechanged to No, and no expiry date is sent. Unlike the other methods, it takes a
     * CenterRecord rather than the generic center type.
     */
    public Completable deleteHotNews(final CenterRecord center, final int outboxMessageKey) {
        return Single.<RequestBody>create(emitter -> {
                    final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("action", "Edit")
                            .addFormDataPart("automessageflag", "N")
                            .addFormDataPart("centerdb", center.getCenterdb())
                            .addFormDataPart("centerkey", String.valueOf(center.getCenterkey()))
                            .addFormDataPart("postaction", "updateoutboxmessage2")
                            .addFormDataPart("hotnews", "No");
                    builder.addFormDataPart("outboxmessagekey", String.valueOf(outboxMessageKey));
                    builder.addFormDataPart("imagechanged", "No");

                    emitter.onSuccess(builder.build());
                })
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement())
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Returns an empty string when the attachment passes and a localized message when it fails. A
     * PDF is checked for file type, openability and size. A video is checked for size only. An
     * audio file is checked for size and then for a minimum duration. Any other kind of attachment
     * always passes.
     */
    public String validate(final Context context, final AttachmentItem item, final ILocalization localization) {
        if (item.isPDF()) {
            final String title = localization.getTitle("Invalid PDF file");
            final Uri uri = item.getUri();
            final String fileType = PhotoStorageUtils.getFileType(context, uri);
            // The type must be exactly "pdf" before any attempt to open the file is made;
            // otherwise the invalid-PDF title is returned at once.
            if (!TextUtils.equals(fileType, "pdf")) {
                return title;
            }
            // The file is only accepted when Pdfium can open it and read its page count
            boolean openSuccess = false;
            final ContentResolver resolver = context.getContentResolver();
            PdfDocument pdfDocument = null;
            ParcelFileDescriptor fd = null;
            // Any exception while opening the descriptor or parsing the file is logged and leaves
            // openSuccess false, so the method returns the invalid-PDF title instead of throwing.
            try {
                fd = resolver.openFileDescriptor(uri, "r");
                pdfDocument = pdfiumCore.newDocument(fd);
                int pages = pdfiumCore.getPageCount(pdfDocument);
                // Reaching this line means newDocument did not throw. The check on the page count
                // turns a successful read into acceptance.
                openSuccess = (pages >= 0);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            } finally {
                // If Pdfium returned a document, closing the document is the only release done
                // here. The descriptor is closed directly only when newDocument never returned,
                // for example when it threw on a corrupt file.
                if (pdfDocument != null) {
                    pdfiumCore.closeDocument(pdfDocument);
                } else if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                }
            }
            if (!openSuccess) {
                return title;
            }
            // The limit is in megabytes, and the file size is in bytes. For example, a limit of 5
            // gives 5 × 1024 × 1024 = 5,242,880 bytes, so a 6,000,000-byte file fails.
            final int maxPDFSize = accountService.getMaxPdfSize();
            final long size = PhotoStorageUtils.getFileSize(context, uri);
            // The 1024L literal makes the product a long. A limit of 3000 gives 3,145,728,000,
            // which is above the int maximum of 2,147,483,647 and would overflow in int
            // arithmetic.
            if (size > maxPDFSize * 1024L * 1024L) {
                // Size messages end in a newline, but the invalid-PDF title above does not.
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxPDFSize)) + "\n";
            }
        } else if (item.isVideo()) {
            final Uri uri = item.getUri();
            // Videos reuse the same megabyte limit that PDFs use.
            final int maxPDFSize = accountService.getMaxPdfSize();
            final long size = PhotoStorageUtils.getFileSize(context, uri);
            if (size > maxPDFSize * 1024L * 1024L) {
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxPDFSize)) + "\n";
            }
        } else if (item.isAudio()) {
            final Uri uri = item.getUri();
            // Audio is checked for size before duration, so an oversized file is rejected without
            // reading its length.
            final int maxPDFSize = accountService.getMaxPdfSize();
            final long size = PhotoStorageUtils.getFileSize(context, uri);
            if (size > maxPDFSize * 1024L * 1024L) {
                return localization.getTitle("File cannot exceed %@1MB limit", String.valueOf(maxPDFSize)) + "\n";
            }
            // blockingGet waits on the calling thread until the duration is read. Any error from
            // that Single is rethrown here instead of being returned as a message.
            final Duration duration = MediaUtil.getDuration(context, uri).blockingGet();
            // Any clip shorter than one second is rejected; for example, 800 milliseconds fails
            // and exactly 1 second passes.
            if (duration.compareTo(Duration.ofSeconds(1)) < 0) {
                return localization.getTitle("Voice cannot less than 1 second") + "\n";
            }
        }

        return "";
    }

    /**
     * Shared by addMessage and updateMessage. The add flag picks action Add or Edit, and draft
     * sets status D or an empty string. Setting outboxMessageKey to 0 means no existing message is
     * named. recipientItems must not be null, because it is read without a null check, while
     * attachmentItems and parentNoteClassKeys may be null.
     */
    private Completable saveMessage(final Context context,
                                    final boolean add,
                                    final boolean draft,
                                    final C selectedCenter,
                                    final Channel channel,
                                    final String composer,
                                    final String sender,
                                    final String cmessage,
                                    final String emessage,
                                    final Date startDate,
                                    final String messageType,
                                    final String recipientType,
                                    final List<RecipientItem> recipientItems,
                                    final List<String> parentNoteClassKeys,
                                    final List<AttachmentItem> attachmentItems,
                                    final boolean hotNews,
                                    final Date hotNewsExpiryDate,
                                    final int outboxMessageKey,
                                    final boolean broadcast,
                                    final String replyToMessageKey) {
        // Builds message lookup in the selected center's language for the validation messages.
        final ILocalization localization = new Localization(languageService, selectedCenter::getCenterkey);
        return Single.<RequestBody>create(emitter -> {
                    // Only PDF attachments are validated before sending, and the first failure
                    // stops the work. A SendMessageException thrown inside Single.create becomes
                    // the Single's error: doOnError logs it, and the Completable fails without
                    // sending anything.
                    if (attachmentItems != null) {
                        for (final AttachmentItem attachmentItem : attachmentItems) {
                            if (attachmentItem.isPDF()) {
                                final String message = validate(context, attachmentItem, localization);
                                if (!TextUtils.isEmpty(message)) {
                                    throw new SendMessageException(message);
                                }
                            }
                        }
                    }
                    final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("action", add ? "Add" : "Edit")
                            .addFormDataPart("automessageflag", "N")
                            .addFormDataPart("centerdb", selectedCenter.getCenterdb())
                            .addFormDataPart("centerkey", String.valueOf(selectedCenter.getCenterkey()))
                            .addFormDataPart("channel", channel.getName())
                            .addFormDataPart("composer", composer)
                            .addFormDataPart("messagechinese", cmessage)
                            .addFormDataPart("messageenglish", emessage)
                            .addFormDataPart("messagestarttime", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(startDate))
                            .addFormDataPart("messagetype", messageType)
                            .addFormDataPart("notificationqueuedflag", "")
                            .addFormDataPart("postaction", "updateoutboxmessage2")
                            .addFormDataPart("recipienttype", recipientType)
                            .addFormDataPart("sender", sender)
                            .addFormDataPart("hotnews", hotNews ? "Yes" : "No")
                            .addFormDataPart("status", draft ? "D" : "")
                            .addFormDataPart("replytomessagekey", replyToMessageKey)
                            .addFormDataPart("broadcastmessageflag", broadcast ? "Y" : "N");

                    // A key of 0 comes from addMessage and means a new message, so the server gets
                    // no outboxmessagekey part.
                    if (outboxMessageKey != 0) {
                        builder.addFormDataPart("outboxmessagekey", String.valueOf(outboxMessageKey));
                    }
                    // An invalid expiry date leaves the part out entirely, so the server receives
                    // no hn_expiry_date value.
                    if (!DateUtils.isInvalid(hotNewsExpiryDate)) {
                        builder.addFormDataPart("hn_expiry_date", DateFormatter.format(hotNewsExpiryDate));
                    }
                    // Each recipient becomes two indexed parts. For example, the second recipient
                    // is sent as recipientgroup[1][group] and recipientgroup[1][recipient].
                    for (int i = 0; i < recipientItems.size(); i++) {
                        final RecipientItem recipientItem = recipientItems.get(i);
                        builder.addFormDataPart("recipientgroup[" + i + "][group]", recipientItem.getGroup());
                        builder.addFormDataPart("recipientgroup[" + i + "][recipient]", recipientItem.getRecipient());
                    }
                    // An empty list still sends recipientgroup as an empty value, so the field is
                    // always present.
                    if (recipientItems.isEmpty()) {
                        builder.addFormDataPart("recipientgroup", "");
                    }

                    // Class keys are indexed from 0, so two keys give
                    // parentnoteclasskeys[0][classkey] and parentnoteclasskeys[1][classkey]. A
                    // null or empty list sends parentnoteclasskeys as an empty value instead.
                    if (parentNoteClassKeys != null && !parentNoteClassKeys.isEmpty()) {
                        Stream.ofNullable(parentNoteClassKeys)
                                .forEachIndexed((index, parentNoteClassKey) -> builder.addFormDataPart("parentnoteclasskeys[" + index + "][classkey]", parentNoteClassKey));
                    } else {
                        builder.addFormDataPart("parentnoteclasskeys", "");
                    }

                    // Any non-empty attachment list marks imagechanged as Yes and adds one part
                    // per attachment. A null or empty list sends imagechanged No.
                    if (attachmentItems != null && !attachmentItems.isEmpty()) {
                        final ContentResolver contentResolver = context.getContentResolver();
                        builder.addFormDataPart("imagechanged", "Yes");
                        for (int i = 0; i < attachmentItems.size(); i++) {
                            final AttachmentItem attachmentItem = attachmentItems.get(i);
                            final Uri uri = attachmentItem.getUri();
                            // The resolver's file name is used for PDFs and images. The video and
                            // audio branches below replace it with a generated name.
                            String filename = PhotoStorageUtils.getFileName(context, uri);
                            final int angle = attachmentItem.getAngle();
                            RequestBody requestBody = null;
                            if (attachmentItem.isPDF()) {
                                LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);
                                // PDF bytes are streamed from the content URI when OkHttp writes
                                // the body. The file is opened again on each write and closed by
                                // the try-with-resources, rather than loaded into memory first.
                                requestBody = new RequestBody() {
                                    @Override
                                    public MediaType contentType() {
                                        return MediaType.parse("application/pdf");
                                    }

                                    @Override
                                    public void writeTo(BufferedSink sink) throws IOException {
                                        try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                            sink.writeAll(source);
                                        }
                                    }
                                };
                            } else if (attachmentItem.isVideo()) {
                                LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);

                                // The content type is looked up once while the form is built, then
                                // reported whenever OkHttp asks for it.
                                final String contentType = PhotoStorageUtils.getContentType(context, uri);

                                requestBody = new RequestBody() {
                                    @Override
                                    public MediaType contentType() {
                                        LOGGER.debug("MediaType: {}", contentType);
                                        return MediaType.parse(contentType);
                                    }

                                    @Override
                                    public void writeTo(BufferedSink sink) throws IOException {
                                        try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                            sink.writeAll(source);
                                        }
                                    }
                                };
                                // The extension comes from the URI string. An empty result falls
                                // back to mp4, so a third video with no extension is named
                                // video2.mp4.
                                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                                if ("".equals(extension)) {
                                    extension = "mp4";
                                }
                                filename = String.format(Locale.getDefault(), "video%d.%s", i, extension);
                            } else if (attachmentItem.isImage()) {
                                // Images are not streamed. The photo is first prepared by
                                // uploadPhoto with the item's rotation angle, and the resulting
                                // bytes are attached.
                                requestBody = RequestBody.create(BitmapUtils.uploadPhoto(context, contentResolver, uri, angle)
                                        .toByteArray());
                            } else if (attachmentItem.isAudio()) {
                                LOGGER.debug("URI Path:{}, toString:{}", uri.getPath(), uri);
                                requestBody = new RequestBody() {
                                    @Override
                                    public MediaType contentType() {
                                        // Audio is always declared as audio/mp3, whatever the
                                        // file's own type.
                                        String type = "audio/mp3";
                                        LOGGER.debug("MediaType: {}", type);
                                        return MediaType.parse(type);
                                    }

                                    @Override
                                    public void writeTo(BufferedSink sink) throws IOException {
                                        try (Source source = Okio.source(contentResolver.openInputStream(uri))) {
                                            sink.writeAll(source);
                                        }
                                    }
                                };
                                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                                // The index i is the attachment's position in the whole list, so
                                // the first audio file in position 1 is named audio1 plus the
                                // extension from the URI. No default extension is applied here.
                                filename = String.format(Locale.getDefault(), "audio%d.%s", i, extension);
                            }
                            // An attachment of none of the four kinds gets no body, so its index
                            // is skipped. Part names then match list positions, not a count of
                            // parts sent.
                            if (requestBody != null) {
                                LOGGER.debug("Filename: {}, URI: {}, angle: {}", filename, uri.toString(), angle);
                                // The part name is the attachment's index as a string, with the
                                // chosen filename and body.
                                builder.addFormDataPart(String.valueOf(i), filename, requestBody);
                            }
                        }
                    } else {
                        builder.addFormDataPart("imagechanged", "No");
                    }
                    emitter.onSuccess(builder.build());
                })
                .doOnError(error -> LOGGER.error(error.getMessage(), error))
                .flatMapCompletable(body -> communicationService.createService(MessageCommunicationService.class)
                        .updateOutboxMessage(body)
                        .ignoreElement())
                .compose(RxUtils.applyCompletableSchedulers());
    }

    /**
     * Carries a localized validation message. Callers can show getMessage directly, because the
     * text comes from validate.
     */
    public static class SendMessageException extends Exception {
        public SendMessageException(final String text) {
            super(text);
        }
    }
}
