/*
 * Builds one enrollment row for a FlexibleAdapter list from an EnrollmentRecord and its related
 * centre, student and subject. The constructor does all the derivation up front: names come from
 * LanguageUtils, dates and time from the supplied localization, money strings from MathUtils, plus
 * the unpaid and overdue flags. Binding then only copies stored values into an
 * EnrollmentRecordView. The Glide RequestManager travels with the item so the holder can load the
 * student photo on bind and release it on unbind, and equality rests on the enrollment key alone.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.IDateTimeLocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.data.EnrollmentRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

public class EnrollmentItem extends FlexibleItem<EnrollmentItem.EnrollmentItemViewHolder> {

    /**
     * Handed to the view before every bind, and used again on unbind to release the student image.
     */
    private final RequestManager requestManager;

    private final EnrollmentRecord enrollmentRecord;
    private final CenterRecord centerRecord;
    private final ParentStudentRecord studentRecord;
    private final boolean isSingleChild;
    private final boolean isShowEnrollmentTuitionFee;

    private final String subjectName;

    private final String studentName;
    private final String startDateStr;
    private final String endDateStr;
    private final String enrollmentDateStr;
    private final String classTimeStr;
    private final String noOfClassStr;
    private final String totalStr;
    private final String paidStr;
    private final String remainingMakeupQuota;

    private final boolean isUnPaid;
    private final boolean isOutstanding;

    public EnrollmentItem(RequestManager requestManager, EnrollmentRecord enrollmentRecord, CenterRecord centerRecord,
                          ParentStudentRecord studentRecord, boolean isSingleChild, SubjectRecord subjectRecord,
                          boolean isShowEnrollmentTuitionFee, IDateTimeLocalization dateTimeLocalization, Locale locale, String remainingMakeupQuota) {

        this.requestManager = requestManager;

        this.enrollmentRecord = enrollmentRecord;
        this.centerRecord = centerRecord;
        this.studentRecord = studentRecord;
        this.isSingleChild = isSingleChild;
        this.isShowEnrollmentTuitionFee = isShowEnrollmentTuitionFee;
        this.remainingMakeupQuota = remainingMakeupQuota;

        subjectName = LanguageUtils.getSubjectName(subjectRecord, locale);

        studentName = LanguageUtils.getStudentName(studentRecord);

        startDateStr = dateTimeLocalization.getDisplayDate(enrollmentRecord.getStartdate());
        endDateStr = dateTimeLocalization.getDisplayDate(enrollmentRecord.getEnddate());
        enrollmentDateStr = dateTimeLocalization.getDisplayDate(enrollmentRecord.getEnrollmentdate());
        classTimeStr = dateTimeLocalization.getDisplayTime(enrollmentRecord.getClasstime());
        noOfClassStr = enrollmentRecord.getNoofclass();

        // Each amount is shown as a dollar sign followed by whatever MathUtils.format returns.
        // Total and paid go through the same helper, so both read alike.
        totalStr = String.format("$%s", format(enrollmentRecord.getTotalfee()));
        paidStr = String.format("$%s", format(enrollmentRecord.getPaid()));

        // Uses exact float comparison, so any difference between total fee and paid, in either
        // direction, marks the enrollment unpaid. For example, total 500 with paid 500 gives
        // false, and paid 300 gives true.
        isUnPaid = enrollmentRecord.getTotalfee() != enrollmentRecord.getPaid();
        // True only when the enrollment date is strictly earlier than today, so an enrollment
        // dated today is not outstanding yet. The view changes the row background only when this
        // flag and isUnPaid are both true.
        isOutstanding = new LocalDate(enrollmentRecord.getEnrollmentdate()).isBefore(LocalDate.now());
    }

    public EnrollmentRecord getEnrollmentRecord() {

        return enrollmentRecord;
    }

    @Override
    public int getLayoutRes() {

        return R.layout.enrollment_record_list_item;
    }

    @Override
    public EnrollmentItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        return new EnrollmentItemViewHolder(view, adapter);
    }

    /**
     * Matches on the enrollment key with TextUtils.equals, which treats two null keys as equal.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof EnrollmentItem) {

            EnrollmentItem item = (EnrollmentItem) o;
            return TextUtils.equals(enrollmentRecord.getEnrollmentkey(), item.enrollmentRecord.getEnrollmentkey());
        }

        return false;
    }

    /**
     * Unlike equals, this expects a non-null enrollment key; it stays consistent with equals by
     * hashing the same key.
     */
    @Override
    public int hashCode() {

        return enrollmentRecord.getEnrollmentkey().hashCode();
    }

    private String format(float amount) {

        return MathUtils.format(amount);
    }

    /**
     * The request manager must reach the view before bind, because binding the student section
     * loads the photo through it.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentItemViewHolder holder, int position, List<Object> payloads) {

        super.bindViewHolder(adapter, holder, position, payloads);

        holder.setRequerMaanager(requestManager);

        holder.bind(centerRecord, studentRecord, isSingleChild, isShowEnrollmentTuitionFee, studentName, subjectName, startDateStr, endDateStr, enrollmentDateStr, classTimeStr, noOfClassStr,
                totalStr, paidStr, isOutstanding, isUnPaid, enrollmentRecord.getInvoiceRemarks(), remainingMakeupQuota);
    }

    /**
     * Lets the view release its student image with the same request manager that loaded it, before
     * the holder is reused for another item.
     */
    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, EnrollmentItemViewHolder holder, int position) {

        super.unbindViewHolder(adapter, holder, position);

        holder.unbind(requestManager);
    }

    static class EnrollmentItemViewHolder extends FlexibleItemViewHolder {

        EnrollmentRecordView enrollmentRecordView;

        EnrollmentItemViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter);

            enrollmentRecordView = (EnrollmentRecordView) view;
        }

        /**
         * Only forwards the manager. It must be called before bind so the photo load in
         * setParentStudentRecord can use it.
         */
        void setRequerMaanager(RequestManager requestManager) {

            enrollmentRecordView.setRequestManager(requestManager);
        }

        /**
         * Pushes every precomputed value into the view, and each setter decides whether its own
         * section is visible. For example, an empty subject name or an empty invoice remark hides
         * that section.
         */
        void bind(CenterRecord centerRecord, ParentStudentRecord studentRecord, boolean singleChild, boolean isShowEnrollmentTuitionFee, String studentName, String subjectName,
                  String startDateStr, String endDateStr, String enrollryDateStr, String classTimeStr, String noOfClassStr, String totalStr, String paidStr,
                  boolean isOutstanding, boolean isUnPaid, String invoiceRemarks, String remainingMakeupQuota) {

            enrollmentRecordView.setParentStudentRecord(centerRecord, studentRecord, studentName, singleChild);
            enrollmentRecordView.setSubjectName(subjectName);
            enrollmentRecordView.setClassDateTimeAndNoOfClass(startDateStr, endDateStr, enrollryDateStr, classTimeStr, noOfClassStr);
            enrollmentRecordView.setTotalAndPaid(isShowEnrollmentTuitionFee, totalStr, paidStr);
            enrollmentRecordView.isOutstandingPayment(isOutstanding, isUnPaid);
            enrollmentRecordView.setInvoiceRemarks(invoiceRemarks);
            enrollmentRecordView.setRemainingMakeupQuota(remainingMakeupQuota);

        }

        /**
         * Delegates to the view, which releases the student image through the given manager.
         */
        void unbind(RequestManager requestManager) {

            enrollmentRecordView.unbind(requestManager);
        }
    }
}
