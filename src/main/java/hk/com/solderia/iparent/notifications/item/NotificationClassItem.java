/*
 * Builds one notification row for a first, next or last class. The constructor does all the work
 * up front: it builds the subject text, picks the class date by message type and formats the date
 * and time into strings. bindViewHolder then only passes those strings to the row's holder after
 * the base class has bound the shared parts. equals and hashCode use these stored strings, so two
 * rows built from the same record look equal to the adapter.
 */
package hk.com.solderia.iparent.notifications.item;

import android.view.View;

import com.annimon.stream.Optional;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.data.NotificationRecord;
import hk.com.solderia.iparent.notifications.item.viewholder.NotificationClassItemViewHolder;

import j$.util.Objects;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A student's first, next or last class of a subject (by the record's message type), with the
 * class date and time.
 */
public class NotificationClassItem extends NotificationRecordItem<NotificationClassItemViewHolder> {

    /**
     * Kept only so equals can test for the very same record by identity.
     */
    private final NotificationRecord notificationRecord;
    private final String subject;
    private final String date;
    private final String time;

    public NotificationClassItem(NotificationSectionHeader header,
                                 NotificationRecord notificationRecord,
                                 CenterRecord centerRecord,
                                 Optional<iParentSubjectRecord> subjectRecord,
                                 String subjectLabel,
                                 DateFormat dateFormatter,
                                 DateFormat timeFormatter,
                                 Optional<ParentStudentRecord> studentRecord,
                                 Locale locale,
                                 boolean lastNotification) {
        super(header, notificationRecord, centerRecord, studentRecord, lastNotification);
        this.notificationRecord = notificationRecord;
        // For an unknown subject the label already is the subject code.
        this.subject = subjectRecord.isPresent() ?
                String.format("%s %s", LanguageUtils.getSubjectName(subjectRecord.get(), locale), subjectLabel).trim() :
                subjectLabel;

        // The date depends on the message type, so the same record can give a different date in a
        // different row type.
        final Date classDate = getClassDate(notificationRecord);
        // An invalid date gives empty date and time text, and the formatters are then never called
        // with it.
        final boolean valid = !DateUtils.isInvalid(classDate);
        this.date = valid ? dateFormatter.format(classDate) : "";
        this.time = valid ? timeFormatter.format(classDate) : "";
    }

    private static Date getClassDate(NotificationRecord record) {
        // A switch on a String calls hashCode on it, so a record whose message type is null throws
        // NullPointerException here.
        switch (record.getMessageType()) {
            case "firstclass":
                return record.getFirstclass();
            case "lastclass":
                return record.getLastclass();
            // Every type other than "firstclass" and "lastclass", including "nextclass" and
            // unknown ones, shows the next class date.
            default:
                return record.getNextclass();
        }
    }

    @Override
    public NotificationClassItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationClassItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationClassItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(subject, date, time);
    }

    @Override
    public int getItemViewType() {
        // Must differ from the other notification rows; the pending-renewal row uses 2. The
        // adapter picks the holder and layout by this number.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        // Two rows are equal only when they hold the very same record object and have the same
        // subject and date text. Time is not compared.
        if (this == o) return true;
        if (!(o instanceof NotificationClassItem)) return false;
        NotificationClassItem that = (NotificationClassItem) o;
        return notificationRecord == that.notificationRecord
                && Objects.equals(subject, that.subject) && Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(subject, date, time);
    }
}
