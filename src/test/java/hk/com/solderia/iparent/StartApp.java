package hk.com.solderia.iparent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import hk.com.solderia.iparent.activity.SplashScreenActivity;

/**
 * The README's start command (not part of the test run): starts the server stand-in, launches the
 * manifest's launcher activity (and, with -Dstart.signin=true, signs in with the seed account), and
 * shows the screen it reaches: its texts in target/start.txt and a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity;
        if (Boolean.getBoolean("start.signin")) {
            activity = AppRun.signIn();
        } else {
            AppRun.server();
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent()).setup().get();
            AppRun.waitFor("the login screen", () -> splash.findViewById(R.id.btn_login) != null);
            activity = splash;
        }
        Thread.sleep(1000);
        AppRun.waitFor("the screen to settle", () -> true);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first frame starts the lists' fade-in layout animations, and Robolectric's drawing time
        // stands still: they are ended, and the screen drawn again as a person sees it after them.
        root.draw(new Canvas(bitmap));
        endAnimations(root);
        bitmap.eraseColor(Color.TRANSPARENT);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File("target/start.txt"))) {
            out.println("Screen: " + activity.getClass().getSimpleName());
            for (String text : AppRun.visibleTexts(activity)) {
                out.println("  " + text);
            }
            out.println("Screenshot: " + png);
        }
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
