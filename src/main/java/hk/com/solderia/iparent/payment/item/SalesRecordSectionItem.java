/*
 * Builds a selectable order row for a sales payment. The first description line is a localized
 * quantity and the second is the student's name. The third is left empty, so the base holder hides
 * it. Rows are equal when their payment records are equal.
 */
package hk.com.solderia.iparent.payment.item;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.SalesPaymentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;

import j$.util.Objects;

public class SalesRecordSectionItem extends OrderSectionItem<SalesPaymentRecord> {
    public SalesRecordSectionItem(OrderHeaderItem headerItem, RequestManager requestManager, SalesPaymentRecord item, CenterRecord centerRecord, ParentStudentRecord studentRecord, String title, ILocalization localization, int desc3TxtColor, int enabledColor) {
        super(headerItem, requestManager, centerRecord, studentRecord, item, enabledColor);
        this.title = title;
        // The quantity is passed as the value for the %@1 placeholder of the localized key.
        desc1 = localization.getTitle("%@1 quantity", String.valueOf(item.getQuantity()));
        desc2 = LanguageUtils.getStudentName(studentRecord);
        desc3 = "";
        // Stored even though desc3 is empty, because the holder still sets this colour before
        // hiding the view.
        this.desc3TxtColor = desc3TxtColor;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SalesRecordSectionItem) {
            return Objects.equals(((SalesRecordSectionItem)o).getItem(), getItem());
        }
        else return false;
    }
}
