/*
 * Tests the class schedule reached from the drawer on a very tall screen, so the recycler lays out
 * every class row at once. It covers the list and calendar views, the student filter, and leave
 * and make-up arrangements made through SelfMakeUpDialog. Days are counted from today and rendered
 * three ways: as a calendar Date, as an ISO string that matches the server's classes, and as a
 * dd/MM/yyyy string that matches the rows. Each arrangement passes through a confirmation box and
 * then a result box, and answer() accepts each in turn. Outcomes are read back from the server's
 * classes table.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.classschedule.makeup.SelfMakeUpDialog;
import hk.com.solderia.ischool.widget.calendars.iSchoolCalendarView;
import hk.com.solderia.ischool.widget.classschedule.MakeupDatePicker;
import schoolserver.SchoolServer;

/** The class schedule from the drawer, its filter and views, and leave / make-up from a class. */
// A tall screen, so that every class row of the list is laid out at once.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ClassScheduleFragmentTest {

    private SchoolServer server;
    private MainActivity main;
    /**
     * The last message box that answer() pressed OK on. The next call waits for a different box,
     * so a box still reported as latest is never answered twice.
     */
    private Dialog answered;

    @Before
    public void signIn() throws Exception {
        // Robolectric's media player plays only sources it is told about: the dialog's success beep.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo());
        // The server is reset before sign-in as well as after each test, so every test starts from
        // the seeded data.
        AppRun.resetServer();
        server = AppRun.server();
        main = AppRun.signIn();
    }

    @After
    public void stopServer() {
        AppRun.resetServer();
    }

    @Test
    public void theScheduleListsTheSelectedCentersClassesAndSwitchesToTheCalendar() throws Exception {
        openSchedule();
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Piano") && r.contains("Ethan")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Art") && r.contains("Chloe")));
        // center 1002's maths is not in center 1001's schedule; the undecided art class is Unscheduled
        assertFalse(rows.toString(), rows.stream().anyMatch(r -> r.contains("Mathematics")));
        // The expected total is split as 8 + 5; the filter test leaves exactly the 5 once the
        // piano student is unticked.
        assertEquals(8 + 5, rows.size());

        menu(R.id.action_view);
        iSchoolCalendarView calendar = main.findViewById(R.id.calendar);
        AppRun.waitFor("the calendar", calendar::isShown);
        // Class dots appear only after the schedule reaches the calendar. Day 7 has a piano class,
        // day 9 is a holiday, and day 1 has no class.
        AppRun.waitFor("the class days", () -> calendar.hasClassDot(day(7)));
        assertTrue(calendar.isHoliday(day(9)));
        assertFalse(calendar.hasClassDot(day(1)));

        // a day picked in the calendar shows that day's classes in the half view
        calendar.onSelect(day(7), 0);
        // The half view lists only that day's classes, here the single piano class.
        AppRun.waitFor("the half view", () -> rows().size() == 1);
        assertTrue(rows().toString(), rows().get(0).contains("Piano"));
    }

    @Test
    public void theFilterNarrowsTheScheduleToThePickedStudent() throws Exception {
        openSchedule();
        menu(R.id.action_filter);
        RecyclerView students = main.findViewById(R.id.recycler_view_class_type_filter);
        AppRun.waitFor("the students", () -> students.getChildCount() == 2);
        // both students start ticked; untick Ethan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View ethan = null;
        // The student's row is picked by its texts; if no row mentions the name, the variable
        // stays null and the click throws.
        for (int i = 0; i < students.getChildCount(); i++) {
            if (texts(students.getChildAt(i)).toString().contains("Ethan")) {
                ethan = students.getChildAt(i);
            }
        }
        ethan.performClick();
        menu(R.id.action_confirm);
        // The wait also requires a non-empty list, so the list while it is briefly empty or hidden
        // during the refresh cannot end it.
        AppRun.waitFor("the filtered schedule", () -> !rows().isEmpty() && rows().stream().noneMatch(r -> r.contains("Piano")));
        assertEquals(rows().toString(), 5, rows().size());
    }

    @Test
    public void aLeaveIsAppliedAndCancelled() throws Exception {
        openSchedule();
        SelfMakeUpDialog dialog = openClass(7);
        assertEquals("Makeup Arrangement", text(dialog, R.id.dialog_title));
        click(dialog, R.id.dialog_left_btn, "Confirm Absent");
        assertEquals("Successfully arranged", answer());
        // The server records the leave as Absent in the class's attendance field.
        assertEquals("Absent", piano(7).get("attendance").getAsString());

        // The same day's row is found by its date and by its attendance icon, which is now shown
        // because of the leave.
        dialog = openRow(r -> texts(r).toString().contains(shown(7)) && r.findViewById(R.id.img_attendance).isShown(), "the absent class");
        assertEquals("Absent Arrangement", text(dialog, R.id.dialog_title));
        click(dialog, R.id.dialog_right_btn, "Cancel Absent");
        assertEquals("Successfully arranged", answer());
        // Cancelling the leave sets attendance back to an empty string.
        assertEquals("", piano(7).get("attendance").getAsString());
    }

    @Test
    public void aMakeupIsBookedIntoAFreeSlotAndCancelled() throws Exception {
        openSchedule();
        SelfMakeUpDialog dialog = openClass(7);
        // Picks the date two days ahead; its first slot is chosen with it, and the server then
        // stores 11:00 as the make-up time.
        pickDate(dialog, 2);
        click(dialog, R.id.dialog_right_btn, "Confirm Makeup");
        assertEquals("Successfully arranged", answer());
        JsonObject c = piano(7);
        assertEquals("Makeup", c.get("attendance").getAsString());
        assertEquals(iso(2), c.get("makeupdate").getAsString());
        assertEquals("11:00", c.get("makeuptime").getAsString());

        // openMakeup finds the row that now shows a Makeup text.
        dialog = openMakeup();
        assertEquals("Makeup Arrangement", text(dialog, R.id.dialog_title));
        click(dialog, R.id.dialog_right_btn, "Cancel Makeup");
        assertEquals("Successfully arranged", answer());
        // Cancelling a make-up takes the class back to Absent, not to no arrangement.
        assertEquals("Absent", piano(7).get("attendance").getAsString());
    }

    @Test
    public void aMakeupWithoutASlotIsToBeDecided() throws Exception {
        openSchedule();
        // No date is picked for day 14's class, so the make-up is confirmed without a slot and the
        // server stores TBD as its date.
        SelfMakeUpDialog dialog = openClass(14);
        click(dialog, R.id.dialog_right_btn, "Confirm Makeup");
        assertEquals("Successfully arranged", answer());
        assertEquals("TBD", piano(14).get("makeupdate").getAsString());
    }

    @Test
    public void theDialogSaysWhenTheQuotaWasUsedUpOrTheSlotWasTaken() throws Exception {
        openSchedule();
        SelfMakeUpDialog dialog = openClass(7);
        pickDate(dialog, 2);
        // meanwhile the slot is taken: the center drops it
        JsonObject slot = server.getStore().table("makeupslots").get(0).getAsJsonObject();
        slot.add("days", com.google.gson.JsonParser.parseString("[5, 9]"));
        click(dialog, R.id.dialog_right_btn, "Confirm Makeup");
        assertEquals("The requested timeslot is not available, please select another", answer());
        // The dialog stays open after a refusal, so the same dialog is used to try again.
        assertTrue(dialog.isShowing());
        assertEquals("", piano(7).get("attendance").getAsString());

        // meanwhile the quota is used up
        server.getStore().table("enrollments").get(0).getAsJsonObject().addProperty("makeupquota", 0);
        // The retry, now with the first enrollment's makeupquota at zero, is refused for the quota
        // and still leaves attendance empty.
        click(dialog, R.id.dialog_right_btn, "Confirm Makeup");
        assertEquals("Makeup quota all used up. You can only apply leave", answer());
        assertEquals("", piano(7).get("attendance").getAsString());
    }

    @Test
    public void theCenterCalendarMarksTheCentersHolidays() throws Exception {
        ListView drawer = main.findViewById(R.id.list_view_menu);
        drawer.performItemClick(null, NavigationDrawerFragment.NavigationDrawerItemType.Center_Information.ordinal(), 0);
        AppRun.waitFor("the center information", () -> main.findViewById(android.R.id.list) != null);
        ListView entries = main.findViewById(android.R.id.list);
        // Clicks the second Center Information entry, by position, to open the center calendar.
        entries.performItemClick(null, 1, 0);
        AppRun.waitFor("the center calendar", () -> main.getSupportFragmentManager().findFragmentByTag("CenterCalendarFragment") != null
                && main.findViewById(R.id.calendar) != null && ((iSchoolCalendarView) main.findViewById(R.id.calendar)).isHoliday(day(9)));
        iSchoolCalendarView calendar = main.findViewById(R.id.calendar);
        assertTrue(calendar.isHoliday(day(10)));
        assertFalse(calendar.isHoliday(day(7)));
        // day(0) is today.
        assertTrue(calendar.isToday(day(0)));
    }

    // // // // helpers

    private static Date day(int fromToday) {
        // Midnight at the start of the day in the system zone. For example, day(7) is 00:00 seven
        // days after today.
        return Date.from(LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static String iso(int fromToday) {
        // ISO yyyy-MM-dd, the form in which the server's startdate and makeupdate fields are
        // compared here.
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** Ethan's piano class on the day from today, as the server holds it. */
    private JsonObject piano(int fromToday) {
        // The piano class is the stored class whose enrollmentkey is 401 and whose startdate is
        // that day's ISO date.
        for (JsonElement e : server.getStore().table("classes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("enrollmentkey").getAsString().equals("401") && c.get("startdate").getAsString().equals(iso(fromToday))) {
                return c;
            }
        }
        throw new AssertionError("no piano class on " + iso(fromToday));
    }

    private void openSchedule() throws Exception {
        ListView drawer = main.findViewById(R.id.list_view_menu);
        drawer.performItemClick(null, NavigationDrawerFragment.NavigationDrawerItemType.Class_Schedule.ordinal(), 0);
        AppRun.waitFor("the class schedule", () -> main.getSupportFragmentManager().findFragmentByTag("ClassScheduleFragment") != null
                && !rows().isEmpty());
    }

    private void menu(int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // The menu item's action runs as if it had been chosen, then the main looper is drained so
        // that the work it posts finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recycler_view);
    }

    /** The texts of each class row shown (headers left out). */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        // While the recycler is missing or hidden, as in the calendar view, the list is empty, so
        // waits on rows() keep polling.
        if (list == null || !list.isShown()) {
            return rows;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only class rows have the make-up action button; headers lack it and are skipped.
            if (row.findViewById(R.id.action_button_makeup) != null) {
                rows.add(texts(row).toString());
            }
        }
        return rows;
    }

    /**
     * Collects non-empty texts depth-first, and skips a whole subtree whose root is INVISIBLE or
     * GONE.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Taps the action of Ethan's piano class on the day from today and waits for the dialog. */
    private SelfMakeUpDialog openClass(int fromToday) throws Exception {
        String date = shown(fromToday);
        // Matching the dd/MM/yyyy date as well as Piano picks a single day's class out of the
        // weekly repeats.
        return openRow(r -> texts(r).toString().contains("Piano") && texts(r).toString().contains(date), "Piano " + date);
    }

    private static String shown(int fromToday) {
        // Locale.ENGLISH fixes the digits whatever the default locale; the result is a two-digit
        // day, a two-digit month and a four-digit year.
        return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH));
    }

    private SelfMakeUpDialog openMakeup() throws Exception {
        // The row's texts must include Makeup as a whole text, while Piano only needs to appear
        // somewhere in the joined texts.
        return openRow(r -> texts(r).contains("Makeup") && texts(r).toString().contains("Piano"), "the piano makeup");
    }

    private SelfMakeUpDialog openRow(java.util.function.Predicate<View> which, String what) throws Exception {
        // Notes the latest dialog before the tap, so the final wait needs a newer one.
        Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView list = list();
        // Each failed poll scrolls the list 300 pixels down, until a matching class row is laid
        // out or waitFor gives up.
        AppRun.waitFor(what, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.action_button_makeup) != null && which.test(row)) {
                    return true;
                }
            }
            list.scrollBy(0, 300);
            return false;
        });
        // Taps the action button of the first matching row only.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.action_button_makeup) != null && which.test(row)) {
                row.findViewById(R.id.action_button_makeup).performClick();
                break;
            }
        }
        AppRun.waitFor("the make-up dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof SelfMakeUpDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SelfMakeUpDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the dialog's button showing the label and answers the app's "are you sure" with OK. */
    private void click(Dialog dialog, int id, String label) throws Exception {
        assertEquals(label, text(dialog, id));
        assertTrue(label, dialog.findViewById(id).isEnabled());
        dialog.findViewById(id).performClick();
        // The tap brings up the app's confirmation box, which answer() accepts; the result box
        // that follows is left for the caller's own answer().
        answer();
    }

    /** Waits for the app's next message box, answers it with OK and returns its message. */
    private String answer() throws Exception {
        // A box counts only if it differs from the last one answered, is an AlertDialog, is
        // showing and has non-empty message text.
        AppRun.waitFor("a message", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != answered && d instanceof AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                    && ((TextView) d.findViewById(android.R.id.message)).getText().length() > 0;
        });
        answered = ShadowDialog.getLatestDialog();
        String message = ((TextView) answered.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) answered).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper two seconds after OK, so that the request it sends and the next
        // box can be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return message;
    }

    /** Taps the day (from today) in the dialog's make-up date picker; its first slot is picked with it. */
    private void pickDate(SelfMakeUpDialog dialog, int fromToday) throws Exception {
        // Points the picker at the target date before its day cells are searched.
        MakeupDatePicker picker = dialog.findViewById(R.id.dialog_date_picker);
        picker.setCurrentDate(day(fromToday));
        shadowOf(Looper.getMainLooper()).idle();
        // The cell is found by its day-of-month number, for example "5" for the 5th. Only shown,
        // enabled CheckedTextViews count, and exactly one must match.
        String dayOfMonth = String.valueOf(LocalDate.now().plusDays(fromToday).getDayOfMonth());
        List<View> days = new ArrayList<>();
        find(picker, dayOfMonth, days);
        assertEquals(days.toString(), 1, days.size());
        days.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker must be shown once the day is picked.
        assertTrue(dialog.findViewById(R.id.timePicker).isShown());
    }

    /**
     * Stops at a matching cell, and recurses only into ViewGroups, so a CheckedTextView that does
     * not match ends that branch.
     */
    private static void find(View view, String text, List<View> out) {
        if (view instanceof CheckedTextView && view.isShown() && view.isEnabled() && ((TextView) view).getText().toString().equals(text)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }
}
