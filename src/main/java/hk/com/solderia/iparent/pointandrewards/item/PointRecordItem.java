/*
 * Turns a PointRecord into a list row for a FlexibleAdapter and draws it. create picks a subclass
 * from the record's type text, then uses the setters to fill in the subtype, the signed point
 * amount, the issue date and the remark. bindViewHolder later passes those strings, the icon and a
 * colour chosen from the amount's sign to PointItemViewHolder. Rows compare equal by their
 * PointRecord.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.PointRecordItemBinding;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import j$.util.Objects;

import java.util.List;

public abstract class PointRecordItem extends FlexibleItem<PointRecordItem.PointItemViewHolder> implements IFilterable<String> {

    static final int
            SALES = 0x01,
            COURSE = 0x02,
            REWARD = 0x03,
            CENTER = 0x04,
            ADJ = 0x05;

    private final PointRecord pointRecord;
    private final int icon;
    private final String title;

    /**
     * These display strings are filled by create before the item is bound, and any left unset are
     * bound as null.
     */
    private String subType;
    private String point;
    private String issueDate;
    private String remark;

    public PointRecordItem(PointRecord pointRecord, int icon, String title) {
        this.pointRecord = pointRecord;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns null when the type matches none of the five known strings, so callers must skip null
     * items. Matching is exact and case-sensitive on the raw type, and that same raw type is the
     * key passed to localization for the title.
     */
    public static PointRecordItem create(PointRecord pointRecord, ILocalization localization) {
        PointRecordItem item = null;

        if (Objects.equals("Sales purchase", pointRecord.getType())) {
            item = new PurchaseSalesPointRecordItem(pointRecord, localization.getTitle(pointRecord.getType()));
        } else if (Objects.equals("Reward redeemed", pointRecord.getType())) {
            item = new RedeemRewardPointRecordItem(pointRecord, localization.getTitle(pointRecord.getType()));
            item.setIssueDate(DateFormatter.format(pointRecord.getIssueDateTime()));
        } else if (Objects.equals("Course enrollment", pointRecord.getType())) {
            item = new EnrollmentCoursePointRecordItem(pointRecord, localization.getTitle(pointRecord.getType()));
            item.setIssueDate(DateFormatter.format(pointRecord.getIssueDateTime()));
        } else if (Objects.equals("Granted by center", pointRecord.getType())) {
            item = new CenterGrantPointRecordItem(pointRecord, localization.getTitle(pointRecord.getType()));
            item.setIssueDate(DateFormatter.format(pointRecord.getIssueDateTime()));
        } else if (Objects.equals("Adjustment", pointRecord.getType())) {
            item = new AdjustmentPointRecordItem(pointRecord, localization.getTitle(pointRecord.getType()));
        }

        if (item != null) {
            item.setSubType(pointRecord.getSubType());
            // The plus flag always adds a sign, with grouping and no decimals, so 50 becomes "+50"
            // and -1200 becomes "-1,200" in an English locale.
            item.setPoint(String.format(localization.getLocale(), "%+,.0f", pointRecord.getPoint()));
            item.setIssueDate(DateFormatter.format(pointRecord.getIssueDateTime()));
            item.setRemark(pointRecord.getRemarks());
        }

        return item;
    }

    @Override
    public boolean filter(String constraint) {
        return "HISTORY".equalsIgnoreCase(constraint);
    }

    @Override
    public PointItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PointItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PointItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // The three-argument bind overload also sets the amount colour, so the amount text and its
        // colour are always set together.
        holder.bind(icon);
        holder.bind(title, subType);
        // Only amounts above zero get the positive colour, and an amount of zero uses the negative
        // colour like a deduction.
        holder.bind(point, issueDate, pointRecord.getPoint() > 0 ? R.color.txtPositiveNumber : R.color.txtNegativeNumber);
        holder.bind(remark);
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PointRecord getPointRecord() {
        return pointRecord;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PointRecordItem) {
            PointRecordItem inItem = (PointRecordItem) inObject;
            return Objects.equals(getPointRecord(), inItem.getPointRecord());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getPointRecord());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.point_record_item;
    }

    static class PointItemViewHolder extends FlexibleItemViewHolder {
        private final PointRecordItemBinding binding;

        public PointItemViewHolder(@NonNull View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = PointRecordItemBinding.bind(view);
        }

        void bind(int resImage) {
            binding.imgIcon.setImageResource(resImage);
        }

        void bind(String title, String type) {
            binding.txtTitle.setText(title);
            binding.txtSubtype.setText(type);
        }

        void bind(String point, String issueDate, @ColorRes int color) {
            binding.txtAmount.setText(point);
            binding.txtIssueDate.setText(issueDate);
            binding.txtAmount.setTextColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        void bind(String remarks) {
            binding.txtRemarks.setText(remarks);
            // Null or empty remarks hide the view, so the row leaves no blank remark line.
            binding.txtRemarks.setVisibility(TextUtils.isEmpty(remarks) ? View.GONE : View.VISIBLE);
        }
    }
}
