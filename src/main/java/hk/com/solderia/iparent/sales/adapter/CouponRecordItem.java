/*
 * Shows one coupon as a row in a FlexibleAdapter list. The item holds the coupon plus the center,
 * student, colors, localization and date format needed to draw it. On each bind it pushes two
 * groups of state into its view holder: first the disabled overlay and selection marker, then the
 * coupon's texts and student details. Texts that don't apply to the coupon's state are passed as
 * empty strings, leaving their display to the coupon view. Item identity rests on the coupon
 * record alone.
 */
package hk.com.solderia.iparent.sales.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.CouponRecordListItemBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import j$.util.Objects;

import java.text.DateFormat;
import java.util.List;

public class CouponRecordItem extends FlexibleItem<CouponRecordItem.CouponRecordItemViewHolder> {

    RequestManager requestManager;
    CenterRecord centerRecord;
    CouponRecord couponRecord;
    ParentStudentRecord studentRecord;
    int studentColor;
    int enabledColor;
    ILocalization localization;
    DateFormat dateFormat;
    private final boolean isSelectable;

    public CouponRecordItem(RequestManager requestManager, CenterRecord centerRecord, CouponRecord couponRecord, ParentStudentRecord studentRecord, int studentColor, int enabledColor, ILocalization localization, DateFormat dateFormat, boolean isSelectable) {
        this.requestManager = requestManager;
        this.centerRecord = centerRecord;
        this.couponRecord = couponRecord;
        this.studentRecord = studentRecord;
        this.studentColor = studentColor;
        this.enabledColor = enabledColor;
        this.localization = localization;
        this.dateFormat = dateFormat;
        this.isSelectable = isSelectable;
    }

    public CouponRecord getCouponRecord() {
        return couponRecord;
    }

    @Override
    public CouponRecordItem.CouponRecordItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CouponRecordItem.CouponRecordItemViewHolder(view, adapter);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CouponRecordItem) {
            // Only the coupon record is compared, and Objects.equals treats two null records as
            // equal. Items that differ in colors, date format or selectability are still equal.
            return Objects.equals(((CouponRecordItem) obj).couponRecord, couponRecord);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal items hash alike. A null
        // record hashes without throwing.
        return Objects.hash(couponRecord);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CouponRecordItem.CouponRecordItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        // Disabled and selected states are read from the coupon at each bind, so changing them on
        // the record shows once the adapter rebinds this position.
        holder.bind(couponRecord.isDisabled(), isSelectable,couponRecord.isSelected(), enabledColor);
        holder.bind(requestManager, centerRecord, couponRecord, studentRecord, studentColor, localization, dateFormat);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.coupon_record_list_item;
    }


    static public class CouponRecordItemViewHolder extends FlexibleItemViewHolder {

        private final CouponRecordListItemBinding binding;

        public CouponRecordItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = CouponRecordListItemBinding.bind(view);
        }

        <C extends AbstractCenterRecord> void bind(RequestManager requestManager, C centerRecord, CouponRecord couponRecord, ParentStudentRecord studentRecord, int studentColor, ILocalization localization, DateFormat dateFormat) {
            binding.couponView.setBackground(couponRecord);
            binding.couponView.setStudentRecord(requestManager, centerRecord, studentRecord, studentColor);


            // The locale picks the Chinese or the default description. Every other label goes
            // through localization.getTitle, with the given value filling the %@1 slot.
            boolean isChi = LanguageUtils.isChinese(localization.getLocale());

            String description = isChi ? couponRecord.getDescriptionChinese() : couponRecord.getDescription();
            String validFrom = localization.getTitle("Valid from %@1", dateFormat.format(couponRecord.getEffectiveFrom()));
            // Blank when DateUtils reports the end date as invalid, or when the coupon is neither
            // valid nor not yet valid. For example, a coupon with isValid() false and
            // isNotYetValid() false gets an empty expiresOn, and its end date can only appear
            // through expiredOn, when isExpiry() is true.
            String expiresOn = (DateUtils.isInvalid(couponRecord.getEffectiveTo()) || !(couponRecord.isValid() || couponRecord.isNotYetValid())) ? "" : localization.getTitle("Expires on %@1", dateFormat.format(couponRecord.getEffectiveTo()));
            String expiredOn = !couponRecord.isExpiry() ? "" : localization.getTitle("Expired on %@1", dateFormat.format(couponRecord.getEffectiveTo()));
            String cannotUseInTogether =  !couponRecord.isCanNotUseConjunctionWithOtherCoupons() ? "" : localization.getTitle("Cannot be used conjunction with others");
            String usedOn = !couponRecord.isUsed() ? "" : localization.getTitle("Used on %@1", dateFormat.format(couponRecord.getDateUsed()));
            String id = localization.getTitle("ID%@1", couponRecord.getCouponKey());
            String amount = couponRecord.getCouponAmount();
            String type = couponRecord.getType();

            // All nine values are plain strings, so the compiler cannot catch a swapped position.
            // Keep this order in step with setCouponInfo's parameters.
            binding.couponView.setCouponInfo(description, validFrom, expiresOn, cannotUseInTogether, expiredOn, usedOn, id, amount, type);
        }

        public void bind(boolean disabled, boolean selectable, boolean selected, int enabledColor) {

            // Visibility is set in both directions because view holders are recycled. Without
            // that, a row that was once disabled would keep the overlay.
            binding.layoutOverlay.setVisibility(disabled ? View.VISIBLE : View.GONE);

            if (selectable) {
                binding.btnSelected.setVisibility(View.VISIBLE);
                Context context = binding.getRoot().getContext();
                // Selected and unselected rows use different drawable resources. Both must be
                // GradientDrawable shapes, or the cast below throws ClassCastException.
                Drawable d = ContextCompat.getDrawable(context, selected ? R.drawable.order_selected_pressed : R.drawable.order_selected);
                if (d != null) {
                    GradientDrawable drawable = (GradientDrawable) d;
                    // mutate() gives this drawable its own state, so recoloring it does not change
                    // other views loaded from the same resource.
                    drawable.mutate();
                    if (selected) {
                        drawable.setColor(ColorStateList.valueOf(enabledColor));
                    } else {
                        // Unselected rows keep the resource's fill and get a 1 dp outline in
                        // enabledColor, converted to pixels for the device density.
                        drawable.setStroke(Ui.convertDpToPixel(context, 1), ColorStateList.valueOf(enabledColor));
                    }
                    binding.btnSelected.setImageDrawable(drawable);
                }
            } else {
                // Hidden explicitly so a recycled holder that showed the button for a selectable
                // row does not keep it.
                binding.btnSelected.setVisibility(View.GONE);
            }
        }
    }
}
