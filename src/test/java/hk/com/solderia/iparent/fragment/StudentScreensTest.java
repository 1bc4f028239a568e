/*
 * Robolectric tests that drive the student screens of MainActivity against the AppRun server.
 * openStudentList signs in and waits for the list, openStudent taps a row by its name text and
 * waits for StudentInformationFragment, and update goes on to StudentInformationUpdateFragment,
 * edits it and confirms. Each step waits on view state through AppRun.waitFor, and current() reads
 * whatever fragment holds R.id.layout_container. Assertions read both the shown TextViews and the
 * server's JSON store, so a test checks what is displayed and what was persisted. The main field
 * is only set once openStudentList has run, so helpers that read it depend on that call coming
 * first.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import schoolserver.SchoolServer;

/** Students: the list, one student's information with class summaries, and updating it. */
@RunWith(RobolectricTestRunner.class)
public class StudentScreensTest {

    /**
     * Set by openStudentList at sign-in; current() and every view lookup read it, so it is null
     * until a test has opened the list.
     */
    private MainActivity main;

    /** Signs in, opens "Student Information" in the drawer and waits for the two seed students. */
    private RecyclerView openStudentList() throws Exception {
        main = AppRun.signIn();
        AppRun.openDrawerEntry(main, "Student Information");
        // The list counts as ready only once it holds exactly two rows, the seeded students, so
        // the caller never scans a list that is still filling.
        AppRun.waitFor("the student list", () -> main.findViewById(R.id.student_list_list) != null
                && ((RecyclerView) main.findViewById(R.id.student_list_list)).getChildCount() == 2);
        return main.findViewById(R.id.student_list_list);
    }

