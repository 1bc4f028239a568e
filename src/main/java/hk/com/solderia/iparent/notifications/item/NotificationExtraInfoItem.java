/*
 * Renders a summary row of up to three cards: unread messages, outstanding payment and valid
 * coupons. The item only stores the values and click listeners it is built with and passes them to
 * the view holder on each bind. The holder's three setters show a card when its number is above
 * zero and hide it otherwise. A final layout pass then counts the visible cards and applies one of
 * three text style sets to every title and count view. That pass also decides whether the pay
 * button on the outstanding card is shown.
 */
package hk.com.solderia.iparent.notifications.item;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.NotificationExtraInfoItemBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

import java.util.List;

public class NotificationExtraInfoItem extends FlexibleItem<NotificationExtraInfoItem.NotificationExtraInfoItemViewHolder> {

    /**
     * Display values fixed at construction; the counts and the amount decide which cards appear,
     * while the title strings and button text are shown as given.
     */
    private final String messageTitle;
    private final int messageCount;
    private final String outstandingTitle;
    private final double outstandingAmount;
    private final boolean isEnableAppPay;
    private final String payBtnStr;
    private final String validCouponTitle;
    private final int couponCount;
    /**
     * Color values passed straight to Ui.setBtnConfirmStyle for the pay button.
     */
    private final int btnEnableColor;
    private final int textColor;
    /**
     * One listener per card; the outstanding listener is attached to both the card and its pay
     * button.
     */
    private final View.OnClickListener unReadMessageOnClickListener;
    private final View.OnClickListener outstandingOnClickListener;
    private final View.OnClickListener validCouponOnClickListener;

    public NotificationExtraInfoItem(String messageTitle, int messageCount, String outstandingTitle, double outstandingAmount, boolean isEnableAppPay, String payBtnStr, String validCouponTitle, int couponCount, int btnEnableColor, int textColor, View.OnClickListener unReadMessageOnClickListener, View.OnClickListener outstandingOnClickListener, View.OnClickListener validCouponOnClickListener) {
        this.messageTitle = messageTitle;
        this.messageCount = messageCount;
        this.outstandingTitle = outstandingTitle;
        this.outstandingAmount = outstandingAmount;
        this.isEnableAppPay = isEnableAppPay;
        this.payBtnStr = payBtnStr;
        this.validCouponTitle = validCouponTitle;
        this.couponCount = couponCount;
        this.btnEnableColor = btnEnableColor;
        this.textColor = textColor;
        this.unReadMessageOnClickListener = unReadMessageOnClickListener;
        this.outstandingOnClickListener = outstandingOnClickListener;
        this.validCouponOnClickListener = validCouponOnClickListener;
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for every argument, including this item itself, so an adapter comparing
        // items by equals treats each instance as different from any other.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notification_extra_info_item;
    }

