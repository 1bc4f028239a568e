/*
 * Checks that the Boolean adapter from getInstance(), registered with Gson, reads only the strings
 * "Yes" and "Y" as true and writes Boolean values as "Y" and "N".
 */
package hk.com.solderia.backend.gson.deserializers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BooleanDeserializerTest {

    /**
     * Both fromJson and toJson for Boolean.class go through this adapter, so one Gson covers
     * reading and writing.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, BooleanDeserializer.getInstance())
            .create();

    @Test
    public void onlyYesAndYReadAsTrueAndBooleansAreWrittenAsYN() {
        assertEquals(Boolean.TRUE, gson.fromJson("\"Yes\"", Boolean.class));
        assertEquals(Boolean.TRUE, gson.fromJson("\"Y\"", Boolean.class));
        // Matching is case-sensitive: lowercase "yes" reads as false.
        assertEquals(Boolean.FALSE, gson.fromJson("\"yes\"", Boolean.class));
        assertEquals(Boolean.FALSE, gson.fromJson("\"N\"", Boolean.class));
        // A JSON literal true also reads as false, because only the two strings count as true.
        assertEquals(Boolean.FALSE, gson.fromJson("true", Boolean.class));
        // A written true reads back as true, but "Yes" comes back as "Y".
        assertEquals("\"Y\"", gson.toJson(Boolean.TRUE, Boolean.class));
        assertEquals("\"N\"", gson.toJson(Boolean.FALSE, Boolean.class));
    }
}
