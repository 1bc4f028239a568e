/*
 * Robolectric tests of the photo corner opened from the drawer, run as the seed parent against
 * AppRun's server. Each test signs in, opens the corner and waits until the RecyclerView has
 * cards. Helpers read card titles from the list's attached children, find a card by title, and
 * look up a post in the server's "posts" table by its classphotokey. The tests cover post order
 * and likes, search by text and favourite, likes and favourites surviving a reload, the
 * full-screen PDF viewer's share and save, a PDF missing on the server, image cards for
 * multi-image posts, and the photo editor round trip from a message attachment. Server state is
 * reset after every test.
 */
package hk.com.solderia.iparent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;
import hk.com.solderia.ischool.widget.attachment.AttachmentPicker;
import hk.com.solderia.ischool.widget.imageslider.editor.PhotoParamEditorActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.photo.PhotoCornerView;

/** The photo corner from the drawer: the selected center's class photo posts, their filters and marks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a tall screen shows every card at once
public class PhotoCornerFragmentTest {

    /**
     * Set once per test; list is reassigned inside wait conditions, because reopening the corner
     * can replace the RecyclerView.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openThePhotoCorner() throws Exception {
        main = AppRun.signIn();
        AppRun.openDrawerEntry(main, "Photo Corner");
        // The assignment inside the condition keeps list pointing at the view currently on screen.
        // The check passes only once at least one card is attached.
        AppRun.waitFor("the posts", () -> main.getSupportFragmentManager().findFragmentByTag("PhotoCornerFragment") != null
                && (list = main.findViewById(R.id.recycler_view)) != null && list.getChildCount() > 0);
    }

    @After
    public void dropTheServerState() {
        // Tests change the server's store (likes, favourites, the files table), so it is reset
        // after each one to keep the tests independent.
        AppRun.resetServer();
    }

    /** The adapter filters in the background: waits until the list shows these titles. */
    private void assertShows(List<String> expected) throws InterruptedException {
        // The description string captures titles() when waitFor is called, not when it gives up,
        // so a failure shows the list as it was at the start of the wait.
        AppRun.waitFor(expected + ", not " + titles(), () -> titles().equals(expected));
    }

    /**
     * Only attached children are read. The tall h3000dp screen makes that every post, in display
     * order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.thumbnail_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Searches only the attached cards, in order; a missing title fails the test at once rather
     * than returning null.
     */
    private View card(String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.thumbnail_title)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    /**
     * Reads the server's stored copy of a post, so a test can check what the app actually sent.
     */
    private JsonObject post(int key) throws Exception {
        // The first post with a matching classphotokey wins; getAsInt assumes every post carries
        // that key.
        for (com.google.gson.JsonElement p : AppRun.server().getStore().table("posts")) {
            if (p.getAsJsonObject().get("classphotokey").getAsInt() == key) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("no post " + key);
    }

    @Test
    public void theSelectedCentersPostsShowNewestFirstWithTheirLikes() throws Exception {
        // Newest first; the piano post is expected to start out liked by the seed parent.
        assertShows(List.of("Piano recital programme", "Art class: autumn leaves", "Term timetable"));
        assertEquals("You like it", ((TextView) card("Piano recital programme").findViewById(R.id.thumbnail_like_description)).getText().toString());
    }

    @Test
    public void theSearchFiltersByTagOrTitleAndByFavourite() throws Exception {
        PhotoCornerView view = (PhotoCornerView) main.getSupportFragmentManager().findFragmentByTag("PhotoCornerFragment").getView();
        // "music" matches none of the three titles, so the single result shows the text is matched
        // against tags.
        view.search("music", false);
        assertShows(List.of("Piano recital programme"));
        // The second argument limits the list to favourites. None are marked at the start, so the
        // list is empty; clearing both filters brings all three posts back.
        view.search("", true);
        assertShows(List.of());
        view.search("", false);
        assertShows(List.of("Piano recital programme", "Art class: autumn leaves", "Term timetable"));
    }

    @Test
    public void likeAndFavouriteAreMarkedAndSurviveAReload() throws Exception {
        // Liking the unliked autumn-leaves post fills its description. Tapping like on the
        // already-liked piano post later clears its description.
        card("Art class: autumn leaves").findViewById(R.id.thumbnail_like).performClick();
        AppRun.waitFor("the like", () -> ((TextView) card("Art class: autumn leaves").findViewById(R.id.thumbnail_like_description)).getText().length() > 0);
        card("Art class: autumn leaves").findViewById(R.id.thumbnail_favorite).performClick();
        // The favourite is checked on the server, in post 1101's favourite field, rather than on
        // the card.
        AppRun.waitFor("the favourite on the server", () -> {
            try {
                return post(1101).get("favourite").getAsString().contains(AppRun.USERNAME);
            } catch (Exception e) {
                // post() throws a checked exception, which the wait condition cannot throw, so it
                // is rethrown unchecked.
                throw new AssertionError(e);
            }
        });
        card("Piano recital programme").findViewById(R.id.thumbnail_like).performClick();
        AppRun.waitFor("the unlike", () -> ((TextView) card("Piano recital programme").findViewById(R.id.thumbnail_like_description)).getText().length() == 0);

        // Reopening the drawer entry reloads the posts from the server, so the marks that follow
        // must have been saved there.
        AppRun.openDrawerEntry(main, "Photo Corner");
        AppRun.waitFor("the reloaded posts", () -> (list = main.findViewById(R.id.recycler_view)) != null && list.getChildCount() == 3);
        assertEquals("You like it", ((TextView) card("Art class: autumn leaves").findViewById(R.id.thumbnail_like_description)).getText().toString());
        assertEquals("", ((TextView) card("Piano recital programme").findViewById(R.id.thumbnail_like_description)).getText().toString());
        ((PhotoCornerView) main.getSupportFragmentManager().findFragmentByTag("PhotoCornerFragment").getView()).search("", true);
        // After the reload, only the favourited post passes the favourites-only filter.
        assertShows(List.of("Art class: autumn leaves"));
    }

    @Test
    public void aSingleAttachmentOpensFullScreenWhereThePdfShowsAndIsSharedAndSaved() throws Exception {
        ((ViewGroup) card("Term timetable").findViewById(R.id.thumbnail_flexbox)).getChildAt(0).performClick();
        // A post with a single attachment starts the full-screen viewer instead of opening image
        // cards.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenImageViewerActivity.class.getName(), next.getComponent().getClassName());
        FullScreenImageViewerActivity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class, next).setup().get();
        // The viewer loads the PDF asynchronously, so the test waits until its view exists and is
        // shown.
        AppRun.waitFor("the PDF", () -> viewer.findViewById(R.id.pdf_photo) != null && viewer.findViewById(R.id.pdf_photo).isShown());

        viewer.findViewById(R.id.btn_share).performClick();
        // clickText returns whether it found and clicked "Share", so the wait repeats until the
        // choice dialog holds that entry.
        AppRun.waitFor("the choice Share", () -> ShadowDialog.getLatestDialog() != null
                && AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share"));
        AppRun.waitFor("the share sheet", () -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; the file's URI is that inner
        // intent's EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = viewer.getContentResolver().openInputStream(shared)) {
            // ISO-8859-1 maps each byte to one character, so the "%PDF" header can be checked on
            // binary content.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }

        // The same button opens the choice again; picking "Save to local album" must end with the
        // "Saved" toast.
        viewer.findViewById(R.id.btn_share).performClick();
        AppRun.waitFor("the choice Save to local album", () -> ShadowDialog.getLatestDialog() != null
                && AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save to local album"));
        AppRun.waitFor("the saved toast", () -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPdfMissingOnTheServerShowsAnErrorAndShowsOnceItIsBack() throws Exception {
        JsonArray files = AppRun.server().getStore().table("files");
        JsonElement timetable = null;
        for (JsonElement file : files) {
            // Finds the files entry whose path ends in timetable.pdf. If several match, the last
            // one is kept.
            if (file.getAsJsonObject().get("path").getAsString().endsWith("timetable.pdf")) {
                timetable = file;
            }
        }
        // With the entry gone, the server no longer has the PDF when the viewer asks for it.
        files.remove(timetable);
        openTimetable();
        // The viewer's failure shows as an AlertDialog, which is dismissed before the file is
        // restored.
        AppRun.waitFor("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The same element is put back, so the second open reads the original file.
        files.add(timetable);
        FullScreenImageViewerActivity viewer = openTimetable();
        // a rendered page puts the password form away
        AppRun.waitFor("the PDF", () -> viewer.findViewById(R.id.pdf_photo).isShown()
                && viewer.findViewById(R.id.layout_pdf_password).getVisibility() == View.GONE);
    }

    /**
     * Clicks the timetable's first thumbnail and builds the viewer from the intent the main
     * activity just started, consuming that intent.
     */
    private FullScreenImageViewerActivity openTimetable() {
        ((ViewGroup) card("Term timetable").findViewById(R.id.thumbnail_flexbox)).getChildAt(0).performClick();
        return Robolectric.buildActivity(FullScreenImageViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anImageOfAPostWithSeveralOpensTheImageCards() throws Exception {
        ViewGroup thumbnails = card("Art class: autumn leaves").findViewById(R.id.thumbnail_flexbox);
        // Child 1 is the post's second thumbnail. A tap on any image of a post with several opens
        // the ImageCardsFragment in the main activity.
        thumbnails.getChildAt(1).performClick();
        AppRun.waitFor("the image cards", () -> main.getSupportFragmentManager().findFragmentByTag("ImageCardsFragment") != null);
    }

    @Test
    public void aPhotoAttachedToAMessageIsTurnedInTheEditorWhichReturnsItToTheMessage() throws Exception {
        // Registers the png extension so the picked file's type resolves as image/png under
        // Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        AppRun.openDrawerEntry(main, "Messages");
        // Clicking the contact is retried until the contact list shows that name.
        AppRun.waitFor("the contacts", () -> AppRun.clickText(main.getWindow().getDecorView(), "Mei Wong"));
        // The message detail is started for result from the main activity and is built from that
        // intent.
        Activity detail = Robolectric.buildActivity(MessageContactDetailActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        // Drops the starts noted before (the main screen's own), so the next one read is the picker's.
        shadowOf(detail).clearNextStartedActivities();

        // A wide photo picked from the library, as the platform returns it.
        Bitmap wide = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        // The 16x8 bitmap is wider than tall, so the turn can be seen by comparing the drawable's
        // width and height.
        wide.eraseColor(0xff2e7dd7);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(detail.getCacheDir(), "wide.png");
        // The PNG is written to the detail activity's cache directory, where the file provider can
        // serve it.
        Files.write(file.toPath(), png.toByteArray());
        detail.findViewById(R.id.btn_attachment).performClick();
        // The attachment button opens a choice dialog; choosing "Photo Library" starts the library
        // activity for result.
        AppRun.waitFor("Photo Library", () -> AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Photo Library"));
        AppRun.waitFor("the library", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The file is turned into a content URI under the app's application id, as the platform
        // would hand it back.
        Uri uri = PhotoStorageUtils.getUriFromFileProvider(detail, ((IParentApplication) detail.getApplication()).getApplicationId(), file);
        // Delivers the library's result to the detail activity with that URI as data.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        AttachmentPicker picker = detail.findViewById(R.id.recycler_view_images);
        // The picker must show exactly one attached photo before it is edited.
        AppRun.waitFor("the photo in the message", () -> picker.isShown() && picker.getPhotoParams().size() == 1);

        // A tap on the photo opens it in the editor, where it turns right.
        ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // A tap on the attached photo starts the editor for result; its intent must name
        // PhotoParamEditorActivity.
        AppRun.waitFor("the editor", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PhotoParamEditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        PhotoParamEditorActivity editor = Robolectric.buildActivity(PhotoParamEditorActivity.class, edit.intent).setup().get();
        ImageView photo = editor.findViewById(R.id.img_photo);
        // Before the turn the image is wide (16 by 8); one turn right must make it taller than
        // wide.
        AppRun.waitFor("the photo", () -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() > photo.getDrawable().getIntrinsicHeight());
        editor.findViewById(R.id.message_add_photo_edit_rotate_right).performClick();
        AppRun.waitFor("the photo turned", () -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() < photo.getDrawable().getIntrinsicHeight());
        editor.findViewById(R.id.message_add_photo_edit_done).performClick();
        // Done finishes the editor, and its result names the "ChangeAngle" action for position 0,
        // the only attachment.
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals("ChangeAngle", PhotoParamEditorActivity.getAction(result));
        assertEquals(0, PhotoParamEditorActivity.getPosition(result));

        // Passing the editor's result code and intent back applies the change to the picker's
        // first item.
        shadowOf(detail).receiveResult(edit.intent, shadowOf(editor).getResultCode(), result);
        AttachmentItem attached = picker.getPhotoParams().get(0);
        // One right turn sets the angle to 90, while the URI stays the one first picked.
        assertEquals(90, attached.getAngle());
        assertEquals(uri, attached.getUri());
    }
}
