/*
 * Checks the local-data update the app runs after login, reading the results back through the
 * app's DbHelper. The @Before method signs in through AppRun, which runs login and the first
 * center's full update, then keeps the application and its DbHelper. update() reaches the
 * application's private updateLocalDataServices by reflection, subscribes it with an event naming
 * centers and update types, and waits for one value or error. One test repeats the full update and
 * expects the same data with later stamps. The other deletes center 1002 from the server's store,
 * refreshes the center records and puts the table back in a finally block.
 */
package hk.com.solderia.iparent.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent.UpdateType;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.response.RemoveSelectedCenterEvent;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.helper.DbHelper;
import io.reactivex.observers.TestObserver;

/** The local-data update after login, read back through the app's repositories (DbHelper). */
@RunWith(RobolectricTestRunner.class)
public class iParentUpdateLocalDataServicesTest {

    private IParentApplication app;
    private DbHelper db;

    @Before
    public void signIn() throws Exception {
        // Login, the first center and its full update, as the app runs them.
        AppRun.signIn();
        // The application Robolectric created for this test, the same one AppRun signed in with.
        app = (IParentApplication) RuntimeEnvironment.getApplication();
        db = app.getDbHelper();
    }

    @Test
    public void theFullUpdateStoresTheCentersDataAndAnUnchangedOneKeepsItWithNewStamps() throws Exception {
        List<CenterRecord> selected = app.getSelectCenterRecords();
        int center = selected.get(0).getCenterkey();
        assertStored(selected, center);
        List<String> stamps = stamps(center);
        // An empty stamp is what a type that was never stored gives, as the deletion test asserts
        // for a removed center, so every type must have been updated once.
        assertTrue(stamps.toString(), !stamps.contains(""));

        // Sleeping over a second makes each new stamp strictly later than the old one.
        Thread.sleep(1100); // the server's stamps count seconds
        assertEquals(RemoveSelectedCenterEvent.TYPE_SUCCESS, update(selected, iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES).getType());
        assertStored(selected, center);
        List<String> moved = stamps(center);
        for (int i = 0; i < stamps.size(); i++) {
            // The stamps are compared as strings, so this only holds if they sort as text in time
            // order.
            assertTrue(stamps + " -> " + moved, moved.get(i).compareTo(stamps.get(i)) > 0);
        }
    }

    @Test
    public void aCenterDeletedOnTheServerIsRemovedHere() throws Exception {
        JsonArray centers = AppRun.server().getStore().table("centers");
        // The deep copy is both what the loop walks, so removing from centers cannot disturb the
        // iteration, and what the finally block restores.
        JsonArray seed = centers.deepCopy();
        for (JsonElement c : seed) {
            if (c.getAsJsonObject().get("centerkey").getAsInt() == 1002) {
                // JsonArray.remove(JsonElement) removes the first element equal to c; the copy is
                // equal by value, so the store's own 1002 row goes.
                centers.remove(c);
            }
        }
        try {
            // The center selector's refresh: the center records of every known center.
            RemoveSelectedCenterEvent<?> result = update(app.getCenterRecords(), Collections.singletonList(UpdateType.CENTER));
            assertEquals(RemoveSelectedCenterEvent.TYPE_SUCCESS, result.getType());
            // After the refresh only 1001 is left, both in the database and in the application's
            // center records.
            assertEquals(Collections.singletonList(1001), keys(db.getCenters()));
            assertEquals(Collections.singletonList(1001), keys(app.getCenterRecords()));
            // The removed center's stamp is cleared as well as its record.
            assertEquals("", db.getLastUpdateTime(1002, "centerrecord"));
        } finally {
            // Other tests share the server.
            while (centers.size() > 0) {
                centers.remove(0);
            }
            centers.addAll(seed);
        }
    }

    private void assertStored(List<CenterRecord> selected, int center) {
        // The seed has centers 1001 and 1002, students Chloe and Ethan, and subjects 201 and 202;
        // first names and keys are sorted, so the order stored does not matter.
        assertEquals(Arrays.asList(1001, 1002), keys(db.getCenters()));
        assertEquals(1001, center);
        assertEquals(Arrays.asList("Chloe", "Ethan"), Stream.of(db.getParentStudentRecords(selected)).map(s -> s.getFirstname()).sorted().toList());
        assertEquals(Arrays.asList("201", "202"), Stream.of(db.getSubjects(selected)).map(s -> s.getSubjectkey()).sorted().toList());
        TitleTranslation absent = Stream.of(db.getTitles(center)).filter(t -> "attendance_Absent".equals(t.getTitle())).findFirst().get();
        assertEquals("Absent", absent.getEnglish());
    }

    private List<String> stamps(int center) {
        // One stamp per full-update type except COLOR_SCHEMA, in FULL_UPDATE_TYPES order, so two
        // calls line up index by index.
        return Stream.of(iParentUpdateLocalDataEvent.FULL_UPDATE_TYPES)
                .filter(type -> type != UpdateType.COLOR_SCHEMA)
                .map(type -> db.getLastUpdateTime(center, type.toString()))
                .toList();
    }

    private static List<Integer> keys(List<CenterRecord> centers) {
        // Sorted so the comparisons do not depend on the order records come back in.
        return Stream.of(centers).map(CenterRecord::getCenterkey).sorted().toList();
    }

    private RemoveSelectedCenterEvent<?> update(List<CenterRecord> centers, List<UpdateType> types) throws Exception {
        // The service is a private field of the application, so it is reached by reflection.
        Field field = IParentApplication.class.getDeclaredField("updateLocalDataServices");
        field.setAccessible(true);
        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setCenterRecords(centers);
        event.setUpdateTypes(types);
        // test() subscribes a TestObserver that records values and errors.
        TestObserver<RemoveSelectedCenterEvent<?>> result = ((iParentUpdateLocalDataServices) field.get(app)).subscribe(event).test();
        // The result may arrive on another thread, so this polls until there is one value or one
        // error.
        AppRun.waitFor("the update", () -> result.valueCount() + result.errorCount() > 0);
        result.assertNoErrors();
        // Only the first value is returned.
        return result.values().get(0);
    }
}
