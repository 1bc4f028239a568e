/*
 * Holds one reward and the display strings for its list row, and writes them into
 * CouponRewardItemViewHolder when the FlexibleAdapter binds the row. No formatting happens here:
 * every text comes from the setters, so they must be called before binding or the views receive
 * null. Rows compare equal by their Reward.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.RewardListItemBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import j$.util.Objects;

import java.util.List;

public class PointRewardItem extends FlexibleItem<PointRewardItem.CouponRewardItemViewHolder> {

    private Reward reward;
    /**
     * These display strings are set from outside. validFrom, validTo and conjunction also decide
     * whether their views are shown, since an empty value hides the matching view.
     */
    private String title, validFrom, validTo, remarks, conjunction, point, pointLabel, value;

    @Override
    public CouponRewardItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CouponRewardItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CouponRewardItemViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);

        // All eight strings go to the holder in one call, in the order the holder's bind method
        // declares, so adding a field means changing both signatures.
        holder.bind(title, validFrom, validTo, remarks, conjunction, point, pointLabel, value);
    }


    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setConjunction(String conjunction) {
        this.conjunction = conjunction;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPointLabel(String pointLabel) {
        this.pointLabel = pointLabel;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PointRewardItem) {
            PointRewardItem inItem = (PointRewardItem) inObject;
            return Objects.equals(reward, inItem.reward);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(reward);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reward_list_item;
    }

    static class CouponRewardItemViewHolder extends FlexibleItemViewHolder {
        private final RewardListItemBinding binding;

        public CouponRewardItemViewHolder(@NonNull View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = RewardListItemBinding.bind(view);
        }

        /**
         * Null or empty start date, end date and conjunction hide their views. Title, remarks,
         * point, label and value stay visible even when empty.
         */
        void bind(String title, String dateFrom, String dateTo, String remarks, String conjunction, String pointAmount, String pointLabel, String value) {
            binding.txtRewardTitle.setText(title);

            binding.txtRewardEffectFrom.setText(dateFrom);
            binding.txtRewardEffectFrom.setVisibility(TextUtils.isEmpty(dateFrom) ? View.GONE : View.VISIBLE);

            binding.txtRewardEffectTo.setText(dateTo);
            binding.txtRewardEffectTo.setVisibility(TextUtils.isEmpty(dateTo) ? View.GONE : View.VISIBLE);

            binding.txtRemarks.setText(remarks);

            binding.txtConjunction.setText(conjunction);
            binding.txtConjunction.setVisibility(TextUtils.isEmpty(conjunction) ? View.GONE : View.VISIBLE);

            binding.txtPoint.setText(pointAmount);
            binding.txtPointLabel.setText(pointLabel);

            binding.txtRewardAmount.setText(value);
        }
    }
}