    /** Taps the student's row and waits for the information screen with its class summaries. */
    private void openStudent(String name) throws Exception {
        RecyclerView list = openStudentList();
        // Clicks every attached row whose name text equals the argument; if none matches, nothing
        // is clicked and the wait below fails with its message.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txt_student_name)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        // Requiring the adapter and the class-name view means the wait ends only after the
        // summaries are bound, not merely when the fragment is attached.
        AppRun.waitFor("the class summary of " + name, () -> current() instanceof StudentInformationFragment
                && ((StudentInformationFragment) current()).getListAdapter() != null
                && main.findViewById(R.id.txt_class_name) != null);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /**
     * Reads the server's students table directly, so it reports what was persisted regardless of
     * the screen; throws AssertionError when no studentkey matches.
     */
    private static JsonObject storedStudent(String key) throws Exception {
        SchoolServer server = AppRun.server();
        for (JsonElement student : server.getStore().table("students")) {
            if (student.getAsJsonObject().get("studentkey").getAsString().equals(key)) {
                return student.getAsJsonObject();
            }
        }
        throw new AssertionError("no student " + key);
    }

    /** Opens Chloe's update screen, types the school, turns the grade wheel to the grade and confirms. */
    private void update(String school, String grade) throws Exception {
        openStudent("Chloe Chan");
        // Clicking the information row opens the update fragment, which the wait below checks for.
        main.findViewById(R.id.rll_student_info).performClick();
        AppRun.waitFor("the update screen", () -> current() instanceof StudentInformationUpdateFragment
                && main.findViewById(R.id.txt_school) != null);
        ((TextView) main.findViewById(R.id.txt_school)).setText(school);
        main.findViewById(R.id.tbl_student_grade).performClick();
        WheelPicker grades = main.findViewById(R.id.wheel_picker_student_grade);
        // The wheel exists only after its row is clicked above; the grade is selected by its index
        // in the wheel's data, so it must be one of those entries.
        grades.setSelectedItemPosition(grades.getData().indexOf(grade));
        // Confirming through the menu item sends the update; the callers wait for its outcome.
        shadowOf(main).clickMenuItem(R.id.action_confirm);
    }

    @Test
    public void theListShowsTheParentsStudentsOfTheCenter() throws Exception {
        RecyclerView list = openStudentList();
        List<String> texts = AppRun.visibleTexts(main);
        // Each row's name and code are checked separately among the visible texts; the list is the
        // failure message, showing what was on screen.
        assertTrue(texts.toString(), texts.contains("Ethan Chan") && texts.contains("S0001"));
        assertTrue(texts.toString(), texts.contains("Chloe Chan") && texts.contains("S0002"));
    }

    @Test
    public void aStudentsInformationShowsDetailsAndClassSummariesAndOpensAttendance() throws Exception {
        openStudent("Ethan Chan");
        assertEquals("(P3)", ((TextView) main.findViewById(R.id.txt_grade)).getText().toString());
        assertEquals("Central Primary School", ((TextView) main.findViewById(R.id.txt_school)).getText().toString());
        // Piano in center 1001: paid in full; today's class and the rest of the 8 lie ahead.
        assertTrue(((TextView) main.findViewById(R.id.txt_class_name)).getText().toString().startsWith("Piano ("));
        assertEquals("$0.00", ((TextView) main.findViewById(R.id.txt_payment_status)).getText().toString());
        assertEquals("5/0", ((TextView) main.findViewById(R.id.txt_sum_section)).getText().toString());
        // the next class at its own time, 18:00
        assertTrue(((TextView) main.findViewById(R.id.txt_next_section)).getText().toString().endsWith(" 18:00"));
        // of the 8 weekly classes, the final one is the last class and the one before it the renewal date
        LocalDate start = LocalDate.parse(AppRun.server().getStore().table("enrollments").get(0).getAsJsonObject().get("startdate").getAsString());
        DateTimeFormatter date = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(start.plusWeeks(7).format(date) + " 18:00", ((TextView) main.findViewById(R.id.txt_last_section)).getText().toString());
        assertEquals(start.plusWeeks(6).format(date), ((TextView) main.findViewById(R.id.txt_last_payment_date)).getText().toString());

        // Only the started intent's component is checked; the attendance activity itself is not
        // created.
        shadowOf(main).clickMenuItem(R.id.student_list_attendance);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUpdateIsStoredAndShownOnTheInformation() throws Exception {
        update("Harbour Primary School", "P1");
        // After confirming, the app returns to StudentInformationFragment; waiting for its school
        // view avoids reading the update fragment's texts.
        AppRun.waitFor("the information screen again", () -> current() instanceof StudentInformationFragment
                && main.findViewById(R.id.txt_school) != null);
        assertEquals("Harbour Primary School", ((TextView) main.findViewById(R.id.txt_school)).getText().toString());
        assertEquals("(P1)", ((TextView) main.findViewById(R.id.txt_grade)).getText().toString());
        // The next class time is loaded apart from the details, so it gets its own wait.
        AppRun.waitFor("her next class at its own time, 10:00", () -> main.findViewById(R.id.txt_next_section) != null
                && ((TextView) main.findViewById(R.id.txt_next_section)).getText().toString().endsWith(" 10:00"));
        // Key 5002 is the student whose screen update() edits; the store must now hold the new
        // school and grade.
        JsonObject stored = storedStudent("5002");
        assertEquals("Harbour Primary School", stored.get("school").getAsString());
        assertEquals("P1", stored.get("grade").getAsString());
    }

    @Test
    public void anEmptySchoolIsRefusedAndTheScreenStays() throws Exception {
        // The stored school is read before the update so the test can show it unchanged
        // afterwards.
        String school = storedStudent("5002").get("school").getAsString();
        update("", "K3");
        // The dialog closing marks the server's reply; a dialog must already exist here, since the
        // wait dereferences it.
        AppRun.waitFor("the server's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // A refused update leaves the update fragment in the container.
        assertTrue(current() instanceof StudentInformationUpdateFragment);
        assertEquals(school, storedStudent("5002").get("school").getAsString());
    }
}
