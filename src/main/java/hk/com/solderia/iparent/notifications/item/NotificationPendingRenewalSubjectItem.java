/*
 * Builds the notification row for a subject that needs renewing. Like the class row, it works
 * everything out in the constructor: it builds the subject name with the label appended and
 * formats the last class date. bindViewHolder hands both strings to a holder that blanks the
 * bottom-left text, so a recycled class row does not leave its time behind. View type 2 keeps
 * these rows apart from the class rows, which use type 1.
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
import hk.com.solderia.iparent.notifications.item.viewholder.NotificationPendingRenewalSubjectItemViewHolder;

import j$.util.Objects;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A subject whose renewal reminder date has passed, shown with its last class date, the date to
 * renew by.
 */
public class NotificationPendingRenewalSubjectItem extends NotificationRecordItem<NotificationPendingRenewalSubjectItemViewHolder> {

    /**
     * Kept only so equals can test for the very same record by identity.
     */
    private final NotificationRecord notificationRecord;
    private final String subject;
    private final String date;

    public NotificationPendingRenewalSubjectItem(NotificationSectionHeader header,
                                                 NotificationRecord notificationRecord,
                                                 DateFormat dateFormatter,
                                                 CenterRecord centerRecord,
                                                 Optional<iParentSubjectRecord> subjectRecord,
                                                 String subjectLabel,
                                                 Optional<ParentStudentRecord> studentRecord,
                                                 Locale locale,
                                                 boolean lastNotification) {
        super(header, notificationRecord, centerRecord, studentRecord, lastNotification);
        this.notificationRecord = notificationRecord;
        // For an unknown subject the label already is the subject code.
        this.subject = subjectRecord.isPresent() ?
                String.format("%s %s", LanguageUtils.getSubjectName(subjectRecord.get(), locale), subjectLabel).trim() :
                subjectLabel;
        // If the last class date is invalid, the date is blank. Otherwise the same date formatter
        // the list was given is used, so a valid last class is shown in the list's date style.
        this.date = DateUtils.isInvalid(notificationRecord.getLastclass()) ? "" : dateFormatter.format(notificationRecord.getLastclass());
    }

    @Override
    public NotificationPendingRenewalSubjectItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationPendingRenewalSubjectItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationPendingRenewalSubjectItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        holder.bind(subject, date);
    }

    @Override
    public int getItemViewType() {
        // Must differ from NotificationClassItem's 1, or the adapter could give this row a
        // class-row holder.
        return 2;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the very same record object with the same subject and date text. Two
        // records that share a subject and date are still told apart.
        if (this == o) return true;
        if (!(o instanceof NotificationPendingRenewalSubjectItem)) return false;
        NotificationPendingRenewalSubjectItem that = (NotificationPendingRenewalSubjectItem) o;
        return notificationRecord == that.notificationRecord
                && Objects.equals(subject, that.subject) && Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        // Built from the same subject and date that equals compares, so equal rows always hash
        // alike.
        return Objects.hash(subject, date);
    }
}
