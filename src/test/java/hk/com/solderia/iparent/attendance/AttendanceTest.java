package hk.com.solderia.iparent.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.attendance.activies.AttendanceActivity;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Attendance: the student's own code on "My Code", and checking in on "Scan Code" with
 * the center's QR code. The camera is a device: the scanner view is handed its decoded result as
 * the barcode library hands it on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1200dp")
public class AttendanceTest {

    private static final String CENTER_CODE = "ISCHOOL-CHECKIN-CTR-1001";

    private ActivityController<AttendanceActivity> controller;
    private AttendanceActivity attendance;

    /**
     * From the main screen's toolbar (center 1001, Ethan and Chloe) to the attendance screen. The
     * server judges check-ins at 17:45, a quarter before Ethan's Piano class (18:00, an hour long).
     */
    @Before
    public void openAttendance() throws Exception {
        AppRun.resetServer();
        MainActivity main = AppRun.signIn();
        AppRun.server().setTime(LocalTime.of(17, 45));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.waitFor("the attendance entry", () -> {
            shadowOf(main).clickMenuItem(R.id.notification_center_attendance);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        controller = Robolectric.buildActivity(AttendanceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        attendance = controller.get();
        AppRun.waitFor("the student's code", () -> code() != null);
    }

    private Bitmap code() {
        ImageView view = attendance.findViewById(R.id.attendance_code);
        return view == null || !(view.getDrawable() instanceof BitmapDrawable) ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Taps the student's cell (first name) in the "My Code" student list. */
    private void chooseStudent(String name) throws Exception {
        Bitmap before = code();
        RecyclerView students = attendance.findViewById(R.id.attendance_student_recycler);
        for (int i = 0; i < students.getChildCount(); i++) {
            if (Texts.of(students.getChildAt(i)).contains(name)) {
                students.getChildAt(i).performClick();
            }
        }
        AppRun.waitFor(name + "'s code", () -> code() != null && code() != before);
    }

    /** Opens the "Scan Code" tab and waits for the camera view. */
    private void openScanTab() throws Exception {
        ((TabLayout) attendance.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.waitFor("the scanner", () -> attendance.findViewById(R.id.scanner) != null
                && attendance.findViewById(R.id.scanner).getVisibility() == View.VISIBLE);
    }

    /** What the barcode library does with a decoded frame: stop the preview, then hand the result on. */
    private void scan(String text) throws Exception {
        ZXingScannerView scanner = attendance.findViewById(R.id.scanner);
        Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
        field.setAccessible(true);
        ZXingScannerView.ResultHandler handler = (ZXingScannerView.ResultHandler) field.get(scanner);
        field.set(scanner, null);
        scanner.stopCameraPreview();
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** The rows the check-in result shows in place of the camera. */
    private List<String> waitForResult(String expected) throws Exception {
        RecyclerView rows = attendance.findViewById(R.id.class_view);
        AppRun.waitFor("the answer " + expected, () -> rows.isShown() && Texts.of(rows).contains(expected));
        return Texts.of(rows);
    }

    /** Answers a check-in dialog with OK, which goes back to the "My Code" page. */
    private void answerDialog(String expected) throws Exception {
        AppRun.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(expected, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the My Code page", () -> ((ViewPager2) attendance.findViewById(R.id.pager)).getCurrentItem() == 0);
    }

    /** Ethan's class today in center 1001 (Piano at 18:00), as the server stand-in holds it. */
    private static JsonObject ethansClassToday() throws Exception {
        for (JsonElement c : AppRun.server().getStore().table("classes")) {
            JsonObject row = c.getAsJsonObject();
            if (row.get("studentkey").getAsString().equals("5001") && row.get("startdate").getAsString().equals(LocalDate.now().toString())
                    && row.get("centerkey").getAsInt() == 1001) {
                return row;
            }
        }
        throw new AssertionError("no class today");
    }

    @Test
    public void myCodeShowsTheSelectedStudentsCodeAndSwitchesType() throws Exception {
        TabLayout tabs = attendance.findViewById(R.id.tab_layout);
        assertEquals("My Code", tabs.getTabAt(0).getText().toString());
        assertEquals("Scan Code", tabs.getTabAt(1).getText().toString());
        assertEquals("5001", decode(code()));

        chooseStudent("Chloe");
        assertEquals("5002", decode(code()));

        // The switch shows the same key as a barcode (CODE_128, half as high).
        Bitmap qr = code();
        attendance.findViewById(R.id.attendance_switch_type).performClick();
        AppRun.waitFor("the barcode", () -> code() != null && code() != qr);
        assertEquals(100, code().getHeight());
    }

    @Test
    public void checkingInShowsTodaysCurrentAndNextClass() throws Exception {
        // Ethan's 18:00 Piano class, with a second class today at 19:30.
        JsonObject piano = ethansClassToday();
        JsonObject later = piano.deepCopy();
        later.addProperty("classkey", "TEST-LATER");
        later.addProperty("classtime", "19:30");
        later.addProperty("classroom", "Room B");
        AppRun.server().getStore().table("classes").add(later);
        try {
            openScanTab();
            scan(CENTER_CODE);
            List<String> rows = waitForResult("Just checked in");
            assertTrue(rows.toString(), rows.contains("Ethan Chan") && rows.contains("Piano") && rows.contains("18:00") && rows.contains("Room A"));
            assertTrue(rows.toString(), rows.contains("Next Class") && rows.contains("19:30") && rows.contains("Room B"));
            assertTrue(piano.get("checkin").getAsString().startsWith(LocalDate.now().toString()));
        } finally {
            AppRun.server().getStore().table("classes").remove(later);
        }
    }

    @Test
    public void aSecondScanAnswersAlreadyCheckedIn() throws Exception {
        openScanTab();
        scan(CENTER_CODE);
        AppRun.waitFor("the first answer", () -> attendance.findViewById(R.id.class_view).isShown());
        // Selecting the tab again goes back to the camera.
        openScanTab();
        scan(CENTER_CODE);
        List<String> rows = waitForResult("Already checked in");
        assertTrue(rows.toString(), rows.contains("Piano"));
    }

    @Test
    public void afterTheScreenIsRecreatedOnScanCodeTheTabsStillReachTheCamera() throws Exception {
        openScanTab();
        // e.g. the phone is turned: the pager brings back the scan page it showed
        controller.recreate();
        attendance = controller.get();
        // leaving the tab stops that page's camera, and coming back starts it again
        ((TabLayout) attendance.findViewById(R.id.tab_layout)).getTabAt(0).select();
        openScanTab();
        scan(CENTER_CODE);
        waitForResult("Just checked in");
    }

    @Test
    public void invalidCodesAreRefused() throws Exception {
        openScanTab();
        // The other center's code goes to the server, which refuses it here.
        scan("ISCHOOL-CHECKIN-CTR-1002");
        waitForResult("Invalid QR code");
        // A code that is no center's code at all (a student's own) is refused on the spot.
        openScanTab();
        scan("5001");
        waitForResult("Invalid QR code");
    }

    @Test
    public void aStudentWithoutClassTodayIsToldSoAndSentBackToMyCode() throws Exception {
        chooseStudent("Chloe");
        openScanTab();
        scan(CENTER_CODE);
        answerDialog("Chloe Chan has no class today");
    }

    @Test
    public void tooEarlyAndAfterTheLastClassEachHaveTheirOwnAnswer() throws Exception {
        // Before check-in opens (half an hour ahead), the screen shows the class to come.
        AppRun.server().setTime(LocalTime.of(17, 0));
        openScanTab();
        scan(CENTER_CODE);
        List<String> rows = waitForResult("Not yet time for next class");
        assertTrue(rows.toString(), rows.contains("Next Class") && rows.contains("18:00") && rows.contains("Piano"));
        // Once the day's last class has ended, there is nothing left to check in to.
        AppRun.server().setTime(LocalTime.of(19, 0));
        openScanTab();
        scan(CENTER_CODE);
        answerDialog("Ethan Chan has no more class today");
    }

    /** The texts shown in a view and its children. */
    private static final class Texts {
        static List<String> of(View view) {
            List<String> texts = new java.util.ArrayList<>();
            collect(view, texts);
            return texts;
        }

        private static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
