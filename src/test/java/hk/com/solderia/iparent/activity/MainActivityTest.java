/*
 * Drives the main screen after a full sign-in against the test server. One test opens each drawer
 * entry in turn and waits for the matching fragment and toolbar title. The other switches center
 * through the toolbar title and checks the new selected center and subtitle.
 */
package hk.com.solderia.iparent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        MainActivity main = AppRun.signIn();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Each pair holds the drawer title to tap and the fragment tag the container should then
        // hold. The title is also the expected toolbar title.
        String[][] entries = {
                {"Student Information", "StudentListFragment"},
                {"Class Schedule", "ClassScheduleFragment"},
                {"Orders", "PaymentFragment"},
                {"Messages", "MessageContactCenterFragment"},
                {"Photo Corner", "PhotoCornerFragment"},
                {"Center Information", "CenterInformationFragment"},
                {"My Account", "MyAccountFragment"},
                {"Settings", "ApplicationSettingFragment"},
                {"Notifications", "NotificationsCenterFragment"}};
        for (String[] entry : entries) {
            AppRun.openDrawerEntry(main, entry[0]);
            // The fragment transaction and the title change land on later looper turns, so the
            // check is polled. All three conditions must hold before the next entry is opened.
            AppRun.waitFor(entry[1], () -> {
                Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
                return shown != null && entry[1].equals(shown.getTag()) && shown.isResumed()
                        && entry[0].equals(String.valueOf(toolbar.getTitle()));
            });
        }
    }

    @Test
    public void theTitlesCenterSwitchChangesTheSelectedCenter() throws Exception {
        MainActivity main = AppRun.signIn();
        IParentApplication app = (IParentApplication) RuntimeEnvironment.getApplication();
        int before = app.getSelectCenterRecord().getCenterkey();
        Toolbar toolbar = main.findViewById(R.id.toolbar);

        main.findViewById(R.id.toolbar_title_more).performClick();
        // Exactly two rows are expected from the seed account. This selector is tagged with a
        // trailing 1, unlike the one shown at sign-in.
        AppRun.waitFor("the center list", () -> main.getSupportFragmentManager().findFragmentByTag("CenterSelectorFragment1") != null
                && main.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView centers = main.findViewById(R.id.recycler_view);
        // the row that is not the current center
        int other = app.getCenterRecords().get(0).getCenterkey() == before ? 1 : 0;
        // With centers 1001 and 1002 listed in that order and 1001 selected, other is 1. This
        // relies on the rows following getCenterRecords order.
        centers.getChildAt(other).performClick();
        toolbar.getMenu().performIdentifierAction(R.id.center_selector_done, 0);

        // The notifications fragment being resumed marks the switch as finished, so the selected
        // center is only read after that.
        AppRun.waitFor("the notifications of the other center", () -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return shown != null && "NotificationsCenterFragment".equals(shown.getTag()) && shown.isResumed();
        });
        int after = app.getSelectCenterRecord().getCenterkey();
        assertTrue(before + " -> " + after, after != before);
        assertEquals(app.getCenter(after).getCentershortname_english(), String.valueOf(toolbar.getSubtitle()));
    }
}
