/*
 * Robolectric tests of the login screen, run against the test school server that AppRun provides.
 * Before each test a fresh splash activity is built and the test waits until the LoginFragment and
 * its login button exist. The tests then fill the views, click them and check four things: the
 * message view, the dialogs, whether a next activity was started, and the application's center
 * records. login() joins the mobile number and the server URL in the username, so the app signs in
 * against that server.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import schoolserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private SchoolServer server;
    private FragmentActivity activity;

    @Before
    public void startTheApp() throws Exception {
        // The server is read before the activity is built, so login() and the reset test can put
        // its base URL into the username.
        server = AppRun.server();
        activity = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
        // The splash screen shows the login fragment only after a delay. Both the fragment tag and
        // the button must be present before any test touches the views.
        AppRun.waitFor("the login screen", () -> activity.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null
                && activity.findViewById(R.id.btn_login) != null);
    }

    private void login(String mobile, String password) {
        // A developer signs in as "mobile:server", which points the app at that server.
        ((TextView) activity.findViewById(R.id.edit_username)).setText(mobile + ":" + server.getBaseUrl() + "ischool3.php");
        ((TextView) activity.findViewById(R.id.edit_password)).setText(password);
        // The click runs synchronously; its answer from the server arrives later, which is why
        // callers wait on the message view.
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theSeedParentSignsInAndReachesTheMainScreen() throws Exception {
        MainActivity main = AppRun.signIn();
        // The seed parent is expected to own exactly 2 center records once signed in; the logout
        // test checks this count drops to 0.
        assertEquals(2, ((IParentApplication) RuntimeEnvironment.getApplication()).getCenterRecords().size());
        // The visible texts are the failure message, so a failed run shows what the main screen
        // displayed.
        assertTrue(AppRun.visibleTexts(main).toString(), !main.isFinishing());
    }

    @Test
    public void aSpaceTypedInTheUsernameIsDroppedAndTypingGoesOnAtTheEnd() throws Exception {
        EditText username = activity.findViewById(R.id.edit_username);
        username.setText("");
        // Each character is inserted at the current selection end, as typing would. The filter
        // must drop the space and leave the cursor at the end: "9123 4567" (9 characters) becomes
        // "91234567" (8).
        for (char c : "9123 4567".toCharArray()) {
            username.getText().insert(username.getSelectionEnd(), String.valueOf(c));
        }
        assertEquals("91234567", username.getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        login(AppRun.MOBILE, "wrong");
        TextView message = activity.findViewById(R.id.txt_msg);
        // The server answers asynchronously, so the test waits for any non-empty text before
        // checking it.
        AppRun.waitFor("the failure message", () -> message.getText().length() > 0);
        assertTrue(message.getText().toString(), message.getText().toString().toLowerCase().contains("password"));
        // A null next activity means the wrong password never navigated away from the login
        // screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void anEmptyFieldShowsTheAppsOwnMessage() throws Exception {
        TextView message = activity.findViewById(R.id.txt_msg);
        ((TextView) activity.findViewById(R.id.edit_username)).setText("");
        ((TextView) activity.findViewById(R.id.edit_password)).setText(AppRun.PASSWORD);
        activity.findViewById(R.id.btn_login).performClick();
        // An empty username is rejected by the app itself, synchronously, with no server round
        // trip.
        assertEquals("Please enter your username and password", message.getText().toString());

        // Clearing the message first proves the second assertion sees a freshly set text, not the
        // one left from the first click.
        message.setText("");
        login(AppRun.MOBILE, "");
        assertEquals("Please enter your username and password", message.getText().toString());
        // The condition is true at once, so the started-activity check runs only after this
        // waiting step.
        AppRun.waitFor("the screen to settle", () -> true);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void resetPasswordSendsANewPasswordByTheUsersWayAndOnlyOnceAWhile() throws Exception {
        // Removing the server's "resetsent" mark makes the first reset count as the first,
        // whatever earlier tests did.
        server.getStore().user(AppRun.USERNAME).remove("resetsent");
        ((TextView) activity.findViewById(R.id.edit_username)).setText(AppRun.MOBILE + ":" + server.getBaseUrl() + "ischool3.php");

        String first = resetPasswordAnswer();
        // First request: the answer names the SMS route and the plain mobile number. Second
        // request: the server reports it was already sent, with the +852 prefix.
        assertTrue(first, first.endsWith("via SMS to your mobile " + AppRun.MOBILE));
        String again = resetPasswordAnswer();
        assertTrue(again, again.startsWith("Password has already been sent to your mobile +852 " + AppRun.MOBILE + " via SMS"));
    }

    /** Taps reset password, confirms, and returns the answer the app shows. */
    private String resetPasswordAnswer() throws Exception {
        activity.findViewById(R.id.btn_reset_password).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must appear before anything is sent; its positive button triggers the
        // request.
        assertEquals("Are you sure to reset the password?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog newer than the confirm that is also showing, which is the server's
        // answer.
        AppRun.waitFor("the reset answer", () -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        Dialog answer = ShadowDialog.getLatestDialog();
        String text = ((TextView) answer.findViewById(android.R.id.message)).getText().toString();
        // Dismissing the answer leaves the screen clear for the next call, which compares against
        // its own confirm dialog.
        answer.dismiss();
        return text;
    }

    @Test
    public void logoutFromMyAccountReturnsToTheLoginScreen() throws Exception {
        MainActivity main = AppRun.signIn();
        AppRun.openDrawerEntry(main, "My Account");
        AppRun.waitFor("my account", () -> main.getSupportFragmentManager().findFragmentByTag("MyAccountFragment") != null
                && AppRun.visibleTexts(main).contains("Logout"));
        // Logout opens a dialog, which dismissDialogs closes before the main activity is expected
        // to finish.
        AppRun.clickText(main.getWindow().getDecorView(), "Logout");
        AppRun.dismissDialogs();
        AppRun.waitFor("the return to the launcher", () -> main.isFinishing());

        // getNextStartedActivity consumes the intent that logout launched; it must target the
        // splash screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // The splash activity is built from that intent, repeating the app's restart, and must
        // come back to the login fragment.
        FragmentActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get();
        AppRun.waitFor("the login screen", () -> splash.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null
                && splash.findViewById(R.id.btn_login) != null);
        // Logging out leaves the application with no center records.
        assertEquals(0, ((IParentApplication) RuntimeEnvironment.getApplication()).getCenterRecords().size());
    }
}