    @Override
    public NotificationExtraInfoItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new NotificationExtraInfoItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, NotificationExtraInfoItemViewHolder holder, int position, List<Object> payloads) {
        // Order matters: autoFit reads the card visibilities that the three setters just assigned,
        // so it must run after them.
        super.bindViewHolder(adapter, holder, position, payloads);

        holder.setUnreadMessageCount(messageTitle, messageCount, unReadMessageOnClickListener);
        holder.setOutstandingAmount(outstandingTitle, outstandingAmount, isEnableAppPay, payBtnStr, btnEnableColor, textColor, outstandingOnClickListener);
        holder.setValidCouponCount(validCouponTitle, couponCount, validCouponOnClickListener);
        holder.autoFit(isEnableAppPay);
    }

    public static class NotificationExtraInfoItemViewHolder extends FlexibleItemViewHolder {

        private final NotificationExtraInfoItemBinding binding;
        private final AppCompatTextView[] titleViews;
        private final AppCompatTextView[] countViews;

        public NotificationExtraInfoItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            binding = NotificationExtraInfoItemBinding.bind(view);
            // Both arrays list the message, outstanding and coupon views in the same order, so
            // index i in autoFit styles one card's title and count together.
            titleViews = new AppCompatTextView[]{ binding.messageCardTitle, binding.outstandingCardTitle, binding.couponCardTitle };
            countViews = new AppCompatTextView[]{ binding.messageCardCount, binding.outstandingCardCount, binding.couponCardCount };
        }

        private void setUnreadMessageCount(String title, int count, View.OnClickListener listener) {
            // A count of zero or below hides the card; the listener is only set when the card is
            // shown, so a hidden card keeps whatever listener it had before.
            if (count > 0) {
                binding.messageCard.setVisibility(View.VISIBLE);
                binding.messageCardTitle.setText(title);
                binding.messageCardCount.setText(String.valueOf(count));
                binding.messageCard.setOnClickListener(listener);
            } else {
                binding.messageCard.setVisibility(View.GONE);
            }
        }

        private void setOutstandingAmount(String title, double amount, boolean isEnableAppPay, String payBtnStr, int btnEnableColor, int textColor, View.OnClickListener listener) {
            // Any positive amount shows the card: 0.01 shows it, while 0.0 or a negative amount
            // hides it.
            if (amount > 0) {
                binding.outstandingCard.setVisibility(View.VISIBLE);
                binding.outstandingCardTitle.setText(title);
                binding.outstandingCardCount.setText(MathUtils.formatAsCurrency(amount));

                // Provisional: autoFit runs next and may hide the button even when app pay is
                // enabled.
                binding.outstandingCardPayBtn.setVisibility(isEnableAppPay ? View.VISIBLE : View.GONE);
                binding.outstandingCardPayBtn.setText(payBtnStr);
                Ui.setBtnConfirmStyle(binding.outstandingCardPayBtn, btnEnableColor, textColor);
                binding.outstandingCardPayBtn.setOnClickListener(listener);
                // Card and pay button share one listener, so tapping either does the same thing.
                binding.outstandingCard.setOnClickListener(listener);
            } else {
                binding.outstandingCard.setVisibility(View.GONE);
            }
        }

        private void setValidCouponCount(String title, int count, View.OnClickListener listener) {
            // Same rule as the message card: a count above zero shows it, otherwise it is hidden.
            if (count > 0) {
                binding.couponCard.setVisibility(View.VISIBLE);
                binding.couponCardTitle.setText(title);
                binding.couponCardCount.setText(String.valueOf(count));
                binding.couponCard.setOnClickListener(listener);
            } else {
                binding.couponCard.setVisibility(View.GONE);
            }
        }

        /**
         * Picks the text styles by how many cards are visible; with all three
         * cards shown the pay button is hidden.
         */
        private void autoFit(boolean isEnableAppPay) {
            // Visibility assigned by the setters is the only input here besides isEnableAppPay;
            // the item's counts are not read again.
            boolean isShowMessage = binding.messageCard.getVisibility() == View.VISIBLE;
            boolean isShowOutstanding = binding.outstandingCard.getVisibility() == View.VISIBLE;
            boolean isShowCoupon = binding.couponCard.getVisibility() == View.VISIBLE;

            // isEnableAppPay is ignored in this branch, and the _3 style set is applied to all six
            // views.
            if (isShowMessage && isShowOutstanding && isShowCoupon) {
                binding.outstandingCardPayBtn.setVisibility(View.GONE);
                for (int i = 0; i < 3; i++) {
                    // setTextAppearance(int) exists only from API 23 (M); older devices use the
                    // Context overload with the same style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        titleViews[i].setTextAppearance(R.style.notification_extra_info_title_txt_3);
                        countViews[i].setTextAppearance(R.style.notification_extra_info_count_txt_3);
                    } else {
                        titleViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_title_txt_3);
                        countViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_count_txt_3);
                    }
                }
            } else if ((isShowMessage && isShowOutstanding) || (isShowMessage && isShowCoupon) || (isShowOutstanding && isShowCoupon)) {
                // Exactly two cards are visible here, for example messages 3, amount 0 and coupons
                // 2; the pay button follows isEnableAppPay and the _2 styles are applied.
                binding.outstandingCardPayBtn.setVisibility(isEnableAppPay ? View.VISIBLE : View.GONE);
                for (int i = 0; i < 3; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        titleViews[i].setTextAppearance(R.style.notification_extra_info_title_txt_2);
                        countViews[i].setTextAppearance(R.style.notification_extra_info_count_txt_2);
                    } else {
                        titleViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_title_txt_2);
                        countViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_count_txt_2);
                    }
                }
            } else {
                // Reached with one card or none visible; the base style set is used.
                binding.outstandingCardPayBtn.setVisibility(isEnableAppPay ? View.VISIBLE : View.GONE);
                for (int i = 0; i < 3; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        titleViews[i].setTextAppearance(R.style.notification_extra_info_title_txt);
                        countViews[i].setTextAppearance(R.style.notification_extra_info_count_txt);
                    } else {
                        titleViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_title_txt);
                        countViews[i].setTextAppearance(itemView.getContext(), R.style.notification_extra_info_count_txt);
                    }
                }
            }
        }
    }
}
