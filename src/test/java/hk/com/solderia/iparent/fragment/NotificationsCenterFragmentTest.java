package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationsCenterFragmentTest {

    @Test
    public void showsTheSelectedCentersNoticesAndTheirScreens() throws Exception {
        MainActivity main = AppRun.signIn();
        AppRun.waitFor("the notices", () -> AppRun.visibleTexts(main).contains("Outstanding"));
        // Central: points of both children, the slide, 2 unread messages, 2 valid coupons, the unpaid art fee and apron
        List<String> top = AppRun.visibleTexts(main);
        assertTrue(top.toString(), top.containsAll(Arrays.asList("342", "Point", "Christmas concert",
                "Messages", "2", "Coupon", "Outstanding", "$1,050.00", "Next Class")));

        // the coupon card opens the coupons; back on the notices, the list goes on below
        main.findViewById(R.id.coupon_card).performClick();
        AppRun.waitFor("the coupons", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return shown != null && "PaymentFragment".equals(shown.getTag()) && shown.isResumed();
        });
        AppRun.openDrawerEntry(main, "Notifications");
        AppRun.waitFor("the notices again", () -> AppRun.visibleTexts(main).contains("Outstanding"));
        RecyclerView list = main.findViewById(R.id.list_notifications);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // the class notices of both children with their classes' times, and the renewal reminder of the art course
        AppRun.waitFor("the end of the list", () -> AppRun.visibleTexts(main).contains("Renew on or Before"));
        List<String> bottom = AppRun.visibleTexts(main);
        assertTrue(bottom.toString(), bottom.containsAll(Arrays.asList("Ethan Chan", "Piano (Piano Grade 2 evening)",
                "18:00", "Chloe Chan", "Art (Junior Art morning)", "10:00")));
        // on this 320dp screen the row shows the name whole, then the subject (cut) and the date
        TextView name = (TextView) AppRun.findText(list, "Ethan Chan");
        View subject = ((View) name.getParent()).findViewById(R.id.txt_top_middle);
        View date = ((View) name.getParent()).findViewById(R.id.txt_top_right);
        assertTrue(name.getWidth() >= name.getPaint().measureText("Ethan Chan") && name.getRight() < subject.getLeft()
                && subject.getWidth() > 0 && subject.getRight() < date.getLeft() && date.getRight() <= list.getWidth());

    }
}
