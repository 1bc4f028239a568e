package hk.com.solderia.iparent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import schoolserver.SchoolServer;

/**
 * Runs the app as a person would under Robolectric: against the stand-in of the school's server,
 * reached only through the app's own dev-server setting.
 */
public final class AppRun {

    public static final String USERNAME = "85291234567";
    public static final String MOBILE = "91234567";
    public static final String PASSWORD = "secret1";

    private static SchoolServer server;

    private AppRun() {
    }

    /** Starts the server stand-in (once per sandbox) and points the app's dev-server setting at it. */
    public static SchoolServer server() throws Exception {
        if (server == null) {
            server = new SchoolServer().start(0);
        }
        IParentApplication app = (IParentApplication) RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the app; Robolectric leaves them to the test.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        app.accountService.setDevServer(server.getBaseUrl());
        return server;
    }

    /** Drops the server stand-in and its state; the next server() starts a fresh one from the seed. */
    public static void resetServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** A message from the teacher Miss Wong to the parent, with these files, stored on the server as her staff app would. */
    public static void receiveFromMissWong(int key, String text, JsonArray photos) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("key", key);
        message.addProperty("centerkey", 1001);
        message.addProperty("contact", "Miss Wong");
        message.addProperty("contacttype", "Staff");
        message.addProperty("type", "received");
        message.addProperty("readstatus", "unread");
        message.addProperty("messagetype", "General");
        message.addProperty("sender", "Miss Wong");
        message.addProperty("text", text);
        message.addProperty("textzh", text);
        message.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        message.add("photos", photos);
        server().getStore().table("messages").add(message);
    }

    /**
     * Starts the app at its launcher and signs in with the seed account as a person would: login,
     * the first center, the disclaimer when asked, the center splash; returns the main screen.
     */
    public static MainActivity signIn() throws Exception {
        // A device keeps one data folder per process; each test has its own, so the file provider
        // must not keep the folders of an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SchoolServer server = server();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
        waitFor("the login screen", () -> splash.findViewById(R.id.btn_login) != null);
        // A developer signs in as "mobile:server", which points the app at that server.
        ((TextView) splash.findViewById(R.id.edit_username)).setText(MOBILE + ":" + server.getBaseUrl() + "ischool3.php");
        ((TextView) splash.findViewById(R.id.edit_password)).setText(PASSWORD);
        splash.findViewById(R.id.btn_login).performClick();
        waitFor("the center selector", () -> splash.getSupportFragmentManager().findFragmentByTag("CenterSelectorFragment") != null
                && ((RecyclerView) splash.findViewById(R.id.recycler_view)).getChildCount() > 0);
        dismissDialogs();
        ((RecyclerView) splash.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        ((Toolbar) splash.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        waitFor("the main screen to start", () -> {
            dismissDialogs();
            View accept = splash.findViewById(R.id.action_accept);
            if (accept != null && accept.isShown()) {
                accept.performClick();
            }
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The main screen as the system rebuilds it from its saved state (after a rotation, say). */
    public static MainActivity rebuilt(MainActivity main) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        return Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
    }

    /** Opens the main screen's drawer and taps the entry with that title. */
    public static void openDrawerEntry(MainActivity main, String title) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = main.findViewById(R.id.list_view_menu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(String.valueOf(menu.getItemAtPosition(i)))) {
                menu.performItemClick(menu.getChildAt(i - menu.getFirstVisiblePosition()), i, menu.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Answers a dialog the app shows on the way (e.g. that push messages need Google Play) with OK. */
    public static void dismissDialogs() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * Runs the main looper until the condition holds, while background calls go on. Its clock follows
     * the real time, as a device's does, so delayed work, frames and animations come due.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view with that text under root, or null. */
    public static View findText(View root, String text) {
        return first(root, view -> shows(view, text));
    }

    /** The first view of that type under root, or null. */
    public static <T> T findView(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** Clicks the clickable view around a text shown under root; false when there is none. */
    public static boolean clickText(View root, String text) {
        View shown = first(root, view -> shows(view, text) && clickable(view) != null);
        return shown != null && clickable(shown).performClick();
    }

    private static boolean shows(View view, String text) {
        return view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown();
    }

    /** The view or its nearest parent with a click listener, or null. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return null;
    }

    /** The first view under root, in drawing-tree order, that passes the test, or null. */
    private static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
