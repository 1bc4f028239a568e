/*
 * A coupon card that inflates its layout into itself and is then filled in by separate calls from
 * the caller. setBackground picks the card drawable from the coupon's state, setStudentRecord
 * fills or hides the student row, and setCouponInfo sets each text line. Only the binding is kept
 * between calls, so each call fully sets the views it touches.
 */
package hk.com.solderia.iparent.sales.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CouponRecordViewBinding;

/**
 * Shows one coupon: the student it belongs to, and its description, dates, ID, amount and type.
 * Empty texts hide their line.
 */
public class CouponRecordView extends ConstraintLayout {

    /**
     * Set in init by both constructors; every setter reaches the child views through it.
     */
    private CouponRecordViewBinding binding;

    public CouponRecordView(Context context) {
        super(context);
        init(context);
    }

    public CouponRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate adds the layout's views directly under this ConstraintLayout.
        binding = CouponRecordViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A coupon that can still be used (now or later) gets the normal card; a used or expired one
     * the outstanding card.
     */
    public void setBackground(CouponRecord couponRecord) {
        // A valid coupon, or one not yet valid, gets sales_record; any other state gets
        // sales_record_outstanding.
        setBackgroundResource(couponRecord.isValid() || couponRecord.isNotYetValid() ?
                R.drawable.sales_record : R.drawable.sales_record_outstanding);
    }

    /**
     * The student row is hidden when there is no student.
     */
    public <C extends AbstractCenterRecord> void setStudentRecord(RequestManager requestManager, C centerRecord,
                                                                  ParentStudentRecord studentRecord, int studentColor) {
        if (studentRecord != null) {
            // The photo is loaded through the caller's Glide RequestManager for this center and
            // student.
            binding.imgStudent.load(requestManager, centerRecord, studentRecord);
            binding.txtStudentName.setText(LanguageUtils.getStudentName(studentRecord));
            binding.txtStudentName.setTextColor(studentColor);
            // Visibility is set again because an earlier call with no student may have hidden the
            // row on this same view.
            binding.imgStudent.setVisibility(View.VISIBLE);
            binding.txtStudentName.setVisibility(View.VISIBLE);
        } else {
            binding.imgStudent.setVisibility(View.GONE);
            binding.txtStudentName.setVisibility(View.GONE);
        }
    }

    /**
     * All arguments are plain strings placed by position, so swapping two of them shows the wrong
     * text on the wrong line without any error. Each argument drives exactly one line.
     */
    public void setCouponInfo(String description, String validFrom, String expiresOn, String cannotUseInTogether,
                              String expiredOn, String usedOn, String id, String amount, String type) {
        setText(binding.txtCouponDesc, description);
        setText(binding.txtCouponEffectFrom, validFrom);
        setText(binding.txtCouponEffectTo, expiresOn);
        setText(binding.txtCouponConjunction, cannotUseInTogether);
        setText(binding.txtCouponExpiry, expiredOn);
        setText(binding.txtCouponUsed, usedOn);
        setText(binding.txtCouponId, id);
        setText(binding.txtCouponAmount, amount);
        setText(binding.txtCouponType, type);
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either hides the line; the text is
        // still assigned first.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
