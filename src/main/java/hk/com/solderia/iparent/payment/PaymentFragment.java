/*
 * Hosts a bottom navigation whose tabs swap a child fragment into R.id.view_pager: unpaid orders,
 * enrollment, sales and coupon records. From the unpaid list a checkout fragment is stacked on
 * top, where a payment method is chosen, validated and sent to onlinePaymentService, and each
 * method then takes its own route: a web link, an SDK call, an app picker or QR code, or a web
 * view. Results come back through onlinePaymentService's payment status subject, which
 * onViewCreated observes to show the result overlay. onlinePaymentService holds the selection, net
 * amount and pay method across these steps. The field type tracks the current tab, and create sets
 * it before the view exists.
 */
package hk.com.solderia.iparent.payment;

import android.app.ActionBar;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qualevia.tapngosdk.TapNGoPayResult;
import com.qualevia.tapngosdk.TapNGoPayment;
import com.qualevia.tapngosdk.elements.PayStateValidationResult;
import com.qualevia.tapngosdk.exception.DoPaymentException;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentPaymentBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.fragment.EnrollmentRecordsFragment;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentFragment extends BaseFragment implements OnBackCallback {

    private static final Logger LOGGER = LoggerFactory.getLogger(PaymentFragment.class);

    /**
     * Sets type straight on the instance; setDefaultFragment reads it once the view exists, and a
     * null type preselects no tab.
     */
    public static PaymentFragment create(Type type) {
        PaymentFragment fragment = new PaymentFragment();
        fragment.type = type;
        LOGGER.debug("Create PaymentFragment Type:{}", type);
        return fragment;
    }

    @Inject
    OnlinePaymentService onlinePaymentService;
    @Inject
    ILocalization localization;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    SystemInfoService systemInfoService;
    /**
     * Set in onViewCreated; showPaymentResult and the tab methods write to it, so they must only
     * run after the view is created.
     */
    private FragmentPaymentBinding binding;
    /**
     * The tab currently shown; setRecyclerViewFragment rewrites it and onBackPress branches on it.
     */
    private Type type;
    private Listener listener;
    /**
     * Plays the beep for a successful payment; the overlay button stops it.
     */
    private AsyncPlayer asyncPlayer;
    /**
     * The last QR code dialog shown, kept so showPaymentResult can cancel it when any non-empty
     * result arrives.
     */
    private PaymentQRCodeDialog paymentDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, the order AndroidSupportInjection expects for
        // fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host activity is read after super.onAttach; if it is not a Listener, the cast
        // failure is rethrown with a message naming the context.
        try {
            listener = (Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement PaymentFragment.Listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentPaymentBinding.bind(view);
        // The selected center's flags decide whether the enrollment, product and coupon tabs show;
        // the unpaid tab is always visible.
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        Menu menu = binding.bottomNavigationView.getMenu();
        menu.findItem(R.id.menu_item_unpaid).setTitle(localization.getTitle("Unpaid"));
        menu.findItem(R.id.menu_item_enrollment).setTitle(localization.getTitle("Enrollment")).setVisible(centerRecord.isShowEnrollmentRecords());
        menu.findItem(R.id.menu_item_product).setTitle(localization.getTitle("Product")).setVisible(centerRecord.isShowSalesRecords());
        menu.findItem(R.id.menu_item_coupon).setTitle(localization.getTitle("Coupon")).setVisible(centerRecord.isSupportECoupon());
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        // One colour-state list, built from two scheme colours, tints both icons and labels.
        ColorStateList csl = Ui.getRadioColorState(colorScheme.getButtonEisabled().getColor(), colorScheme.getButtonDisabled().getColor());
        binding.bottomNavigationView.setItemIconTintList(csl);
        binding.bottomNavigationView.setItemTextColor(csl);
        // Each known menu id maps to one Type and returns true so the item is shown as selected;
        // an unknown id returns false and changes nothing.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.menu_item_unpaid) {
                setRecyclerViewFragment(Type.Order);
                return true;
            } else if (id == R.id.menu_item_enrollment) {
                setRecyclerViewFragment(Type.Enrollment);
                return true;
            } else if (id == R.id.menu_item_product) {
                setRecyclerViewFragment(Type.Sales);
                return true;
            } else if (id == R.id.menu_item_coupon) {
                setRecyclerViewFragment(Type.Coupon);
                return true;
            } else {
                return false;
            }
        });

        asyncPlayer = new AsyncPlayer("asyncPlayer");

        // Closing the result overlay clears the cached payment selection, stops the beep and
        // reloads the unpaid list.
        binding.dialogBtn.setOnClickListener(v -> {
            binding.layoutOverlay.setVisibility(View.GONE);
            onlinePaymentService.clearCache();
            asyncPlayer.stop();
            setRecyclerViewFragment(Type.Order);

        });

        Ui.setBtnConfirmStyle(binding.dialogBtn,
                colorScheme.getButtonEisabled().getColor(),
                colorScheme.getTitleColor().getColor());
        // Hidden until showPaymentResult gets a result.
        binding.layoutOverlay.setVisibility(View.GONE);

        // Runs after the item-selected listener is set, because setSelectedItemId fires that
        // listener, which loads the first child fragment.
        setDefaultFragment();

        // Results are handled on the main thread because they touch views, and the subscription is
        // bound to ON_DESTROY.
        onlinePaymentService.getPaymentStatusSubject().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showPaymentResult)
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();
    }

    /**
     * An empty or null result changes nothing on screen. "success" shows the success overlay and
     * plays the beep, and any other value shows the failure text with the raw value appended, e.g.
     * "failure" gives "Payment is not successful (failure)".
     */
    private void showPaymentResult(String result) {
        LOGGER.debug("showPaymentResult[result={}]", result);
        if (!TextUtils.isEmpty(result)) {
            // The QR dialog is closed first so that the overlay underneath is visible.
            if (paymentDialog != null) {
                paymentDialog.cancelDialog();
            }
            if ("success".equals(result)) {
                binding.dialogTitle.setText(localization.getTitle("Payment Success"));
                binding.dialogBtn.setText(localization.getTitle("OK"));
                binding.dialogImg.setImageResource(R.mipmap.ic_success);
                binding.dialogContent.setText(localization.getTitle("You will be receiving the eReceipt shortly"));
                // The amount shown comes from getNetAmt, so this must run before the net amount is
                // reset below.
                binding.dialogContent2.setText(localization.getTitle("%@1", MathUtils.formatAsCurrency(onlinePaymentService.getNetAmt())));
                binding.layoutOverlay.setVisibility(View.VISIBLE);
                asyncPlayer.play(getContext(), ActivityUtils.getUriByResId(activity, R.raw.beep), false, AudioManager.STREAM_NOTIFICATION);
            } else {
                binding.dialogTitle.setText(localization.getTitle("Payment"));
                binding.dialogBtn.setText(localization.getTitle("OK"));
                binding.dialogImg.setImageResource(R.mipmap.ic_failure);
                binding.dialogContent.setText(String.format("%s (%s)", localization.getTitle("Payment is not successful"), result));
                binding.dialogContent2.setText(localization.getTitle("%@1", MathUtils.formatAsCurrency(onlinePaymentService.getNetAmt())));
                binding.layoutOverlay.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every result, empty ones included.
        onlinePaymentService.setNetAmount(0.0);
    }

    /**
     * Maps type to its menu id, with the unpaid tab as the starting value.
     */
    private void setDefaultFragment() {
        Objects.nonNull(type);
        if (type != null) {
            int select = R.id.menu_item_unpaid;
            switch (type) {
                case Order:
                    select = R.id.menu_item_unpaid;
                    break;
                case Enrollment:
                    select = R.id.menu_item_enrollment;
                    break;
                case Sales:
                    select = R.id.menu_item_product;
                    break;
                case Coupon:
                    select = R.id.menu_item_coupon;
                    break;
            }
            // Fires the item-selected listener, which calls setRecyclerViewFragment with the
            // matching Type.
            binding.bottomNavigationView.setSelectedItemId(select);
        }
    }

    /**
     * Builds the child fragment for a tab. For Order, the cached selection is kept only while
     * isSelectForCheckout holds; every other tab clears it. The up button is shown only on the
     * Order tab.
     */
    private void setRecyclerViewFragment(Type type) {
        LOGGER.debug("setRecyclerViewFragment type:{}", type);
        this.type = type;
        AbstractBaseFragment fragment = null;
        ActionBar actionBar = activity.getActionBar();
        if (type == Type.Order) {
            if (!onlinePaymentService.isSelectForCheckout()) {
                onlinePaymentService.clearCache();
            }
            // When the list finishes, checkout opens if records are selected for checkout;
            // otherwise the activity is asked to close this fragment.
            fragment = PaymentRecyclerViewFragment.create(() -> {
                if (onlinePaymentService.isSelectForCheckout()) {
                    setCheckoutFragment();
                } else {
                    listener.onExitPaymentFragment();
                }
            });
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } else if (type == Type.Enrollment) {
            onlinePaymentService.clearCache();
            fragment = new EnrollmentRecordsFragment();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else if (type == Type.Sales) {
            onlinePaymentService.clearCache();
            fragment = new SalesRecordsFragment();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        } else if (type == Type.Coupon) {
            onlinePaymentService.clearCache();
            fragment = new CouponRecordsFragment();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever sits in the container, including a checkout or web view
            // fragment stacked there with add.
            transaction.replace(R.id.view_pager, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    /**
     * Adds checkout on top of the list instead of replacing it, and records the add on the back
     * stack. Its listener drives the rest of the payment flow.
     */
    private void setCheckoutFragment() {
        CheckoutFragment fragment = new CheckoutFragment();
        fragment.setListener(new CheckoutFragment.Listener() {
            @Override
            public void onSelectPaymentMethod(PaymentMethod method) {
                // The method is stored before validation starts.
                onlinePaymentService.setPayMethod(method);
                // If validation passes, payment is requested at once. Otherwise the message is
                // shown: OK continues the request, while Cancel emits false, which filter drops.
                // flatMapSingle then fails with NoSuchElementException, and doOnError ignores it,
                // so nothing further happens.
                onlinePaymentService.validate(method, activity)
                        .flatMap(res -> {
                            if (res.isOK()) {
                                return onlinePaymentService.requestOnlinePayment(method);
                            } else {
                                return Single.<Boolean>create(emitter -> {
                                    DialogUtils.build(activity, R.style.ischool_dialog_theme)
                                            .setMessage(res.getMessage())
                                            .setPositiveButton(android.R.string.ok, (d, w) -> emitter.onSuccess(true))
                                            .setNegativeButton(android.R.string.cancel, (d, w) -> emitter.onSuccess(false))
                                            .show();
                                }).filter(aBoolean -> aBoolean)
                                        .flatMapSingle(aBoolean -> onlinePaymentService.requestOnlinePayment(method));
                            }
                        })
                        .compose(DialogBuilder.applySingleProgressDialogOnly(activity))
                        .doOnSuccess(res -> {
                            // A zero net amount leaves nothing to pay through an outside channel,
                            // so success is shown at once and the list reloads. Otherwise the
                            // method picks the route.
                            if (onlinePaymentService.getNetAmt() == 0.00) {
                                DialogUtils.build(activity, R.style.ischool_dialog_theme)
                                        .setTitle(localization.getTitle("Payment"))
                                        .setMessage(localization.getTitle("Payment is successful"))
                                        .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                                            dialog1.dismiss();
                                            setRecyclerViewFragment(Type.Order);
                                        })
                                        .show();
                            } else if (method == PaymentMethod.PayMe) {
                                // Opens the response's web link with a VIEW intent; no result is
                                // set here.
                                String url = res.getWebLink();
                                Intent payMe = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                startActivity(payMe);
                            } else if (method == PaymentMethod.AlipayHK) {
                                // The SDK outcome is turned into the same "success" or "failure"
                                // strings that showPaymentResult tests, and an error also reports
                                // "failure".
                                onlinePaymentService.requestAliPay(res, activity).doOnSuccess(aliPayResult -> {
                                    if (aliPayResult.isSuccess()) {
                                        onlinePaymentService.setPaymentResult("success");
                                    } else {
                                        onlinePaymentService.setPaymentResult("failure");
                                    }
                                }).subscribe(aliPayResult -> {
                                }, throwable -> onlinePaymentService.setPaymentResult("failure"));
                            } else if (method == PaymentMethod.FPS) {
                                // Lets the user pick the QR code or an app that handles the
                                // payment URL.
                                createPaymentPicker(activity);
                            } else if (method == PaymentMethod.TapNGo) {
                                // Passes the whole response, because the SDK needs its credentials
                                // and trace data.
                                createTapNGoPayment(res);
                            } else if (method == PaymentMethod.VISA) {
                                setWebViewFragment();
                            }
                        }).doOnError(throwable -> {
                    // Only server response errors are shown to the user; other errors, including
                    // the cancel case above, are dropped.
                    if (throwable instanceof iSchoolResponseException) {
                        iSchoolResponseException exception = (iSchoolResponseException) throwable;
                        DialogUtils.build(activity, R.style.ischool_dialog_theme)
                                .setMessage(exception.getMessage())
                                .setPositiveButton(android.R.string.ok, (d, m) -> d.dismiss())
                                .show();
                    }
                }).as(bindLifecycle()).subscribe();
            }

            @Override
            public void onExitCheckoutFragment() {
                // Resets the net amount before reloading the list, where the cache is cleared
                // unless records are still selected for checkout.
                onlinePaymentService.setNetAmount(0.0);
                setRecyclerViewFragment(Type.Order);
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tagged "WebViewFragment@Checkout", unlike the web view's own "WebViewFragment" tag.
        transaction.add(R.id.view_pager, fragment, String.format("%s@%s", "WebViewFragment", "Checkout"));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * A card payment goes on in the payment web page, on top of the checkout.
     */
    private void setWebViewFragment() {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setListener(new WebViewFragment.Listener() {
            @Override
            public void onExitWevViewFragment() {
                // Leaving the web page reloads the unpaid list, which drops the stacked fragments.
                setRecyclerViewFragment(Type.Order);
            }

            @Override
            public void onSuccessFinishPayment() {
                // Reports "success", the value showPaymentResult treats as a successful payment.
                onlinePaymentService.setPaymentResult("success");
            }
        });
        getChildFragmentManager().beginTransaction()
                .add(R.id.view_pager, fragment, "WebViewFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * The QR code entry always comes first, then one entry for each activity that resolves the
     * "hk.com.hkicl" action. Each entry carries a Map whose "action" key tells the selection
     * listener what to do, and app entries also store the package, activity class and payment URL.
     */
    private void createPaymentPicker(Context context) throws PackageManager.NameNotFoundException {
        RequestManager glide = Glide.with(this);
        PackageManager pm = activity.getPackageManager();
        List<CheckableImageItem<Map>> choices = new ArrayList<>();
        Map item = new HashMap();
        item.put("action", "qrCode");
        CheckableImageItem<Map> qrCode = new CheckableImageItem<>(glide, item, ActivityUtils.getUriByResId(context, R.drawable.ic_qr_code_black_32dp_4dp).toString(),
                R.drawable.ic_qr_code_black_32dp_4dp, localization.getTitle("Pay with QR Code"));
        qrCode.setRadius(0);
        choices.add(qrCode);
        Intent intent = new Intent("hk.com.hkicl");
        // The payment URL is read once and placed in every app entry under "item".
        String test = onlinePaymentService.getPaymentRequestResponse().getUrl();
        if (ActivityUtils.isIntentAvailable(activity, intent)) {
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfoList) {
                Intent itemIntent = new Intent(intent);
                String packageName = resolveInfo.activityInfo.packageName;
                // A missing package throws NameNotFoundException out of this method.
                ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                info.loadIcon(pm);
                Drawable drawable = info.loadIcon(pm);
                String appName = pm.getApplicationLabel(info).toString();
                itemIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                itemIntent.setPackage(packageName);
                itemIntent.putExtra("url", test);
                Map map = new HashMap();
                map.put("action", "url");
                map.put("packageName", packageName);
                map.put("cls", resolveInfo.activityInfo.name);
                map.put("item", test);
                LOGGER.debug("AppName: {}", appName);
                CheckableImageItem<Map> url = new CheckableImageItem<>(glide, map, drawable, appName);
                url.setRadius(0);
                choices.add(url);
            }
        }

        RecyclerViewBottomSheetDialog<Map> dialog = new RecyclerViewBottomSheetDialog<>(activity);
        dialog.setTitle(localization.getTitle("Please select"));
        // "qrCode" opens the QR dialog and "url" launches the chosen app. A map without "action"
        // is ignored, and a null action value throws through requireNonNull.
        dialog.setItems(choices, null, (RecyclerViewBottomSheetDialog.Listener<Map>) item1 -> {
            if (item1.containsKey("action")) {
                switch (Objects.requireNonNull((String) item1.get("action"))) {
                    case "qrCode":
                        showPaymentQRCodeDialog();
                        break;
                    case "url":
                        shareToIntent(intent, (String) item1.get("packageName"), (String) item1.get("cls"), (String) item1.get("item"));
                        break;
                }
            }
        });
        dialog.setMinimumHeightRadio(0.4F);
        dialog.show();
    }

    private void showPaymentQRCodeDialog() {
        // Kept in paymentDialog so that a later payment result can cancel it.
        paymentDialog = new PaymentQRCodeDialog.Builder(activity)
                .setTitle(localization.getTitle("Please select"))
                .setLocalization(localization)
                .setColorScheme(systemInfoService.getColorScheme())
                .setOnlinePaymentService(onlinePaymentService)
                .setOnCancelListener((dialog) -> {
                    dialog.cancel();
                })
                .setOnDismissListener((dialog) -> dialog.dismiss())
                .create();
        paymentDialog.show();
    }

    /**
     * Copies the base intent's action and targets the chosen activity explicitly, passing the
     * payment URL as the "url" extra.
     */
    private void shareToIntent(Intent intent, String packageName, String cls, String item) {
        ComponentName comp = new ComponentName(packageName, cls);
        Intent itemIntent = new Intent(intent);
        itemIntent.setComponent(comp);
        itemIntent.setPackage(packageName);
        itemIntent.putExtra("url", item);
        startActivity(itemIntent);
    }

    /**
     * The SDK gets credentials and trace data from the response, a fixed "HKD" currency and an
     * empty remark. Its callback reports a TapNGoPayResult object, not a string, to
     * setPaymentResult. A DoPaymentException is turned into a result code and reported the same
     * way.
     */
    private void createTapNGoPayment(OnlinePaymentRequestResponse data) {
        TapNGoPayment payment;
        try {
            payment = new TapNGoPayment(data.getAppId(), data.getApiKey(), data.getPublicKey());
            payment.setSinglePayment(data.getTraceId(), data.getTotalPrice(), "HKD", "", data.getNotifyUrl());
            payment.doPayment(activity, (res, msg, mchTradeNo) -> {
                TapNGoPayResult tapNGoPayResult = new TapNGoPayResult(res, mchTradeNo, msg);
                LOGGER.debug("onPaymentFail, result code: {}", tapNGoPayResult.getResultCode());
                onlinePaymentService.setPaymentResult(tapNGoPayResult);
            });
        } catch (DoPaymentException e) {
            LOGGER.debug("doPayment error:" + e.getMessage());
            TapNGoPayResult result;
            // Messages are matched by exact text, so any other wording falls through to "SS999".
            if (Objects.equals("You should payment for TapNGoPayment Object before call doPayment", e.getMessage())) {
                result = new TapNGoPayResult("SS500", activity);
            } else if (Objects.equals("Cannot find Wallet on this device, or the installed Wallet do not support this SDK version", e.getMessage())) {
                result = new TapNGoPayResult("SS200", activity);
            } else if (Objects.equals("PayStatement info not valid", e.getMessage())) {
                // An invalid pay statement takes its code from the validation result.
                result = new TapNGoPayResult(getPayStateInvalidResultCode(e.payStateValidationResult), activity);
            } else {
                result = new TapNGoPayResult("SS999", activity);
            }
            LOGGER.error("TapNGo Failure, Result: {}, Message: {}", result.getResultCode(), result.getMessage());
            LOGGER.error("TapNGo Failure, TradeNo: {}, Message: {}", result.getMerTradeNo(), result.getMessage());
            onlinePaymentService.setPaymentResult(result);
        }
    }

    /**
     * Gives each listed validation result its own code; any other value gives "SS999".
     */
    private String getPayStateInvalidResultCode(PayStateValidationResult payStateValidationResult) {
        switch (payStateValidationResult) {
            case INVALID_APP_ID:
                return "SS100";
            case INVALID_API_KEY:
                return "SS101";
            case INVALID_PUBLIC_KEY:
                return "SS102";
            case INVALID_MERTRADE_NO:
                return "SS103";
            case INVALID_PAYMENT_TYPE:
                return "SS107";
            case INVALID_EXTRA:
                return "SS108";
            case INVALID_REMARK:
                return "SS106";
            case INVALID_TOTAL_PRICE:
                return "SS104";
            case INVALID_CURRENCY:
                return "SS105";
            case INVALID_NOTIFYURL:
                return "SS109";
            default:
                return "SS999";
        }
    }

    @Override
    public void onBackPress() {
        if (type == Type.Order) {
            if (onlinePaymentService.isProgressPayment()) {
                onlinePaymentService.setPayMethod(null);
                setCheckoutFragment();
            } else if (onlinePaymentService.isSelectPaymentMethod()) {
                onlinePaymentService.setSelectPaymentRecords(null);
                onlinePaymentService.setNetAmount(0.00);
                setRecyclerViewFragment(type);
            } else {
                listener.onExitPaymentFragment();
            }
        } else {
            listener.onExitPaymentFragment();
        }
    }

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface Listener {
        void onExitPaymentFragment();
    }

    /**
     * One value per navigation tab.
     */
    public enum Type {Order, Enrollment, Sales, Coupon}
}
