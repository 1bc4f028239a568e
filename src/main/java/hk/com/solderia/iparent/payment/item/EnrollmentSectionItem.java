/*
 * Builds a selectable order row for an enrollment payment. The constructor turns the record's date
 * range, class time and class count into the first two description lines and puts the student's
 * name on the third. The base class supplies the avatar, outstanding amount, filtering and
 * binding. Two rows are equal when their payment records are equal.
 */
package hk.com.solderia.iparent.payment.item;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.EnrollmentPaymentRecord;
import hk.com.solderia.backend.system.localization.IDateLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ITimeLocalization;
import hk.com.solderia.backend.util.LanguageUtils;

import j$.util.Objects;

public class EnrollmentSectionItem extends OrderSectionItem<EnrollmentPaymentRecord> {
    public EnrollmentSectionItem(OrderHeaderItem headerItem, RequestManager requestManager, EnrollmentPaymentRecord item, CenterRecord centerRecord, String title, ParentStudentRecord studentRecord, IDateLocalization dateLocalization, ITimeLocalization timeLocalization, ILocalization localization, int desc3TxtColor, int enabledColor) {
        super(headerItem, requestManager, centerRecord, studentRecord, item, enabledColor);
        this.title = title;
        // The start and end dates are each rendered by the date localization and joined as "start
        // - end".
        desc1 = String.format("%s - %s", dateLocalization.getDisplayDate(item.getStartDate()), dateLocalization.getDisplayDate(item.getEndDate()));
        // The class time and a localized class count are joined with " | ". The count is passed as
        // the value for the %@1 placeholder of that key.
        desc2 = String.format("%s | %s", timeLocalization.getDisplayTime(item.getClassTime()), localization.getTitle("%@1 classes", String.valueOf(item.getNoOfClass())));
        desc3 = LanguageUtils.getStudentName(studentRecord);
        this.desc3TxtColor = desc3TxtColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EnrollmentSectionItem) {
            // Equality rests only on the wrapped payment record, so two rows built with different
            // titles or colours for the same record still match.
            return Objects.equals(((EnrollmentSectionItem)o).getItem(), getItem());
        }
        else return false;
    }
}
