/*
 * Gives typed, final references to the views of the reward_list_item layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up ten required descendants by ID, one after another, and creates an instance only when
 * every lookup succeeds. The first view found missing stops the chain and raises
 * NullPointerException naming that view's resource ID, so a returned binding never holds a null
 * field.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.iparent.R;

public final class RewardListItemBinding implements ViewBinding {
    public final LinearLayoutCompat layoutRewardInfo;
    public final FlexboxLayout layoutRewardRight;
    /**
     * Kept private and exposed through getRoot; its ConstraintLayout type matches the cast bind
     * applies to the root it is given.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView txtConjunction;
    public final AppCompatTextView txtPoint;
    public final AppCompatTextView txtPointLabel;
    public final AppCompatTextView txtRemarks;
    public final AppCompatTextView txtRewardAmount;
    public final AppCompatTextView txtRewardEffectFrom;
    public final AppCompatTextView txtRewardEffectTo;
    public final AppCompatTextView txtRewardTitle;

    /**
     * Private, and called only from bind after all ten lookups have returned non-null views, which
     * is what keeps every public field non-null.
     */
    private RewardListItemBinding(ConstraintLayout rootView, LinearLayoutCompat layoutRewardInfo, FlexboxLayout layoutRewardRight, AppCompatTextView txtConjunction, AppCompatTextView txtPoint, AppCompatTextView txtPointLabel, AppCompatTextView txtRemarks, AppCompatTextView txtRewardAmount, AppCompatTextView txtRewardEffectFrom, AppCompatTextView txtRewardEffectTo, AppCompatTextView txtRewardTitle) {
        this.rootView = rootView;
        this.layoutRewardInfo = layoutRewardInfo;
        this.layoutRewardRight = layoutRewardRight;
        this.txtConjunction = txtConjunction;
        this.txtPoint = txtPoint;
        this.txtPointLabel = txtPointLabel;
        this.txtRemarks = txtRemarks;
        this.txtRewardAmount = txtRewardAmount;
        this.txtRewardEffectFrom = txtRewardEffectFrom;
        this.txtRewardEffectTo = txtRewardEffectTo;
        this.txtRewardTitle = txtRewardTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and stays
     * detached until the caller adds it somewhere.
     */
    public static RewardListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, so parent supplies layout params without the root
     * being attached; the root is then added by hand when attachToParent is true, and that case
     * needs a non-null parent or addView throws NullPointerException.
     */
    public static RewardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reward_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the root of an inflated reward_list_item tree; the views are found by ID under
     * rootView, and the final cast fails with ClassCastException if rootView is not a
     * ConstraintLayout.
     */
    public static RewardListItemBinding bind(View rootView) {
        // i is set to each ID just before its lookup, so when a lookup returns null the nested ifs
        // fall through to the throw with i still naming that view. Example: if txt_point is
        // absent, i equals R.id.txt_point and only that ID is reported, even if txt_remarks is
        // also absent.
        int i = R.id.layout_reward_info;
        // Each cast assumes the layout declares that ID with a compatible view class; a mismatch
        // throws ClassCastException rather than the missing-view error.
        LinearLayoutCompat layoutRewardInfo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.layout_reward_info);
        if (layoutRewardInfo != null) {
            i = R.id.layout_reward_right;
            FlexboxLayout layoutRewardRight = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.layout_reward_right);
            if (layoutRewardRight != null) {
                i = R.id.txt_conjunction;
                AppCompatTextView txtConjunction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_conjunction);
                if (txtConjunction != null) {
                    i = R.id.txt_point;
                    AppCompatTextView txtPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_point);
                    if (txtPoint != null) {
                        i = R.id.txt_point_label;
                        AppCompatTextView txtPointLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_point_label);
                        if (txtPointLabel != null) {
                            i = R.id.txt_remarks;
                            AppCompatTextView txtRemarks = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_remarks);
                            if (txtRemarks != null) {
                                i = R.id.txt_reward_amount;
                                AppCompatTextView txtRewardAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_amount);
                                if (txtRewardAmount != null) {
                                    i = R.id.txt_reward_effect_from;
                                    AppCompatTextView txtRewardEffectFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_effect_from);
                                    if (txtRewardEffectFrom != null) {
                                        i = R.id.txt_reward_effect_to;
                                        AppCompatTextView txtRewardEffectTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_effect_to);
                                        if (txtRewardEffectTo != null) {
                                            i = R.id.txt_reward_title;
                                            AppCompatTextView txtRewardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_reward_title);
                                            if (txtRewardTitle != null) {
                                                return new RewardListItemBinding((ConstraintLayout) rootView, layoutRewardInfo, layoutRewardRight, txtConjunction, txtPoint, txtPointLabel, txtRemarks, txtRewardAmount, txtRewardEffectFrom, txtRewardEffectTo, txtRewardTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID into its package:type/entry form, for example
        // one ending in id/txt_point, so the message is readable.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
