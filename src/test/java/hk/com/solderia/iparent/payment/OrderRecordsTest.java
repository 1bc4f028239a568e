/*
 * Robolectric tests of the three record tabs of the Orders screen (enrollments, product sales and
 * coupons), checked against the test server's seeded data. Each test signs in through AppRun,
 * opens a tab from the bottom bar, waits until the RecyclerView has laid out every row, and
 * compares the texts on screen with expected names, prices and titles. The filter tests drive the
 * toolbar's filter, select-all and confirm actions, and they click rows by their text, which is
 * found by searching each row's views recursively. The tall screen lets every row be laid out, so
 * a list's child count can reach its item count. The field main is set by openTab and read by
 * every helper, so each test calls openTab first.
 */
package hk.com.solderia.iparent.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;

/** Orders: the enrollment, product and coupon records with their filters (a screen tall enough for every row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderRecordsTest {

    /**
     * The signed-in activity. It is reassigned on each openTab and read by all the view lookups
     * below.
     */
    private MainActivity main;

    /** Signs in, opens "Orders" from the drawer and the given tab of its bottom bar. */
    private void openTab(int tab) throws Exception {
        main = AppRun.signIn();
        ((ListView) main.findViewById(R.id.list_view_menu)).performItemClick(null, 3, 3);
        tab(tab);
    }

    private void tab(int tab) throws InterruptedException {
        // The bottom bar may not be inflated yet right after the drawer click, so the test waits
        // for the tab view before clicking it.
        AppRun.waitFor("the order tabs", () -> main.findViewById(tab) != null);
        main.findViewById(tab).performClick();
    }

    /** The texts on screen once the list shows all its rows. */
    private List<String> rows(int list) throws InterruptedException {
        AppRun.waitFor("the records", () -> {
            RecyclerView view = main.findViewById(list);
            // The wait ends only when every adapter item has a laid-out child. An empty adapter
            // never passes because of the > 0 check, which is why the empty-list case in the
            // filter test waits on its own.
            return view != null && view.getAdapter() != null && view.getChildCount() > 0 && view.getChildCount() == view.getAdapter().getItemCount();
        });
        return AppRun.visibleTexts(main);
    }

    private void menu(int action) throws InterruptedException {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Menu items are added by the current fragment, possibly after the tab switch, so the test
        // waits until the action exists before firing it.
        AppRun.waitFor("the menu action", () -> toolbar.getMenu().findItem(action) != null);
        toolbar.getMenu().performIdentifierAction(action, 0);
    }

    /** Clicks the row of the list that shows the text. */
    private void click(int list, String text) throws InterruptedException {
        // The row is looked up again after the wait, so a list rebuilt during the wait still gets
        // the click on a current child.
        AppRun.waitFor(text, () -> main.findViewById(list) != null && row(main.findViewById(list), text) != null);
        row(main.findViewById(list), text).performClick();
    }

    /**
     * Only the list's direct children are scanned, so the row that is returned is the clickable
     * item view and not the inner TextView that matched. It returns null when no laid-out child
     * shows the text.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the CharSequence itself, so styled or spanned text still
            // matches plain text.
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

    @Test
    public void enrollmentsListBothStudentsAndOneOpensWithItsClasses() throws Exception {
        openTab(R.id.menu_item_enrollment);
        List<String> texts = rows(R.id.enrollment_record_list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ethan Chan", "Piano", "$2,400.00", "Chloe Chan", "Art", "$900.00")));

        click(R.id.enrollment_record_list, "Piano");
        texts = rows(android.R.id.list);
        // the first class is on the enrollment's start date, which the server's seed sets around today
        String start = AppRun.server().getStore().table("enrollments").get(0).getAsJsonObject().get("startdate").getAsString();
        String first = LocalDate.parse(start).format(DateTimeFormatter.ofPattern("dd/MM/yyyy (EEE)", Locale.ENGLISH));
        assertTrue(texts.toString(), texts.containsAll(List.of("Ethan Chan", "Piano", "Room A", first)));
        assertFalse(texts.toString(), texts.contains("Art"));
    }

    @Test
    public void theEnrollmentFilterKeepsOneStudentOrOneSubjectAndNothingSelectedShowsNone() throws Exception {
        openTab(R.id.menu_item_enrollment);
        rows(R.id.enrollment_record_list);
        // Alpha 0 means the empty view is hidden while the list has rows, which gives a baseline
        // for the final check.
        assertEquals(0f, noRecord().getAlpha(), 0f);
        menu(R.id.action_filter);
        click(R.id.recycler_view, "Chloe Chan");
        menu(R.id.action_confirm);
        List<String> texts = rows(R.id.enrollment_record_list);
        // With Chloe Chan unticked, only Ethan Chan's Piano enrollment is left, so her name no
        // longer appears.
        assertTrue(texts.toString(), texts.contains("Piano") && !texts.contains("Chloe Chan"));

        // another tab clears the filter; then only the subject Art
        tab(R.id.menu_item_product);
        rows(R.id.sales_record_list);
        tab(R.id.menu_item_enrollment);
        rows(R.id.enrollment_record_list);
        menu(R.id.action_filter);
        click(R.id.recycler_view, "Piano");
        menu(R.id.action_confirm);
        texts = rows(R.id.enrollment_record_list);
        assertTrue(texts.toString(), texts.contains("Art") && !texts.contains("Ethan Chan"));

        // the filter still offers what it left out; "select all" selects every row, and with every row selected clears them
        menu(R.id.action_filter);
        click(R.id.recycler_view, "Ethan Chan");
        click(R.id.recycler_view, "Piano");
        menu(R.id.action_select_all);
        menu(R.id.action_select_all);
        menu(R.id.action_confirm);
        // An empty list never satisfies rows(), so this waits only for an adapter to be attached.
        AppRun.waitFor("the empty list", () -> main.findViewById(R.id.enrollment_record_list) != null
                && ((RecyclerView) main.findViewById(R.id.enrollment_record_list)).getAdapter() != null);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.enrollment_record_list)).getAdapter().getItemCount());
        AppRun.waitFor("No Record shown", () -> noRecord().getAlpha() == 1f && noRecord().isShown()
                && AppRun.findText(noRecord(), "No Record") != null);
    }

    /** The enrollment list's empty view, laid over the list. */
    private View noRecord() {
        // The empty view is a sibling two levels above the list, so the search starts from the
        // list's grandparent and not from the list itself.
        return ((View) main.findViewById(R.id.enrollment_record_list).getParent().getParent()).findViewById(R.id.empty);
    }

    @Test
    public void salesListThePurchasesAndTheFilterKeepsOneStudentOrOneProduct() throws Exception {
        openTab(R.id.menu_item_product);
        List<String> texts = rows(R.id.sales_record_list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Piano Book 2", "$120.00", "Art Apron", "Pay by next lesson")));
        assertFalse(texts.toString(), texts.contains("Maths Workbook P3"));

        menu(R.id.action_filter);
        AppRun.waitFor("the students", () -> main.findViewById(R.id.list_sales_student) != null
                && ((ListView) main.findViewById(R.id.list_sales_student)).getChildCount() == 2);
        ListView students = main.findViewById(R.id.list_sales_student);
        ListView productList = main.findViewById(R.id.list_sales_product);
        // the lists are sized for 45dp rows: each last row shows whole
        assertEquals(students.getHeight(), students.getChildAt(1).getBottom());
        assertEquals(productList.getHeight(), productList.getChildAt(productList.getChildCount() - 1).getBottom());
        students.performItemClick(students.getChildAt(1), 1, 1);  // Chloe off
        menu(R.id.action_confirm);
        texts = rows(R.id.sales_record_list);
        assertTrue(texts.toString(), texts.contains("Piano Book 2") && !texts.contains("Art Apron"));

        menu(R.id.action_filter);
        AppRun.waitFor("the filter", () -> main.findViewById(R.id.list_sales_product) != null);
        // Selecting all first restores every student and product, so the only exclusion comes from
        // the next click.
        menu(R.id.action_select_all);
        ListView products = main.findViewById(R.id.list_sales_product);
        // Position 0 of the product list is Piano Book 2, the first purchase, so its sale drops
        // out while Art Apron stays.
        products.performItemClick(products.getChildAt(0), 0, 0);  // Piano Book 2 off
        menu(R.id.action_confirm);
        texts = rows(R.id.sales_record_list);
        assertTrue(texts.toString(), texts.contains("Art Apron") && !texts.contains("Piano Book 2"));
    }

    @Test
    public void couponsAreFilteredByValidUsedAndExpired() throws Exception {
        openTab(R.id.menu_item_coupon);
        List<String> all = rows(R.id.coupon_record_list);
        assertTrue(all.toString(), all.containsAll(List.of("$100 off tuition", "10% off products", "$50 welcome coupon", "$20 autumn coupon")));
        assertFalse(all.toString(), all.contains("$80 off tuition"));  // the other center's

        // Each call passes the coupons to look for, and filter returns those still listed in that
        // same order. So the expected list is the subset that the chosen type keeps.
        assertEquals(List.of("$100 off tuition", "10% off products"), filter("Valid now", "$100 off tuition", "10% off products",
                "$50 welcome coupon", "$20 autumn coupon"));
        assertEquals(List.of("$50 welcome coupon"), filter("Used", "$100 off tuition", "$50 welcome coupon", "$20 autumn coupon"));
        assertEquals(List.of("$20 autumn coupon"), filter("Expired", "$100 off tuition", "$50 welcome coupon", "$20 autumn coupon"));
    }

    /** Picks the coupon type in the filter sheet; returns which of the coupons are listed then. */
    private List<String> filter(String type, String... coupons) throws InterruptedException {
        menu(R.id.action_filter);
        AppRun.waitFor("the coupon types", () -> ShadowDialog.getLatestDialog() != null
                && row((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), type) != null);
        row((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), type).performClick();
        RecyclerView list = main.findViewById(R.id.coupon_record_list);
        AppRun.waitFor("the " + type + " coupons", () -> list.getAdapter().getItemCount() == list.getChildCount()
                && !shows(list, "ID803") == !type.equals("Used"));
        List<String> texts = rows(R.id.coupon_record_list);
        // The result keeps the order of the coupons argument, not the on-screen order, so
        // assertEquals compares against the argument's order.
        return java.util.Arrays.stream(coupons).filter(texts::contains).toList();
    }
}
