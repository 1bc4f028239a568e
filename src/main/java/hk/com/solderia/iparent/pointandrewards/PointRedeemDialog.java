/*
 * Shows a full-screen panel that describes one reward and lets the user redeem it against a point
 * balance. The Builder collects the services, the reward and the balance, and create() puts the
 * cancel and dismiss listeners on a new dialog. On each onStart the panel is hidden, setupUI fills
 * every view from the reward, and the panel is then made visible with a slide-up animation. Every
 * way out goes through cancelDialog: the close button, the back key, a failed redeem and a
 * successful redeem. cancelDialog slides the panel down and only then cancels or dismisses the
 * dialog.
 */
package hk.com.solderia.iparent.pointandrewards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.DialogPointRedeemBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;
import hk.com.solderia.ischool.util.Ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PointRedeemDialog extends Dialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(PointRedeemDialog.class);

    private final PointAndRewardService pointAndRewardService;
    private final ILocalization localization;
    private final SystemInfoService systemInfoService;

    private final Reward reward;
    /**
     * The balance is fixed when the dialog is built and is not updated after a redeem, so the
     * dialog always reflects the balance it was given.
     */
    private final float currentPointBalance;

    /**
     * This stays null until onCreate runs, so setupUI, the animations and cancelDialog all depend
     * on onCreate having run first.
     */
    private DialogPointRedeemBinding binding;

    PointRedeemDialog(@NonNull Context context, PointAndRewardService pointAndRewardService, ILocalization localization, SystemInfoService systemInfoService, Reward reward, float currentPointBalance) {
        super(context, R.style.fullscreen_dialog_theme);
        this.pointAndRewardService = pointAndRewardService;
        this.localization = localization;
        this.systemInfoService = systemInfoService;
        this.reward = reward;
        this.currentPointBalance = currentPointBalance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPointRedeemBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        // The panel is hidden first so it is not drawn in place before the slide-up animation is
        // attached. setStartDialogAnimation makes it visible again.
        binding.dialog.setVisibility(View.GONE);
        // setupUI runs on every start, so the texts and click listeners are set again each time
        // the dialog is shown.
        setupUI();
        setStartDialogAnimation();
    }

    private void setupUI() {
        // A Chinese locale gets the Chinese description, and any other locale gets the default
        // one.
        binding.contentTitle.setText(LanguageUtils.isChinese(localization.getLocale()) ? reward.getDescription_chinese() : reward.getDescription());

        String valid = "";
        // If both dates are valid the text is a from-to line. If only the start is valid it is a
        // from line. A valid end alone, or no valid date, leaves the text empty, and the view is
        // then hidden.
        if (DateFormatter.isValid(reward.getValidFrom()) && DateFormatter.isValid(reward.getValidTo()))
            valid = localization.getTitle("Valid from %@1 to %@2", reward.getValidFrom(), reward.getValidTo());
        else if (DateFormatter.isValid(reward.getValidFrom()))
            valid = localization.getTitle("Valid from %@1", reward.getValidFrom());
        binding.contentValid.setText(valid);
        binding.contentValid.setVisibility(TextUtils.isEmpty(valid) ? View.GONE : View.VISIBLE);

        binding.contentRemark.setText(localization.getTitle(reward.getSubCategory()));

        // The cost is shown with no decimals and with locale grouping, so 1500 shows as "1,500" in
        // an English locale. The label is singular only when the cost is exactly 1.
        binding.contentPoint.setText(String.format(localization.getLocale(), "%,.0f", reward.getRedeemPoint()));
        binding.contentPointLabel.setText(localization.getTitle(reward.getRedeemPoint() != 1 ? "Points" : "Point"));

        if (reward.isCanNotUseConjunctionWithOtherCoupons()) {
            binding.contentConjunction.setText(localization.getTitle("Cannot be used conjunction with others"));
            binding.contentConjunction.setVisibility(View.VISIBLE);
        } else {
            binding.contentConjunction.setVisibility(View.GONE);
        }

        // The close button animates the panel out and then calls cancel, which also fires the
        // cancel listener set by the Builder.
        binding.dialogCloseBtn.setOnClickListener(v -> cancelDialog(this::cancel));

        ColorScheme colorScheme = systemInfoService.getColorScheme();
        // The same tint list is applied whether or not the button ends up enabled, and the enabled
        // state set below decides which colour shows.
        ColorStateList colorStateList = Ui.getButtonColorState(colorScheme.getButtonEisabled().getColor(), colorScheme.getButtonDisabled().getColor());
        binding.dialogRedeemBtn.getBackground().setTintList(colorStateList);
        // Redeem is allowed when the balance equals or exceeds the cost. With a cost of 100, a
        // balance of 100 enables the button, while 99 disables it and shows the insufficient text.
        if (currentPointBalance >= reward.getRedeemPoint()) {
            binding.dialogRedeemBtn.setEnabled(true);
            binding.dialogRedeemBtn.setText(localization.getTitle("Redeem"));
            Ui.setBtnConfirmStyle(binding.dialogRedeemBtn, colorScheme.getButtonEisabled().getColor(), colorScheme.getTitleColor().getColor());
            // Tapping redeem first opens a confirmation dialog, and only its OK button calls the
            // service. Cancel closes just the confirmation and leaves this panel open.
            binding.dialogRedeemBtn.setOnClickListener(v -> DialogUtils.build(getContext())
                    .setTitle(localization.getTitle("Reward"))
                    .setMessage(localization.getTitle("Are you sure to redeem?"))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        // The service answers with a string. "Redeemed" means success, and any
                        // other value is used as a localization key for the message shown to the
                        // user.
                        pointAndRewardService.redeemReward(reward)
                                .doOnSuccess(s -> {
                                    if (TextUtils.equals("Redeemed", s)) {
                                        // Success uses dismiss instead of cancel, so only the
                                        // dismiss listener runs, letting a caller tell a completed
                                        // redeem apart from a plain close.
                                        cancelDialog(this::dismiss);
                                    } else {
                                        DialogUtils.build(getContext())
                                                .setTitle(localization.getTitle("Reward"))
                                                .setMessage(localization.getTitle(s))
                                                .setPositiveButton(android.R.string.ok, (dialog1, which1) -> {
                                                    dialog1.dismiss();
                                                    // After the failure message is acknowledged, the
                                                    // panel closes through cancel, the same path as the
                                                    // close button.
                                                    cancelDialog(this::cancel);
                                                })
                                                .show();
                                    }
                                })
                                .compose(RxUtils.applySingleSchedulers())
                                .subscribe();
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                    .show());
        } else {
            binding.dialogRedeemBtn.setEnabled(false);
            binding.dialogRedeemBtn.setText(localization.getTitle("Insufficient point"));
        }
    }

    private void setStartDialogAnimation() {
        // The panel is made visible before the animation is attached. setAnimation only schedules
        // the animation, so it starts the next time the panel is drawn.
        binding.dialog.setVisibility(View.VISIBLE);
        //Slide up animation
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationRepeat");
            }
        });

        binding.dialog.setAnimation(slideUpAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void cancelDialog(Runnable runnable) {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        // Fill-after keeps the panel at its slid-down position until the runnable closes the
        // dialog, so it does not spring back into view at the end.
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The close action runs only after the slide-down ends. Callers pass cancel or
                // dismiss to choose which listeners fire.
                runnable.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.dialog.startAnimation(slideDownAnimation);
    }

    @Override
    public void onBackPressed() {
        // The back key uses the same animated close as the close button instead of cancelling at
        // once.
        cancelDialog(this::cancel);
    }

    public static class Builder {
        private final Context context;
        private PointAndRewardService pointAndRewardService;
        private ILocalization localization;
        private SystemInfoService systemInfoService;
        private Reward reward;
        private float currentPointBalance;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPointAndRewardService(PointAndRewardService pointAndRewardService) {
            this.pointAndRewardService = pointAndRewardService;
            return this;
        }

        public Builder setLocalization(ILocalization localization) {
            this.localization = localization;
            return this;
        }

        public Builder setSystemInfoService(SystemInfoService systemInfoService) {
            this.systemInfoService = systemInfoService;
            return this;
        }

        public Builder setReward(Reward reward) {
            this.reward = reward;
            return this;
        }

        public Builder setCurrentPointBalance(float currentPointBalance) {
            this.currentPointBalance = currentPointBalance;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public PointRedeemDialog create() {
            PointRedeemDialog pointRedeemDialog = new PointRedeemDialog(context, pointAndRewardService, localization, systemInfoService, reward, currentPointBalance);
            pointRedeemDialog.setOnDismissListener(onDismissListener);
            // Touches outside the panel are ignored, while the back key can still cancel through
            // the overridden onBackPressed.
            pointRedeemDialog.setCanceledOnTouchOutside(false);
            pointRedeemDialog.setCancelable(true);
            pointRedeemDialog.setOnCancelListener(onCancelListener);
            return pointRedeemDialog;
        }
    }
}
