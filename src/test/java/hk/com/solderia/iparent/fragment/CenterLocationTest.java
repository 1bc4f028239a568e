/*
 * Drives the signed-in main screen through the drawer's Center Information to its Contact Us row,
 * then taps the shop-front image to reach the center's location page and the full-screen map
 * activity that the map starts. Both map images are checked by the colour of their centre pixel.
 * That check needs Robolectric's native graphics mode, so that decoded bitmaps hold real pixels.
 * The map activity is built by hand from the recorded intent, closed, and its result is fed back
 * to the main activity, after which Contact Us must be showing again.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.MapViewActivity;

/** The center's map: Contact Us, its image opens the location page, whose map opens zoomable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CenterLocationTest {

    /** The colour of the seed's map image of the first center (c1001_map.png). */
    private static final int MAP = 0xffd72e5f;

    @Test
    public void theContactImageOpensTheCentersMapWhichOpensZoomableAndReturnsToContactUs() throws Exception {
        MainActivity main = AppRun.signIn();
        AppRun.openDrawerEntry(main, "Center Information");
        AppRun.waitFor("the center pages", () -> shown(main, "CenterInformationFragment"));
        ListView rows = main.findViewById(android.R.id.list);
        // Every row whose item equals the title is clicked; the loop does not stop at the first
        // match, and the row index serves as both position and id.
        for (int i = 0; i < rows.getCount(); i++) {
            if ("Contact Us".equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(null, i, i);
            }
        }
        AppRun.waitFor("Contact Us", () -> shown(main, "ContactInformationFragment"));

        main.findViewById(R.id.img_shop_front).performClick();
        AppRun.waitFor("the location page", () -> shown(main, "CenterLocationFragment"));
        View page = main.getSupportFragmentManager().findFragmentByTag("CenterLocationFragment").getView();
        assertEquals("Sunny Learning Centre (Central)", ((TextView) page.findViewById(R.id.txt_center_name)).getText().toString());
        ImageView map = page.findViewById(R.id.img_location);
        // The wait ends only once the drawable is a decoded bitmap and the progress spinner is no
        // longer shown, so the pixel read comes from the loaded map and not from a placeholder.
        AppRun.waitFor("the map image", () -> map.getDrawable() instanceof BitmapDrawable && !page.findViewById(android.R.id.progress).isShown());
        assertEquals(MAP, centre(map));

        // Clearing earlier recorded starts means the next read returns the activity started by
        // this click and no earlier one.
        shadowOf(main).clearNextStartedActivities();
        map.performClick();
        // The map click starts its activity for a result, so the intent is taken from the
        // for-result queue, which also keeps the request code.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MapViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not run activities that were started, so the map screen is built and
        // set up from the recorded intent.
        MapViewActivity mapView = Robolectric.buildActivity(MapViewActivity.class, started.intent).setup().get();
        ImageView zoomable = mapView.findViewById(R.id.img_location);
        AppRun.waitFor("the zoomable map", () -> zoomable.getDrawable() instanceof BitmapDrawable && !mapView.findViewById(android.R.id.progress).isShown());
        assertEquals(MAP, centre(zoomable));
        // PhotoViewAttacher draws the image through its matrix and takes the touches for zoom and pan.
        assertEquals(ImageView.ScaleType.MATRIX, zoomable.getScaleType());

        // Close must finish the map activity with RESULT_OK.
        mapView.findViewById(R.id.txt_close).performClick();
        assertTrue(mapView.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mapView).getResultCode());
        // receiveResult hands the closed screen's result code and intent to the main activity as
        // the platform would; the return to Contact Us is checked after that.
        shadowOf(main).receiveResult(started.intent, shadowOf(mapView).getResultCode(), shadowOf(mapView).getResultIntent());
        AppRun.waitFor("Contact Us again", () -> shown(main, "ContactInformationFragment"));
    }

    /**
     * True only when a fragment with the tag exists, has a view, and that view and all its
     * ancestors are visible.
     */
    private static boolean shown(MainActivity main, String tag) {
        androidx.fragment.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.getView() != null && fragment.getView().isShown();
    }

    /**
     * Reads the pixel at the integer middle of the bitmap. For example, a 101 by 81 bitmap is read
     * at (50, 40). The drawable must be a BitmapDrawable, which the callers' waits check first.
     */
    private static int centre(ImageView image) {
        android.graphics.Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
