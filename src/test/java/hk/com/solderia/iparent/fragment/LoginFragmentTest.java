package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        server = AppRun.server();
        activity = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
        AppRun.waitFor("the login screen", () -> activity.getSupportFragmentManager().findFragmentByTag("LoginFragment") != null
                && activity.findViewById(R.id.btn_login) != null);
    }

    private void login(String mobile, String password) {
        // A developer signs in as "mobile:server", which points the app at that server.
        ((TextView) activity.findViewById(R.id.edit_username)).setText(mobile + ":" + server.getBaseUrl() + "ischool3.php");
        ((TextView) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theSeedParentSignsInAndReachesTheMainScreen() throws Exception {
        MainActivity main = AppRun.signIn();
        assertEquals(2, ((IParentApplication) RuntimeEnvironment.getApplication()).getCenterRecords().size());
        assertTrue(AppRun.visibleTexts(main).toString(), !main.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        login(AppRun.MOBILE, "wrong");
        TextView message = activity.findViewById(R.id.txt_msg);
        AppRun.waitFor("the failure message", () -> message.getText().length() > 0);
        assertTrue(message.getText().toString(), message.getText().toString().toLowerCase().contains("password"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
