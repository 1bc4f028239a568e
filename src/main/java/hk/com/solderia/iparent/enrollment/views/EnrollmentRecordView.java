/*
 * A ConstraintLayout card showing one enrollment: student, subject, dates and class time, fee
 * totals, invoice remarks and remaining makeup quota. It inflates its children through a view
 * binding on construction and sets the fixed icons once inflation from XML finishes. Callers feed
 * it through the public setters, each of which sets text and shows or hides its own group. A
 * RequestManager must be supplied before setParentStudentRecord so the student photo can load, and
 * unbind releases that photo afterwards.
 */
package hk.com.solderia.iparent.enrollment.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.EnrollmentRecordViewBinding;

import me.grantland.widget.AutofitHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnrollmentRecordView extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(EnrollmentRecordView.class);

    /**
     * Created in init by both constructors, so every setter can assume it is non-null.
     */
    private EnrollmentRecordViewBinding binding;

    private RequestManager requestManager;

    /**
     * Created at most once per view and reused across rebinds, so rebinding a recycled view never
     * creates another helper for the same text view.
     */
    private AutofitHelper studentNameAutofit;

    public EnrollmentRecordView(Context context) {

        super(context);

        init(context);
    }

    public EnrollmentRecordView(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    private void init(Context context) {

        // Passes this view as the parent, so the bound children sit directly inside this layout.
        binding = EnrollmentRecordViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The icons are set here rather than in init, so they are applied only when the view is
     * inflated from XML. A view built in code through a constructor never runs setImage unless it
     * is called explicitly.
     */
    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        setImage();
    }

    public void setRequestManager(RequestManager requestManager) {

        LOGGER.debug("setRequestManager");

        this.requestManager = requestManager;
    }

    public void setImage() {

        binding.imgInvoiceRemarks.setImageResource(R.drawable.ic_information);

        binding.imgTotal.setImageResource(R.drawable.ic_payment_infomation);
        binding.imgPaid.setImageResource(R.drawable.ic_checked);

        binding.imgStartDate.setImageResource(R.drawable.ic_start);
        binding.imgEndDate.setImageResource(R.drawable.ic_end);
        binding.imgEnrollmentDate.setImageResource(R.drawable.enrollment_icon);
        binding.imgClassTime.setImageResource(R.drawable.ic_class_time);

        binding.imgClass.setImageResource(R.drawable.ic_classleft);
        binding.imgSubject.setImageResource(R.drawable.ic_group);

        binding.imgNext.setImageResource(R.drawable.ic_item_next);
    }

    /**
     * The outstanding background is used only when both flags are true. An enrollment that is
     * overdue but fully paid, or unpaid but not yet overdue, gets the normal background.
     */
    public void isOutstandingPayment(boolean isOutstanding, boolean isUnPaid) {

        if (isOutstanding && isUnPaid) {

            setBackgroundResource(R.drawable.outstanding_enrollment_record);
        }
        else {

            setBackgroundResource(R.drawable.enrollment_record);
        }
    }

    public void setInvoiceRemarks(String invoiceRemarks) {

        if (TextUtils.isEmpty(invoiceRemarks)) {

            binding.groupRemarks.setVisibility(View.GONE);
        }
        else {

            binding.groupRemarks.setVisibility(View.VISIBLE);
            binding.txtInvoiceRemarks.setText(invoiceRemarks);
        }
    }

    public void setRemainingMakeupQuota(String remainingMakeupQuota) {

        if (TextUtils.isEmpty(remainingMakeupQuota)) {

            binding.txtRemainingMakeupQuota.setVisibility(View.GONE);
        }
        else {

            binding.txtRemainingMakeupQuota.setVisibility(View.VISIBLE);
            binding.txtRemainingMakeupQuota.setText(remainingMakeupQuota);
        }
    }

    public void setTotalAndPaid(boolean isShowEnrollmentTuitionFee, String total, String paid) {

        // Both amounts are written even when the fee group ends up hidden.
        binding.txtTotal.setText(total);
        binding.txtPaid.setText(paid);

        if (isShowEnrollmentTuitionFee) {

            binding.groupTotalPaid.setVisibility(View.VISIBLE);
        }
        else {

            binding.groupTotalPaid.setVisibility(View.GONE);
        }
    }

    public void setClassDateTimeAndNoOfClass(String startDate, String endDate, String enrollmentDate, String classTime, String noOfClass) {

        binding.txtStartDate.setText(startDate);
        binding.txtEndDate.setText(endDate);
        binding.txtEnrollmentDate.setText(enrollmentDate);
        binding.txtClassTime.setText(classTime);
        binding.txtClass.setText(noOfClass);
    }

    public void setSubjectName(String subjectName) {

        if (TextUtils.isEmpty(subjectName)) {

            binding.groupSubject.setVisibility(GONE);
        }
        else {

            binding.txtSubject.setText(subjectName);

            binding.groupSubject.setVisibility(VISIBLE);
        }
    }

    public void setParentStudentRecord(CenterRecord centerRecord, ParentStudentRecord studentRecord, String studentName, boolean singleChild) {

        // The whole student group is hidden for a single-child account or a missing record, and in
        // that case no photo load starts.
        if (studentRecord == null || singleChild) {

            binding.groupStudent.setVisibility(GONE);
        }
        else {

            binding.txtStudentName.setText(studentName);
            if (studentNameAutofit == null) {

                studentNameAutofit = AutofitHelper.create(binding.txtStudentName);
            }

            // Uses the manager from setRequestManager, so the caller must set it before this call.
            binding.imgStudent.load(requestManager, centerRecord, studentRecord);
            binding.groupStudent.setVisibility(VISIBLE);
        }
    }

    /**
     * Releases the student image through the given manager, which should be the one that loaded
     * it.
     */
    public void unbind(RequestManager requestManager) {

        binding.imgStudent.release(requestManager);
    }
}
