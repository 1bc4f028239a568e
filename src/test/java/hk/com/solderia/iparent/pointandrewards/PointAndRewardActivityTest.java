/*
 * Exercises the points-and-rewards screen under Robolectric against the in-process server store
 * that AppRun.server() holds. Each test first calls open(), which signs in, clicks the main
 * screen's point badge and starts the screen with the Intent that click produced. open() also
 * pauses Robolectric's choreographer, so from then on every wait goes through the local waitFor,
 * which draws one frame per poll. remember() counts the points and coupon rows before each test
 * and restore() trims back to those counts afterwards. row() and shows() find list rows by exact
 * text in their view trees, and redeem() drives the reward dialog and then its confirmation.
 */
package hk.com.solderia.iparent.pointandrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import schoolserver.Store;

/** Points and rewards of the selected student (Ethan, 252 points in the first center), and redeeming a reward. */
@RunWith(RobolectricTestRunner.class)
public class PointAndRewardActivityTest {

    /**
     * The store the screen's server reads from; tests add rows to it directly to change what the
     * server answers.
     */
    private Store store;
    /**
     * Row counts taken in remember() before each test; restore() trims the tables back to them.
     */
    private int pointRows;
    private int couponRows;
    /**
     * Set only by open(), so balance(), row() and redeem() need open() to have run first.
     */
    private PointAndRewardActivity points;

    @Before
    public void remember() throws Exception {
        store = AppRun.server().getStore();
        pointRows = store.table("points").size();
        couponRows = store.table("coupons").size();
    }

    /** The server's state goes back to the seed's for the tests that follow. */
    @After
    public void restore() {
        trim(store.table("points"), pointRows);
        trim(store.table("coupons"), couponRows);
    }

    /**
     * Drops rows from the end only, so it undoes appended rows and nothing else; a table already
     * at or below size is left as it is. For example, 14 rows with size 12 loses its last two.
     */
    private static void trim(JsonArray rows, int size) {
        while (rows.size() > size) {
            rows.remove(rows.size() - 1);
        }
    }

    /** Opens the screen from the main screen's point badge, as a parent does. */
    private void open() throws Exception {
        MainActivity main = AppRun.signIn();
        View badge = main.findViewById(R.id.layout_point);
        AppRun.waitFor("the point badge", () -> badge.isShown());
        badge.performClick();
        // The Intent the badge click tried to start is passed to buildActivity, so the screen gets
        // the same extras the main screen sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen sets its toolbar title on every layout, which lays it out again: on a device once
        // a frame, under Robolectric's self-advancing frames without end. Frames here come one at a time.
        ShadowChoreographer.setPaused(true);
        // setup() drives the activity to resumed and visible, but with frames paused nothing is
        // laid out until waitFor idles the looper.
        points = Robolectric.buildActivity(PointAndRewardActivity.class, intent).setup().get();
        // The rewards load asynchronously; a seeded reward's row appearing marks the list as
        // filled.
        waitFor("the rewards", () -> row("$50 tuition coupon") != null);
    }

    /** Waits as AppRun does, with one frame drawn each round. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        AppRun.waitFor(what, () -> {
            // Advances the paused main looper by one frame delay before each check, which runs one
            // frame and any tasks due by then; without it a paused choreographer never draws and
            // the condition could not turn true.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return condition.getAsBoolean();
        });
    }

    /**
     * The balance exactly as displayed, "252" with the seed data.
     */
    private String balance() {
        return ((TextView) points.findViewById(R.id.txt_point)).getText().toString();
    }

    /**
     * Looks only at the RecyclerView's attached children, so a row scrolled off screen gives null;
     * the first matching row wins.
     */
    private View row(String text) {
        RecyclerView list = points.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView (Buttons included) whose whole text equals text; a longer
     * text that merely contains it does not match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the reward, taps Redeem and confirms. */
    private void redeem(String reward) throws InterruptedException {
        // The reward's row must be on screen, or row() gives null and this click throws.
        row(reward).performClick();
        // The type of the latest dialog shows which step has been reached: first the reward's
        // PointRedeemDialog, then after Redeem the AlertDialog that asks for confirmation.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() instanceof PointRedeemDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_redeem_btn).performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theScreenShowsTheBalanceExpiringPointsRewardsAndTheRecordsByType() throws Exception {
        open();
        List<String> texts = AppRun.visibleTexts(points);
        assertEquals("252", balance());
        // Only the prefix is checked, since the rest of the text is the expiry date.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("252 points expiring on ")));
        assertTrue(texts.toString(), texts.containsAll(List.of("$50 tuition coupon", "100", "Free trial class", "500",
                "Cannot be used conjunction with others")));
        // a reward of 100 points is labelled in the plural, in the list and in its dialog
        assertTrue(shows(row("$50 tuition coupon"), "Points"));
        row("$50 tuition coupon").performClick();
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() instanceof PointRedeemDialog);
        assertEquals("Points", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_point_label)).getText().toString());
        // Dismissed so that the history button below is clicked on the screen itself.
        ShadowDialog.getLatestDialog().dismiss();

        points.findViewById(R.id.btn_history).performClick();
        // The history list loads asynchronously; a seeded record's row shows it has arrived.
        waitFor("the history", () -> row("Piano enrollment") != null);
        texts = AppRun.visibleTexts(points);
        assertTrue(texts.toString(), texts.containsAll(List.of("Course enrollment", "+240", "Sales purchase", "+12", "Piano Book 2")));
    }

    @Test
    public void redeemingARewardLowersTheBalanceAndAddsItsRecord() throws Exception {
        open();
        redeem("$50 tuition coupon");
        // The $50 tuition coupon costs 100 points, so 252 becomes 152 once the screen reloads the
        // balance.
        waitFor("the new balance", () -> "152".equals(balance()));
        points.findViewById(R.id.btn_history).performClick();
        waitFor("the redeem record", () -> row("Reward redeemed") != null);
        // The new record shows the spent points as a negative amount.
        assertTrue(shows(row("Reward redeemed"), "-100"));
    }

    @Test
    public void withTooFewPointsLeftTheServersRefusalIsShown() throws Exception {
        open();
        // meanwhile the center takes the points back: the screen still shows the old balance
        JsonObject adjustment = new JsonObject();
        adjustment.addProperty("centerkey", 1001);
        adjustment.addProperty("studentkey", "5001");
        adjustment.addProperty("type", "Adjustment");
        // The adjustment cancels the displayed balance: "252" gives -252.0, and any comma
        // separator is stripped first, so "1,252" would give -1252.0. It has to match the shown
        // student and center for the server's balance to reach zero.
        adjustment.addProperty("point", -Double.parseDouble(balance().replace(",", "")));
        adjustment.addProperty("issueDateTime", "2026-12-16 09:00:00");
        // Appended to the store, so restore() removes it after the test.
        store.table("points").add(adjustment);

        AlertDialog question = null;
        redeem("$50 tuition coupon");
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        // Effectively final copy of the confirmation dialog for the lambda, since question is
        // reassigned above.
        AlertDialog asked = question;
        // The refusal is a new dialog: one that is not the confirmation and is showing.
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != asked && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Insufficient point", message.getText().toString());
        // A refused redemption leaves the coupons table at its count from before the test.
        assertEquals(couponRows, store.table("coupons").size());
    }
}
