/*
 * Adjusts the shared MessageContactService for the parent side in two ways. Contact list requests
 * always ask for system messages. Each contact row built by the superclass is relabelled with the
 * student it belongs to, found from the sender for sent contacts and from the recipient otherwise.
 * The label and its colour are set only when that student exists and studentService.isSingle() is
 * false. The colour is the student's index from the student service, looked up in
 * ColorCode.MessageContactColor, with black for any index outside that array.
 */
package hk.com.solderia.iparent.messages;

import android.content.Context;
import android.graphics.Color;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.LastUpdateTimeRepository;
import hk.com.solderia.backend.database.repository.MessageContactRepository;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.message.communication.request.RetrieveMessageContactListRequest;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.Type;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class iParentMessageContactService
        extends MessageContactService<CenterRecord, ParentStudentRecord> {

    /**
     * Every dependency goes straight to the superclass; studentService, used below, is inherited
     * from it rather than declared here.
     */
    public iParentMessageContactService(CustomBackendApplication<CenterRecord, ParentStudentRecord> application,
                                        CenterService<CenterRecord> centerService,
                                        BackendServerHttpCommunicationService communicationService,
                                        AccountService<CenterRecord, ?> accountService,
                                        ILocalization localization,
                                        SystemInfoService<?> systemInfoService,
                                        InstructorService<CenterRecord> instructorService,
                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
                                        MessageContactRepository messageContactRepository,
                                        LastUpdateTimeRepository lastUpdateTimeRepository,
                                        PublishSubject<MessageEvent<CenterRecord>> statusChangeSubject) {
        super(application, centerService, communicationService, accountService, localization,
                systemInfoService, instructorService, studentService, messageContactRepository,
                lastUpdateTimeRepository, statusChangeSubject);
    }

    @Override
    protected RetrieveMessageContactListRequest getRetrieveMessageContactListRequest(List<CenterRecord> centers) {
        // Starts from the superclass request so every field it fills in is kept, then changes only
        // the system message flag.
        RetrieveMessageContactListRequest request = super.getRetrieveMessageContactListRequest(centers);
        request.setShowSystemMessage(true);
        return request;
    }

    @Override
    public MessageContactContent getMessageContactContent(Context context, MessageContact contact, Locale locale,
                                                          Date lastMessageDate, DateFormat lastMessageTimeFormat,
                                                          DateFormat messageTimeFormat, DateFormat dateTimeFormat) {
        MessageContactContent messageContactContent = super.getMessageContactContent(context, contact, locale, lastMessageDate,
                lastMessageTimeFormat, messageTimeFormat, dateTimeFormat);

        // When isSingle() is true the row is returned exactly as the superclass built it, with no
        // student prefix or colour.
        boolean single = studentService.isSingle();

        // A sent contact's student is the sender and a received contact's student is the
        // recipient, so the key is chosen by direction before the lookup.
        String studentKey = contact.getType() == Type.Sent ? contact.getSender() : contact.getRecipient();
        // An unknown key gives an empty Optional, which also leaves the superclass content
        // untouched.
        Optional<ParentStudentRecord> studentRecord = studentService.getStudent(studentKey);
        if (studentRecord.isPresent() && !single) {
            // Sent contacts read "@Name" and received ones read "Name:". For example, a student
            // named Amy gives "@Amy" or "Amy:". orElse("") leaves the name empty if the mapping
            // yields nothing.
            String name = studentRecord.map((Function<ParentStudentRecord, String>) LanguageUtils::getStudentName)
                    .map(studentName -> contact.getType() == Type.Sent
                            ? String.format("@%s", studentName)
                            : String.format("%s:", studentName))
                    .orElse("");
            // The student's index selects the colour slot. For example, if MessageContactColor had
            // four entries, indexes 0 to 3 get their own colour, while -1 or 4 fall to Color.BLACK
            // through the bounds check below.
            int index = studentService.getIndexOfStudent(studentRecord.get());
            messageContactContent.setRecipientName(name);
            // The range check keeps a negative or too-large index from throwing
            // ArrayIndexOutOfBoundsException on the colour array.
            messageContactContent.setReceiptNameColorColor(index < 0 || index >= ColorCode.MessageContactColor.length
                    ? Color.BLACK
                    : ColorCode.MessageContactColor[index].getColor());
        }

        return  messageContactContent;
    }

}
