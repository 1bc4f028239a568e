/*
 * Signs in against a local school server before each test, waits for the main screen to settle,
 * and drives drawer entries to the center pages, application settings, the permissions page and My
 * Account. The tests assert on views, on intents recorded by the shadow activity, on dialogs, and
 * on the user data the server stores. Helpers open a drawer item by its enum ordinal and wait for
 * the tagged fragment's view, pick Center Information rows by title, and click views found by
 * their text. They also stand in for the system in answering permission requests. The server is
 * reset after each test, so a password or language changed in one test does not carry into the
 * next.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.fragment.NavigationDrawerFragment.NavigationDrawerItemType;
import schoolserver.SchoolServer;

/** Center pages, application settings, my account and the password change, each from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class CenterSettingsAccountTest {

    /**
     * The running test server, whose store is read to check what the app sent.
     */
    private SchoolServer server;
    /**
     * The signed-in main activity; some tests replace it with a newly built or rebuilt one, and
     * every helper uses whichever instance it holds.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        server = AppRun.server();
        main = AppRun.signIn();
        settle();
    }

    /** Lets the main screen's first data update and the calls under way end. */
    private static void settle() throws InterruptedException {
        // The deadline is wall-clock time, so this waits about two seconds whatever else happens,
        // letting the first responses land before a test starts clicking.
        long settled = System.currentTimeMillis() + 2000;
        AppRun.waitFor("the screen to settle", () -> System.currentTimeMillis() > settled);
    }

    @After
    public void resetServer() {
        AppRun.resetServer();
    }

    /**
     * Clicks the drawer row at the item's ordinal, so the enum order must match the menu's row
     * order. It then waits until a fragment with the tag exists and has a view.
     */
    private void drawer(NavigationDrawerItemType item, String tag) throws Exception {
        ((ListView) main.findViewById(R.id.list_view_menu)).performItemClick(null, item.ordinal(), 0);
        AppRun.waitFor(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
    }

    /** Drawer "Center Information", then the row with the given title. */
    private void centerPage(String row, String tag) throws Exception {
        drawer(NavigationDrawerItemType.Center_Information, "CenterInformationFragment");
        ListView rows = main.findViewById(android.R.id.list);
        // Every row whose title equals the given one is clicked, with its index as both position
        // and id.
        for (int i = 0; i < rows.getCount(); i++) {
            if (row.equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(null, i, i);
            }
        }
        AppRun.waitFor(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next recorded started intent off the queue, so calls must follow the
     * order of the clicks that started them.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void contactUsShowsTheCenterAndItsLinksStartTheDialerMapAndBrowser() throws Exception {
        // the device has a dialer
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        // Registers an activity with a DEFAULT-category filter for ACTION_DIAL on tel: URIs, so
        // the shadow package manager can resolve the dial intent the phone number builds.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter tel = new IntentFilter(Intent.ACTION_DIAL);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, tel);
        centerPage("Contact Us", "ContactInformationFragment");
        assertEquals("Sunny Learning Centre (Central)", text(R.id.txt_center_name));
        assertEquals("1 Queen's Road Central, Hong Kong", text(R.id.txt_center_address));
        assertEquals("Mon - Fri", text(R.id.txt_open_time_line1_left));
        // The unused third opening-hours line is GONE, not merely invisible, so it takes no space.
        assertEquals(View.GONE, main.findViewById(R.id.txt_open_time_line3_left).getVisibility());

        main.findViewById(R.id.txt_center_tel).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:21234567", call.getDataString());
        main.findViewById(R.id.txt_center_address).performClick();
        Intent map = started();
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:"));
        // The website text carries a URLSpan; calling its onClick directly fires the VIEW intent
        // that tapping the link would.
        TextView website = main.findViewById(R.id.txt_center_website);
        ((Spanned) website.getText()).getSpans(0, website.length(), URLSpan.class)[0].onClick(website);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com", browser.getDataString());
    }

    @Test
    public void policyPrivacyAndDisclaimerShowTheCentersTextsByCategory() throws Exception {
        centerPage("Policy", "CenterPolicyFragment");
        // The policy page lists its categories and opens with the first one's text already shown.
        AppRun.waitFor("the policies", () -> AppRun.visibleTexts(main).containsAll(Arrays.asList("Leave", "Payment", "Privacy",
                "Leave must be applied for before the class. Each enrollment has a makeup quota.")));
        clickText("Payment");
        AppRun.waitFor("the payment policy", () -> AppRun.visibleTexts(main).contains("Tuition is payable before the first class of each term."));
        // Back closes the payment policy before the next center page is opened from the drawer.
        main.onBackPressed();
        centerPage("Privacy Policy", "CenterPrivacyPolicyFragment");
        AppRun.waitFor("the privacy policy", () -> AppRun.visibleTexts(main).toString().contains("We keep your personal data"));
        // The privacy page must not still show text from the policy page opened before it.
        assertTrue(!AppRun.visibleTexts(main).toString().contains("Tuition is payable"));
        centerPage("Disclaimer", "CenterDeclaimerFragment");
        AppRun.waitFor("the disclaimer", () -> AppRun.visibleTexts(main).toString().contains("Photos taken in class"));
    }

    @Test
    public void changingTheLanguageTranslatesTheScreensAndTellsTheServer() throws Exception {
        drawer(NavigationDrawerItemType.Setting, "ApplicationSettingFragment");
        assertEquals("Language", text(R.id.setting_title_language));
        assertEquals("1.0.11 (454) D", text(R.id.txt_app_ver));
        main.findViewById(R.id.radio_lang_chi).performClick();
        // The language choice reaches the server as a messagelanguage field on the stored user;
        // the wait ends when that field exists.
        AppRun.waitFor("the server told", () -> server.getStore().user(AppRun.USERNAME).has("messagelanguage"));
        assertEquals("Chinese", server.getStore().user(AppRun.USERNAME).get("messagelanguage").getAsString());
        // the settings screen is put up again in Chinese (Robolectric recreates the activity at once)
        assertTrue(AppRun.visibleTexts(main).toString(), AppRun.visibleTexts(main).contains("設定"));
    }

    /** My Account, then its "Change Password" row; fills the form and sends it. */
    private void changePassword(String old, String fresh, String repeat) throws Exception {
        // When the form is already open, as on a second call after a refusal, it is refilled in
        // place instead of being reached again through My Account.
        if (main.getSupportFragmentManager().findFragmentByTag("ChangePasswordFragment") == null) {
            drawer(NavigationDrawerItemType.MyAccount, "MyAccountFragment");
            clickText("Change Password");
            AppRun.waitFor("the password form", () -> main.findViewById(R.id.edit_old_password) != null);
        }
        ((TextView) main.findViewById(R.id.edit_old_password)).setText(old);
        ((TextView) main.findViewById(R.id.edit_new_password)).setText(fresh);
        ((TextView) main.findViewById(R.id.edit_new_password_repeat)).setText(repeat);
        main.findViewById(R.id.txt_change_password).performClick();
    }

    private void clickText(String text) {
        View view = AppRun.findText(main.getWindow().getDecorView(), text);
        // Climbs from the matched text to its first clickable ancestor, because rows rather than
        // their labels take clicks; the text must have such an ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private String dialogMessage() {
        // Reads the message of the most recently created dialog, whether or not it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aChangedPasswordReplacesTheOldOneAtLogin() throws Exception {
        changePassword(AppRun.PASSWORD, "newpass2", "newpass2");
        // The first dialog asks for confirmation; its positive button sends the change.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs a different, showing dialog with the success text, so the confirmation
        // dialog still listed as latest cannot end it.
        AppRun.waitFor("the change", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && dialogMessage().equals("Your password has been changed."));
        AppRun.dismissDialogs();

        // sign out: My Account, Logout, back at the login screen
        drawer(NavigationDrawerItemType.MyAccount, "MyAccountFragment");
        // Logout, once its dialogs are dismissed, finishes the main activity; the splash screen
        // intent it started is then read with started().
        clickText("Logout");
        AppRun.dismissDialogs();
        AppRun.waitFor("the return to the launcher", () -> main.isFinishing());
        FragmentActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, started()).setup().get();
        AppRun.waitFor("the login screen", () -> splash.findViewById(R.id.btn_login) != null);

        // The old password must now be refused, with a message that mentions the word password.
        login(splash, AppRun.PASSWORD);
        TextView message = splash.findViewById(R.id.txt_msg);
        AppRun.waitFor("the refusal", () -> message.getText().length() > 0);
        assertTrue(message.getText().toString(), message.getText().toString().toLowerCase().contains("password"));
        login(splash, "newpass2");
        // Reaching the center selector shows that the new password was accepted.
        AppRun.waitFor("the center selector", () -> splash.getSupportFragmentManager().findFragmentByTag("CenterSelectorFragment") != null);
    }

    /**
     * The username field holds the mobile number and the server endpoint joined by a colon: the
     * mobile, then ":", then the base URL followed by ischool3.php.
     */
    private void login(FragmentActivity splash, String password) {
        ((TextView) splash.findViewById(R.id.edit_username)).setText(AppRun.MOBILE + ":" + server.getBaseUrl() + "ischool3.php");
        ((TextView) splash.findViewById(R.id.edit_password)).setText(password);
        splash.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void thePermissionsPageAsksForTheCameraAndMicrophone() throws Exception {
        drawer(NavigationDrawerItemType.Setting, "ApplicationSettingFragment");
        main.findViewById(R.id.layout_permission).performClick();
        AppRun.waitFor("the permission rows", () -> AppRun.visibleTexts(main).containsAll(Arrays.asList("Camera", "Microphone")));

        clickText("Camera");
        // The last request the shadow activity recorded holds the permissions asked for and the
        // request code that grant() must answer with.
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // the person allows it
        grant(asked);
        // the rows are checked again against the grants 150 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Each label's parent is its row, which holds the check mark: only the camera row is
        // checked so far.
        View cameraRow = (View) AppRun.findText(main.getWindow().getDecorView(), "Camera").getParent();
        View microphoneRow = (View) AppRun.findText(main.getWindow().getDecorView(), "Microphone").getParent();
        assertEquals(View.VISIBLE, cameraRow.findViewById(R.id.checkbox_text_item_check).getVisibility());
        assertEquals(View.INVISIBLE, microphoneRow.findViewById(R.id.checkbox_text_item_check).getVisibility());

        // Back is the page's own (to the settings); a second request is asked and answered too
        main.onBackPressed();
        // Back returns to the settings page, from which the permissions page can be opened again.
        AppRun.waitFor("the settings", () -> main.getSupportFragmentManager().findFragmentByTag("ApplicationSettingFragment") != null);
        main.findViewById(R.id.layout_permission).performClick();
        AppRun.waitFor("the permission rows", () -> AppRun.visibleTexts(main).contains("Microphone"));
        clickText("Microphone");
        // asked now holds the newer request, so the microphone request is answered and not the
        // camera request again.
        asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        grant(asked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View microphone = (View) AppRun.findText(main.getWindow().getDecorView(), "Microphone").getParent();
        assertEquals(View.VISIBLE, microphone.findViewById(R.id.checkbox_text_item_check).getVisibility());
    }

    @Test
    public void aPermissionsPageTheSystemRebuildsRemovesItselfAndBackStillWorks() throws Exception {
        // Opened from a points notification, the main screen keeps what its container held when
        // the system rebuilds it.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class).putExtra("category", "point")).setup().get();
        // The rebuild needs the permissions page to be on screen when the system recreates the
        // activity.
        drawer(NavigationDrawerItemType.Setting, "ApplicationSettingFragment");
        main.findViewById(R.id.layout_permission).performClick();
        AppRun.waitFor("the permission rows", () -> AppRun.visibleTexts(main).contains("Microphone"));
        // rebuilt returns the recreated activity; from here on the test uses only that new
        // instance.
        main = AppRun.rebuilt(main);
        settle();
        // Back goes to the page on screen, which is no longer one without an exit
        main.onBackPressed();
        // After Back, no CheckPermissionsFragment is left in the fragment manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CheckPermissionsFragment"));
    }

    /** The system's answer to the request: the one permission asked for is granted. */
    private void grant(PermissionsRequest asked) {
        // Grants the permissions in the shadow application first, so that the grant check made
        // after the answer sees them.
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // Builds the result intent the platform would deliver: the permission names and one
        // PERMISSION_GRANTED. The single-element results array fits only a request for one
        // permission.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED});
        // dispatchRequestPermissionsResult is a hidden Activity method, so it is reached by
        // reflection with the request code and that intent; the page then receives its permission
        // result as after a real system dialog.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
    }

    @Test
    public void aMismatchedEmptyOrWrongOldPasswordIsRefused() throws Exception {
        // All three attempts run on the same open form; after each one, the latest dialog carries
        // that refusal.
        changePassword(AppRun.PASSWORD, "newpass2", "newpass3");
        assertEquals("New passwords do not match", dialogMessage());
        changePassword(AppRun.PASSWORD, "", "");
        assertEquals("Password are not entered", dialogMessage());
        changePassword("wrong", "newpass2", "newpass2");
        assertEquals("Old password is not correct", dialogMessage());
        // After all three refusals, the stored password is still the original one.
        assertEquals(AppRun.PASSWORD, server.getStore().user(AppRun.USERNAME).get("password").getAsString());
    }
}
