package hk.com.solderia.iparent.payment;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {

    /** Opens "Orders" from the drawer and the given tab of its bottom bar. */
    private MainActivity openTab(int tab) throws Exception {
        MainActivity main = AppRun.signIn();
        ListView menu = main.findViewById(R.id.list_view_menu);
        menu.performItemClick(null, 3, 3);
        AppRun.waitFor("the order tabs", () -> main.findViewById(tab) != null);
        main.findViewById(tab).performClick();
        return main;
    }

    private static void waitForRows(MainActivity main, int list) throws InterruptedException {
        AppRun.waitFor("the records", () -> main.findViewById(list) != null && ((RecyclerView) main.findViewById(list)).getChildCount() > 0);
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = openTab(R.id.menu_item_enrollment);
        waitForRows(main, R.id.enrollment_record_list);
        System.out.println("PROBE-E " + AppRun.visibleTexts(main));
        ((RecyclerView) main.findViewById(R.id.enrollment_record_list)).getChildAt(0).performClick();
        AppRun.waitFor("detail", () -> main.getSupportFragmentManager().findFragmentByTag("EnrollmentRecordDetailViewFragment") != null);
        AppRun.waitFor("rows", () -> ((RecyclerView) main.findViewById(android.R.id.list)).getChildCount() > 0);
        System.out.println("PROBE-D " + AppRun.visibleTexts(main));
        main.findViewById(R.id.list_view_menu);
        ((ListView) main.findViewById(R.id.list_view_menu)).performItemClick(null, 3, 3);
        AppRun.waitFor("the order tabs", () -> main.findViewById(R.id.menu_item_product) != null);
        main.findViewById(R.id.menu_item_product).performClick();
        waitForRows(main, R.id.sales_record_list);
        System.out.println("PROBE-S " + AppRun.visibleTexts(main));
        main.findViewById(R.id.menu_item_coupon).performClick();
        waitForRows(main, R.id.coupon_record_list);
        System.out.println("PROBE-C " + AppRun.visibleTexts(main));
    }
}
