/*
 * Builds the checkout screen: it shows the subtotal, the amount already paid and the net amount
 * from the payment service, lets the user apply coupons, and passes the chosen payment method to a
 * Listener. Services are injected in onAttach before any view exists. onViewCreated fills the
 * labels, shows only the payment radios the selected center allows, preselects one, subscribes to
 * the payment service's coupon subject and requests a discount with no coupons. setCouponResponse
 * turns each coupon response into the coupon text and the pay button label, and the coupon row
 * opens a dialog that reads the same subject and recalculates the discount for the chosen coupons.
 * setListener must be called before confirm or back is used, since both call the listener with no
 * null check.
 */
package hk.com.solderia.iparent.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.payment.communication.GetAvailableCouponAndCalculateDiscountResponse;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentCheckoutBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Checkout screen: shows the order summary, the coupon selection and the available payment methods.
 */
public class CheckoutFragment extends BaseFragment implements OnBackCallback {

    /**
     * Host callback set through setListener, and used by the confirm button and by onBackPress
     * without a null check.
     */
    private Listener listener;
    /**
     * Created in onCreateView, so every method that touches views, including setCouponResponse and
     * the coupon click listener, only works once the view exists.
     */
    private FragmentCheckoutBinding binding;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    OnlinePaymentService paymentService;
    @Inject
    CouponRecordService couponRecordService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    ILocalization localization;
    @Inject
    SystemInfoService systemInfoService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The center chosen elsewhere in the app decides which payment radios are visible and
        // which one is checked by default.
        final CenterRecord selectedCenterRecord = centerService.getSelectCenterRecord();
        LOGGER.debug("Locale: {}", localization.getLocale().getDisplayName());
        binding.orderTitle.setText(localization.getTitle("Summary"));
        binding.orderSubtotalLabel.setText(localization.getTitle("Subtotal"));
        final double subTotal = paymentService.getSubTotal();
        binding.orderSubtotalData.setText(MathUtils.formatAsCurrency(subTotal));
        binding.orderTotalPaidLabel.setText(localization.getTitle("Total paid"));
        final double totalPaid = paymentService.getTotalPaid();
        binding.orderTotalPaidData.setText(MathUtils.formatAsCurrency(totalPaid));
        binding.orderPayTotalLabel.setText(localization.getTitle("Pay total"));
        binding.orderPayTotalData.setText(MathUtils.formatAsCurrency(paymentService.getNetAmt()));
        binding.orderPaymentMethodTitle.setText(localization.getTitle("Payment Methods"));
        binding.txtCouponLabel.setText(localization.getTitle("Use coupon"));
        // Coupon responses update views, so they are observed on the main thread. The subscription
        // lasts only while the view is shown.
        paymentService.getQueryCouponSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::setCouponResponse)
            .as(RxUtils.bindLifeCycle(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))
            .subscribe();

        // Asks for a discount with no coupons selected. This subscription is bound to the
        // fragment's lifecycle, not to the view's lifecycle like the observer above.
        paymentService.calculateDiscount(new ArrayList<>())
            .as(RxUtils.bindLifeCycle(this))
            .subscribe();
        binding.radioAlipay.setText(localization.getTitle("AlipayHK"));
        binding.radioAlipay.setVisibility(selectedCenterRecord.isAlipayOK() ? View.VISIBLE : View.GONE);
        binding.radioVisaCard.setText(localization.getTitle("Credit Card"));
        binding.radioVisaCard.setVisibility(selectedCenterRecord.isCreditCardOK() ? View.VISIBLE : View.GONE);
        binding.radioPayMe.setText(localization.getTitle("PayMe"));
        binding.radioPayMe.setVisibility(selectedCenterRecord.isPayMeOK() ? View.VISIBLE : View.GONE);
        binding.radioFps.setText(localization.getTitle("FPS"));
        binding.radioFps.setVisibility(selectedCenterRecord.isFPSOK() ? View.VISIBLE : View.GONE);
        binding.radioTapNGo.setText(localization.getTitle("Tap & Go"));
        binding.radioTapNGo.setVisibility(selectedCenterRecord.isTapAndGoOK() ? View.VISIBLE : View.GONE);
        // -1 means the center's first listed method matched no radio, or the center lists none, so
        // nothing is checked here.
        final int defaultPaymentMethodCheckId = getDefaultPaymentMethodCheckId(selectedCenterRecord);
        if (defaultPaymentMethodCheckId != -1) {
            binding.radioGpPaymentMethod.check(defaultPaymentMethodCheckId);
        }
        // Order here only sets the logging loop and the visibility filter below; the confirm
        // button uses its own order.
        final List<RadioButton> radios = Arrays.asList(
            binding.radioAlipay,
            binding.radioPayMe,
            binding.radioVisaCard,
            binding.radioFps,
            binding.radioTapNGo
        );
        binding.radioGpPaymentMethod.setOnCheckedChangeListener((group, checkedId) -> {
            for (final RadioButton radio : radios) {
                if (radio.getId() == checkedId) {
                    LOGGER.debug("Select: {}", radio.getText());
                }
            }
        });
        // Visibility was set above, so this keeps only the methods the center allows. If exactly
        // one remains it is checked and replaces the default; for example, a center that only
        // allows FPS gets FPS checked whatever its first listed method is.
        final List<RadioButton> visibleRadios = Stream.of(radios)
            .filter(r -> r.getVisibility() == View.VISIBLE)
            .toList();
        if (visibleRadios.size() == 1) {
            Stream.of(visibleRadios).findFirst().ifPresent(r -> {
                binding.radioGpPaymentMethod.check(r.getId());
            });
        }
        final ColorScheme colorScheme = systemInfoService.getColorScheme();
        // The same scheme color tints the visible radios and styles the confirm button.
        final ColorStateList colorStateList = ColorStateList.valueOf(colorScheme.getButtonEisabled().getColor());
        visibleRadios.forEach(r -> r.setButtonTintList(colorStateList));
        // Starts with the full net amount; setCouponResponse replaces this label once a coupon
        // discount arrives.
        binding.buttonConfirm.setText(localization.getTitle("Pay %@1", MathUtils.formatAsCurrency(paymentService.getNetAmt())));
        Ui.setBtnConfirmStyle(
            binding.buttonConfirm,
            colorScheme.getButtonEisabled().getColor(),
            colorScheme.getTitleColor().getColor()
        );
        binding.buttonConfirm.setOnClickListener(v -> {
            // Checks the radios in a fixed order and takes the first checked one. When none is
            // checked the result is null and the click does nothing.
            final PaymentMethod paymentMethod = binding.radioAlipay.isChecked() ? PaymentMethod.AlipayHK :
                binding.radioVisaCard.isChecked() ? PaymentMethod.VISA :
                binding.radioPayMe.isChecked() ? PaymentMethod.PayMe :
                binding.radioFps.isChecked() ? PaymentMethod.FPS :
                binding.radioTapNGo.isChecked() ? PaymentMethod.TapNGo :
                null;
            if (paymentMethod != null) {
                listener.onSelectPaymentMethod(paymentMethod);
            }
        });
        // Attached at start; setCouponResponse removes it when there are no coupons and restores
        // it when there are.
        binding.layoutCouponInfo.setOnClickListener(couponLayoutOnClickListener);
    }

    /**
     * Reads only the first entry of the center's payment methods, turns it into a PaymentMethod by
     * enum name with valueOf (which throws IllegalArgumentException for a name that is not a
     * constant), and maps it to its radio id. An empty list gives -1, and the result does not take
     * radio visibility into account.
     */
    private int getDefaultPaymentMethodCheckId(CenterRecord centerRecord) {
        return centerRecord.getPaymentMethods()
            .stream()
            .findFirst()
            .map(PaymentMethod::valueOf)
            .map(method -> {
                switch (method) {
                    case AlipayHK: return binding.radioAlipay.getId();
                    case PayMe: return binding.radioPayMe.getId();
                    case VISA: return binding.radioVisaCard.getId();
                    case FPS: return binding.radioFps.getId();
                    case TapNGo: return binding.radioTapNGo.getId();
                    default: return -1;
                }
            })
            .orElse(-1);
    }

    /**
     * Runs on the main thread for every value the coupon subject emits, both after the first
     * request and after each choice in the coupon dialog.
     */
    private void setCouponResponse(GetAvailableCouponAndCalculateDiscountResponse response) {
        // Up to three decimals with grouping, so a discount of 1234.5 shows as "-$1,234.5",
        // because the minus sign goes before the "$" prefix.
        final DecimalFormat formatter = new DecimalFormat("$###,###.###");
        binding.txtCouponAmount.setTextColor(ContextCompat.getColor(activity, R.color.gray_text_color));
        // Stream.ofNullable treats a null coupon list as empty, so both null and an empty list
        // lead to the "No available coupon" branch.
        if (Stream.ofNullable(response.getCouponRecords()).count() <= 0) {
            // No coupon
            binding.txtCouponAmount.setText(localization.getTitle("No available coupon"));
            // Without a listener the row does nothing when tapped, matching the gray text set
            // above.
            binding.layoutCouponInfo.setOnClickListener(null);
        } else {
            // Use coupon
            // update coupon discount text
            if (response.getCouponTotalDiscount() > 0F) {
                final double couponDiscount = response.getCouponTotalDiscount();
                binding.txtCouponAmount.setText(formatter.format(-1F * couponDiscount));
                // What is left to pay after coupons. For example, a net amount of 300 with a 100
                // discount gives "Pay" with 200. A 300 discount or more gives 0 or less, and the label becomes
                // "Pay by Coupon" or "Pay by Coupons" depending on how many coupons were used.
                final double backCoupon = paymentService.getNetAmt() - couponDiscount;
                // The second test also catches a small positive remainder that formats the same as
                // zero, such as 0.001, so the button never asks the user to pay a zero amount.
                if (backCoupon <= 0
                    || MathUtils.formatAsCurrency(backCoupon).equals(MathUtils.formatAsCurrency(0))) {
                    binding.buttonConfirm.setText(localization.getTitle(
                        response.getCouponUsage().size() == 1 ? "Pay by Coupon" : "Pay by Coupons"
                    ));
                } else {
                    final String netAmtText = MathUtils.formatAsCurrency(backCoupon);
                    binding.buttonConfirm.setText(localization.getTitle("Pay %@1", netAmtText));
                }
            } else {
                // Coupons exist but none gives a discount (yet, or any more), so the user is asked to
                // pick one and the label is the one before any coupon.
                binding.txtCouponAmount.setText(localization.getTitle("Select"));
                binding.buttonConfirm.setText(localization.getTitle("Pay %@1", MathUtils.formatAsCurrency(paymentService.getNetAmt())));
            }
            // Blue text marks the row as tappable again, overriding the gray set at the top of the
            // method.
            binding.txtCouponAmount.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryBlue));
            binding.layoutCouponInfo.setOnClickListener(couponLayoutOnClickListener);
        }
    }

    /**
     * Opens the coupon dialog from the latest response held by the coupon subject. It does nothing
     * if there is no response yet or its coupon list is empty.
     */
    private final View.OnClickListener couponLayoutOnClickListener = v -> {
        // onclick and show coupon list
        final GetAvailableCouponAndCalculateDiscountResponse getAvailableCouponAndCalculateDiscountResponse = paymentService.getQueryCouponSubject()
            .getValue();
        if (getAvailableCouponAndCalculateDiscountResponse == null
            || getAvailableCouponAndCalculateDiscountResponse.getCouponRecords().isEmpty()) {
            return;
        }
        final ColorScheme colorScheme = systemInfoService.getColorScheme();
        // The dialog gets the subject itself and the selected center, so it works on the same
        // coupon data that setCouponResponse shows.
        final CouponSelectorDialog dialog = new CouponSelectorDialog.Builder(activity)
            .setLocalization(localization)
            .setStudentService(studentService)
            .setCenterRecord(centerService.getSelectCenterRecord())
            .setSubject(paymentService.getQueryCouponSubject())
            .setListener(new CouponSelectorDialog.Listener() {
                @Override
                public Completable onSelectItem(List<CouponRecord> selectedCoupon) {
                        // Select coupon
                        return paymentService
                        .calculateDiscount(selectedCoupon)
                            .compose(DialogBuilder.applyCompletableTransparentProgressDialog(activity));
                }

                @Override
                public int getEnabledColor() {
                    // getButtonEisabled supplies the enabled color, the same one used for the
                    // radios and the confirm button.
                    return colorScheme.getButtonEisabled().getColor();
                }

                @Override
                public int getDisabledColor() {
                    return colorScheme.getButtonDisabled().getColor();
                }
            })
            .create();
        // Keeps the dialog clear of the fixed parts of the screen. For example, a 2000 px screen
        // with a 150 px action bar, a 600 px payment block, and a coupon row at top 50 with height
        // 100 gives 2000 − 150 − 600 − 100 − 100 = 1050 px.
        dialog.setMaxHeight(
            Ui.getScreenHeight(activity)
            - Ui.getActionBarHeight(activity)
            - binding.layoutPaymentInfo.getHeight()
            - binding.layoutCouponInfo.getTop() * 2
            - binding.layoutCouponInfo.getHeight()
        );
        dialog.show();
    };

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the services are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPress() {
        // Leaving the screen is up to the host; this fragment does not pop itself.
        listener.onExitCheckoutFragment();
    }

    /**
     * Implemented by the host to learn when checkout is left or a payment method is confirmed.
     */
    public interface Listener {

        void onExitCheckoutFragment();

        void onSelectPaymentMethod(PaymentMethod paymentMethod);
    }
}
