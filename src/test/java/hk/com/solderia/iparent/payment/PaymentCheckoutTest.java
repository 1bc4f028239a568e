/*
 * Robolectric tests of the Orders payment flow: the unpaid-items list, checkout totals and coupon
 * choice, and what each payment method leads to when paying. Before each test, signIn sets server
 * and main. The helpers find fragments by tag inside the PaymentFragment's child manager and poll
 * their TextViews through AppRun.waitFor. checkout builds on openUnpaid, and pay builds on
 * checkout after optionally installing a package for the chosen method. Tests that change the
 * server store undo it afterwards: the added coupon is removed after each test, and the sale edit
 * is undone by resetting the server.
 */
package hk.com.solderia.iparent.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import schoolserver.SchoolServer;

/** Orders: the unpaid items, checkout with coupons and a pay attempt by each method the center allows. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCheckoutTest {

    /**
     * The server that AppRun hands out. Tests read and edit its store tables directly.
     */
    private SchoolServer server;
    private MainActivity main;
    /**
     * Set only by the combining-coupon test. In other tests it stays null when dropAddedCoupon
     * runs.
     */
    private JsonObject extraCoupon;

    @Before
    public void signIn() throws Exception {
        server = AppRun.server();
        main = AppRun.signIn();
    }

    @After
    public void dropAddedCoupon() {
        // Removes the coupon that the test added, so it does not stay in the coupons table that
        // the server's store keeps.
        server.getStore().table("coupons").remove(extraCoupon);
    }

    /** Drawer "Orders": the unpaid list with the center's outstanding items, all chosen at first. */
    private View openUnpaid() throws Exception {
        // the list hands its rows to an AsyncTask and chooses them 150 ms later: run AsyncTasks in line, in the main
        // looper's order, so the rows are there first
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((ListView) main.findViewById(R.id.list_view_menu)).performItemClick(null, NavigationDrawerFragment.NavigationDrawerItemType.Order.ordinal(), 0);
        return unpaidList();
    }

    /** Waits for the list to have chosen all its items. */
    private View unpaidList() throws Exception {
        AppRun.waitFor("the unpaid items chosen", () -> {
            Fragment list = fragment("PaymentRecyclerViewFragment");
            // "2 items selected" is the signal that the delayed choosing has ticked both unpaid
            // items.
            return list != null && list.getView() != null && text(list.getView(), R.id.order_desc).equals("2 items selected");
        });
        return fragment("PaymentRecyclerViewFragment").getView();
    }

    private Fragment fragment(String tag) {
        Fragment payment = main.getSupportFragmentManager().findFragmentByTag("PaymentFragment");
        // The tabs' fragments are children of PaymentFragment, so they are looked up in its child
        // fragment manager. The result is null while PaymentFragment is not attached yet.
        return payment == null ? null : payment.getChildFragmentManager().findFragmentByTag(tag);
    }

    private View checkout() throws Exception {
        openUnpaid().findViewById(R.id.button_confirm).performClick();
        // A non-empty coupon amount label marks a loaded checkout, because that label shows
        // "Select" before any coupon is chosen.
        AppRun.waitFor("the checkout", () -> fragment("WebViewFragment@Checkout") != null && fragment("WebViewFragment@Checkout").getView() != null
                && text(fragment("WebViewFragment@Checkout").getView(), R.id.txt_coupon_amount).length() > 0);
        return fragment("WebViewFragment@Checkout").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theUnpaidListShowsTheOutstandingItemsAndTotalsTheChosenOnes() throws Exception {
        View list = openUnpaid();
        assertTrue(AppRun.visibleTexts(main).toString(), AppRun.visibleTexts(main).containsAll(Arrays.asList("Art", "Chloe Chan", "$900.00")));
        // $1,050.00 is the total of both chosen items.
        assertEquals("$1,050.00", text(list, R.id.order_price));
        RecyclerView rows = ((PaymentRecyclerViewFragment) fragment("PaymentRecyclerViewFragment")).getRecyclerView();
        // Unticking row 1, the $900.00 Art item, leaves $1,050.00 − $900.00 = $150.00.
        rows.getChildAt(1).performClick();
        AppRun.waitFor("one item chosen", () -> text(list, R.id.order_desc).equals("1 item selected"));
        assertEquals("$150.00", text(list, R.id.order_price));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    public void anItemWhoseProductIsNotKnownIsListedByItsCode() throws Exception {
        for (JsonElement sale : server.getStore().table("sales")) {
            // Changes the product code of sale 702 to one that no product has, so the list has to
            // fall back to showing the raw code.
            if (sale.getAsJsonObject().get("saleskey").getAsString().equals("702")) {
                sale.getAsJsonObject().addProperty("productcode", "ZZ9");
            }
        }
        try {
            openUnpaid();
            assertTrue(AppRun.visibleTexts(main).toString(), AppRun.visibleTexts(main).containsAll(Arrays.asList("ZZ9", "Art")));
        } finally {
            // The store was edited in place, so the server is reset even when the assertion fails.
            AppRun.resetServer();
        }
    }

    @Test
    public void checkoutTotalsTheItemsAndAppliesACoupon() throws Exception {
        View checkout = checkout();
        // The pay total is the subtotal minus what has been paid: $1,950.00 − $900.00 = $1,050.00.
        assertEquals("$1,950.00", text(checkout, R.id.order_subtotal_data));
        assertEquals("$900.00", text(checkout, R.id.order_total_paid_data));
        assertEquals("$1,050.00", text(checkout, R.id.order_pay_total_data));
        assertEquals("Select", text(checkout, R.id.txt_coupon_amount));
        checkout.findViewById(R.id.layout_coupon_info).performClick();
        RecyclerView coupons = couponList();
        coupons.getChildAt(0).performClick();
        AppRun.waitFor("the discount", () -> text(checkout, R.id.txt_coupon_amount).startsWith("-"));
        assertEquals("-$15", text(checkout, R.id.txt_coupon_amount));
        // The button shows the total after the discount: $1,050.00 − $15 = $1,035.00.
        assertEquals("Pay $1,035.00", text(checkout, R.id.button_confirm));
    }

    private RecyclerView couponList() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Coupon selection opens a CouponSelectorDialog, which is checked here before it is cast.
        assertTrue(dialog instanceof CouponSelectorDialog);
        RecyclerView coupons = ((CouponSelectorDialog) dialog).getRecyclerView();
        AppRun.waitFor("the coupons", () -> coupons.getChildCount() > 0);
        return coupons;
    }

    @Test
    public void aCouponThatCannotBeCombinedIsRefusedBesideAnotherEitherWay() throws Exception {
        // a second coupon for the same student's class enrollment, combinable
        extraCoupon = JsonParser.parseString("{\"couponkey\":\"899\",\"centerkey\":\"1001\",\"issuedate\":\"2026-12-01\",\"effectivefrom\":\"2026-12-01\","
                + "\"effectiveto\":\"2099-12-31\",\"dateused\":\"\",\"studentkey\":5002,\"type\":\"Class\",\"typekey\":\"\",\"description\":\"$100 off art\","
                + "\"promotionfixeddiscount\":\"100\",\"promotionpercentagediscount\":\"0\",\"cannotuseconjunctionwithothercoupons\":\"N\"}").getAsJsonObject();
        server.getStore().table("coupons").add(extraCoupon);
        View checkout = checkout();
        checkout.findViewById(R.id.layout_coupon_info).performClick();
        RecyclerView coupons = couponList();
        AppRun.waitFor("both coupons", () -> coupons.getChildCount() == 2);
        // the 10% product coupon (first) may only be used alone: once chosen, the $100 one is refused
        choose(coupons, 0, checkout, "-$15", 1);
        coupons.getChildAt(1).performClick();
        AppRun.waitFor("the refusal", () -> true);
        assertEquals("-$15", text(checkout, R.id.txt_coupon_amount));
        // and beside the $100 one, the 10% coupon is refused
        choose(coupons, 0, checkout, "Select", -1);
        assertEquals("Pay $1,050.00", text(checkout, R.id.button_confirm));
        choose(coupons, 1, checkout, "-$100", 0);
        coupons.getChildAt(0).performClick();
        AppRun.waitFor("the refusal", () -> true);
        assertEquals("-$100", text(checkout, R.id.txt_coupon_amount));
        // Only the $100 coupon applies, so $1,050.00 − $100 = $950.00.
        assertEquals("Pay $950.00", text(checkout, R.id.button_confirm));
    }

    /** Taps a coupon; waits for the discount and for just the refused coupon (if any) to show overlaid. */
    private void choose(RecyclerView coupons, int row, View checkout, String discount, int refused) throws Exception {
        coupons.getChildAt(row).performClick();
        // Each row's overlay must be visible exactly when its index equals refused, so −1 requires
        // both overlays to be hidden. The wait also makes sure both coupon rows are still present.
        AppRun.waitFor("the discount " + discount, () -> text(checkout, R.id.txt_coupon_amount).equals(discount) && coupons.getChildCount() == 2
                && (coupons.getChildAt(0).findViewById(R.id.layout_overlay).getVisibility() == View.VISIBLE) == (refused == 0)
                && (coupons.getChildAt(1).findViewById(R.id.layout_overlay).getVisibility() == View.VISIBLE) == (refused == 1));
    }

    /** Picks a method on the checkout and pays; the provider's stand-in answers unpaid. */
    private View pay(int radio, String packageName) throws Exception {
        // Installing the package lets the app find the payment app on the device. Methods that
        // need no app pass null and skip this step.
        if (packageName != null) {
            PackageInfo app = new PackageInfo();
            app.packageName = packageName;
            shadowOf(main.getPackageManager()).installPackage(app);
        }
        View checkout = checkout();
        checkout.findViewById(radio).performClick();
        checkout.findViewById(R.id.button_confirm).performClick();
        return checkout;
    }

    /** The payment result the app shows over the screen. */
    private String payResult() throws Exception {
        // The result dialog is drawn into the activity's own layout, so its text is read from the
        // window's decor view rather than from a Dialog.
        AppRun.waitFor("the payment result", () -> main.findViewById(R.id.layout_overlay).getVisibility() == View.VISIBLE);
        return text(main.getWindow().getDecorView(), R.id.dialog_content);
    }

    @Test
    public void anAlipayAttemptEndsNotSuccessful() throws Exception {
        pay(R.id.radio_alipay, main.getString(R.string.alipay_package));
        assertEquals("Payment is not successful (failure)", payResult());
        // OK: back to the unpaid list, where the items are still outstanding
        main.findViewById(R.id.dialog_btn).performClick();
        unpaidList();
    }

    @Test
    public void aTapNGoAttemptIsNotAuthorisedByTheSdk() throws Exception {
        // the wallet screen the Tap & Go SDK hands the payment to
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.qualevia.tapngo", "com.pccwmobile.tapandgo.activity.ptom.MerchantPaymentActivity"));
        pay(R.id.radio_tap_n_go, main.getString(R.string.tapNgo_package));
        assertEquals("Payment is not successful (The payment could not be authorised: no reply from the payment service)", payResult());
    }

    @Test
    public void aPayMeAttemptOpensThePaymentPageTheServerReturned() throws Exception {
        pay(R.id.radio_pay_me, main.getString(R.string.payme_package));
        // The page is opened as an Intent to another activity, so the test checks the next started
        // activity instead of a fragment.
        AppRun.waitFor("the payment page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The URL must start with the server's base URL followed by
        // payrequest.php?paymentrequestid=, which ties it to a request on this server.
        assertTrue(page.getDataString(), page.getDataString().startsWith(server.getBaseUrl() + "payrequest.php?paymentrequestid="));
    }

    @Test
    public void aCardAttemptOpensThePaymentWebPage() throws Exception {
        pay(R.id.radio_visa_card, null);
        AppRun.waitFor("the payment page", () -> fragment("WebViewFragment") != null && fragment("WebViewFragment").getView() != null);
        // the request is on record at the server, unpaid
        JsonArray requests = server.getStore().table("paymentrequests");
        // The last row of the table is taken as the request this attempt made.
        JsonObject last = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("VISA", last.get("paymethod").getAsString());
        assertEquals("unpaid", last.get("status").getAsString());
    }

    @Test
    public void anFpsAttemptShowsTheQrCodeTheServerReturned() throws Exception {
        pay(R.id.radio_fps, null);
        // This method first asks for a choice in a bottom sheet, and the first choice is taken.
        AppRun.waitFor("the picker", () -> ShadowDialog.getLatestDialog() instanceof RecyclerViewBottomSheetDialog);
        RecyclerView choices = AppRun.findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        AppRun.waitFor("the choices", () -> choices.getChildCount() > 0);
        choices.getChildAt(0).performClick();
        AppRun.waitFor("the QR code", () -> ShadowDialog.getLatestDialog() instanceof PaymentQRCodeDialog
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.logo_qrCode)).getDrawable() != null);
        // The QR dialog shows the same $1,050.00 that is due at checkout.
        assertEquals("$1,050.00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_amount)).getText().toString());
    }
}
