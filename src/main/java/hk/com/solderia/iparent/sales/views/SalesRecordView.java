/*
 * Shows one sales record as a card of icon-and-text rows: student, product, total, paid amount,
 * order date and invoice remarks. setData is the usual entry point. It calls each row setter in
 * turn; each setter fills its text and icon and sets its group's visibility. It then picks a
 * background that marks unpaid records whose order date has passed. A null record leaves the whole
 * card INVISIBLE.
 */
package hk.com.solderia.iparent.sales.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.SalesRecordViewBinding;
import hk.com.solderia.iparent.sales.datas.SalesRecord;
import hk.com.solderia.ischool.util.Ui;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import me.grantland.widget.AutofitHelper;

public class SalesRecordView extends ConstraintLayout {

    /**
     * Every setter writes through this binding, so init must run first; both constructors make
     * sure of that.
     */
    private SalesRecordViewBinding binding;

    /**
     * Created the first time a student name is shown, then kept so later binds reuse it instead of
     * creating another helper.
     */
    private AutofitHelper studentNameAutofit;

    /**
     * Same create-once rule as studentNameAutofit, applied to the product name text.
     */
    private AutofitHelper subjectAutofit;

    public SalesRecordView(Context context) {
        super(context);
        init(context);
    }

    public SalesRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate adds the layout's children straight into this view, so the
        // result is not passed to addView.
        binding = SalesRecordViewBinding.inflate(LayoutInflater.from(context), this);
        // Default background; setOutstandingPayment later swaps it for the outstanding drawable
        // when a record is both past due and unpaid.
        setBackgroundResource(R.drawable.sales_record);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 5 dp is converted to pixels for the current density, so the inner spacing scales with
        // the screen.
        int padding = Ui.convertDpToPixel(context, 5);
        setPadding(padding, padding, padding, padding);
    }

    public <C extends AbstractCenterRecord> void setStudentRecord(RequestManager requestManager, C centerRecord, ParentStudentRecord studentRecord, boolean showMask) {
        // The student row appears only when there is a record and masking is off; showMask true
        // hides it even when a record is present.
        if (studentRecord != null && !showMask) {
            binding.imgStudent.load(requestManager, centerRecord, studentRecord);
            String studentName = LanguageUtils.getStudentName(studentRecord);
            binding.txtStudentName.setText(studentName);
            if (studentNameAutofit == null) {
                studentNameAutofit = AutofitHelper.create(binding.txtStudentName);
            }
            binding.groupStudent.setVisibility(View.VISIBLE);
        }
        else {
            binding.groupStudent.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the product name for the locale, then reuses the string overload so an empty name
     * hides the row in the same way.
     */
    public void setProductRecord(RequestManager requestManager, ProductRecord productRecord, Locale locale) {
        String productName = LanguageUtils.getProductName(productRecord, locale);
        setProductRecord(requestManager, productName);
    }

    public void setProductRecord(RequestManager requestManager, String productName) {
        // A null or empty name hides the whole product group, icon included, and the icon is
        // loaded only when the row is shown.
        if (!TextUtils.isEmpty(productName)) {
            binding.imgSubject.load(requestManager, R.drawable.ic_group);
            binding.txtSubject.setText(productName);
            if (subjectAutofit == null) {
                subjectAutofit = AutofitHelper.create(binding.txtSubject);
            }
            binding.groupSubject.setVisibility(View.VISIBLE);
        } else {
            binding.groupSubject.setVisibility(View.GONE);
        }
    }

    public void setDateTime(RequestManager requestManager, DateFormat dieFormatDateTime, Date date) {
        String dateString = dieFormatDateTime.format(date);
        setDateTime(requestManager, dateString);
    }

    public void setDateTime(RequestManager requestManager, String dateString) {
        // An empty date string hides the date row instead of showing an icon with no text.
        if (!TextUtils.isEmpty(dateString)) {
            binding.imgDateTime.load(requestManager, R.drawable.sales_icon);
            binding.txtDateTime.setText(dateString);
            binding.groupDateTime.setVisibility(View.VISIBLE);
        } else {
            binding.groupDateTime.setVisibility(View.GONE);
        }
    }

    public <C extends AbstractCenterRecord, S extends ParentStudentRecord, P extends ProductRecord> void setData(RequestManager requestManager, C centerRecord, S studentRecord, boolean showMask, P productRecord, DateFormat dateFormatDateTime, Locale locale, SalesRecord salesRecord) {
        // INVISIBLE keeps the card's space in the layout, unlike the GONE used for single rows.
        if(salesRecord != null) {
            setStudentRecord(requestManager, centerRecord, studentRecord, showMask);
            setProductRecord(requestManager, productRecord, locale);
            setTotal(requestManager, salesRecord.getTotal());
            setPaid(salesRecord.getPaid());
            // The order date feeds both the date row and the overdue check, so it is read once.
            Date orderDate = salesRecord.getOrderdate();
            setDateTime(requestManager, dateFormatDateTime, orderDate);
            // This runs on every bind and always resets the background, so a view rebound from an
            // overdue record to a paid one gets the normal drawable back.
            setOutstandingPayment(orderDate, salesRecord.getPaid());
            setInvoiceRemarks(salesRecord.getInvoiceRemarks());

            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setOutstandingPayment(Date date, float paid) {
        // The order date passed by setData is the only date checked; DateUtils.isBeforeNow alone
        // decides whether it counts as past due.
        boolean expired = DateUtils.isBeforeNow(date);
        setOutstandingPayment(expired, paid);
    }

    public void setOutstandingPayment(boolean pastDueDate, float paid) {
        // Both conditions are needed. Past due with paid 0 gets the outstanding background, but
        // past due with paid 0.5, or not yet due with paid 0, keeps the normal one. The exact
        // float comparison matches only zero.
        if(pastDueDate && paid == 0) {
            setBackgroundResource(R.drawable.sales_record_outstanding);
        } else {
            setBackgroundResource(R.drawable.sales_record);
        }
    }

    public void setTotal(RequestManager requestManager, float total) {
        // Puts a literal dollar sign before MathUtils.format's text; if that returns "120", the
        // row shows "$120".
        String totalString = String.format("$%s", MathUtils.format(total));
        setTotal(requestManager, totalString);
    }

    public void setTotal(RequestManager requestManager, String totalString) {
        // Unlike the other rows, total has no empty check, so its group always becomes visible
        // once set.
        binding.imgTotal.load(requestManager, R.drawable.ic_payment_infomation);
        binding.txtTotal.setText(totalString);
        binding.groupTotal.setVisibility(View.VISIBLE);
    }

    public void setPaid(float paid) {
        // Same dollar prefix as setTotal.
        String paidString = String.format("$%s", MathUtils.format(paid));
        setPaid(paidString);
    }

    public void setPaid(String paidString) {
        // The paid icon is set directly, not through Glide, so this setter needs no
        // RequestManager.
        binding.imgPaid.setImageResource(R.drawable.ic_checked);
        binding.txtPaid.setText(paidString);
        binding.groupPaid.setVisibility(View.VISIBLE);
    }

    public void setInvoiceRemarks(String invoiceRemarks) {
        // Null or empty remarks hide the remarks group.
        if(TextUtils.isEmpty(invoiceRemarks)) {
            binding.groupRemarks.setVisibility(View.GONE);
        }
        else {
            binding.imgInvoiceRemarks.setImageResource(R.drawable.ic_information);
            binding.txtInvoiceRemarks.setText(invoiceRemarks);
            binding.groupRemarks.setVisibility(View.VISIBLE);
        }
    }
}
