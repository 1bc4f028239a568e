package hk.com.solderia.iparent.pointandrewards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PointAndRewardActivityTest {

    /** From the main screen's point badge, as a parent opens it. */
    private PointAndRewardActivity open() throws Exception {
        MainActivity main = AppRun.signIn();
        View badge = main.findViewById(R.id.layout_point);
        AppRun.waitFor("the point badge", () -> badge != null && badge.isShown());
        badge.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen sets its toolbar title on every layout, which lays it out again: on a device once
        // a frame, under Robolectric's self-advancing frames without end. Frames here come one at a time.
        ShadowChoreographer.setPaused(true);
        PointAndRewardActivity points = Robolectric.buildActivity(PointAndRewardActivity.class, intent).setup().get();
        RecyclerView list = points.findViewById(R.id.list);
        waitFor("the points", () -> list.getChildCount() > 0);
        return points;
    }

    /** Waits as AppRun does, with one frame drawn each round. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        AppRun.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            return condition.getAsBoolean();
        });
    }

    @Test
    public void probe() throws Exception {
        PointAndRewardActivity points = open();
        System.out.println("PROBE1 " + AppRun.visibleTexts(points));
        points.findViewById(R.id.btn_history).performClick();
        waitFor("x", () -> true);
        System.out.println("PROBE2 " + AppRun.visibleTexts(points));
    }
}
