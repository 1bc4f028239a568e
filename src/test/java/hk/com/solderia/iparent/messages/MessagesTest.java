/*
 * Robolectric tests of the messaging screens against the AppRun server: the contact list in
 * MessageContactCenterFragment, the new-contact list in SelectNewContactDetails, the conversation
 * in MessageContactDetailActivity, and sending text and photos. Each test starts from
 * freshServer's reset store, may edit seeded rows in the messages or centers tables before signing
 * in, then drives the UI and checks both what is shown and what the server stored.
 * openConversation opens the Messages drawer entry and calls conversation, which taps a contact
 * and builds the activity from the intent MainActivity started. The helpers last, message, center
 * and str read the store's JSON directly.
 */
package hk.com.solderia.iparent.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.ischool.widget.message.MessageEditor;
import hk.com.solderia.ischool.widget.message.items.MessagePhotoView;
import schoolserver.SchoolServer;

/** Messages: the contact list, a conversation, a new conversation, and sending text and photos. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private SchoolServer server;
    private MainActivity main;

    @Before
    public void freshServer() throws Exception {
        // Resetting per test keeps seeded keys and counts fixed; tests that edit the store before
        // signing in rely on starting from it.
        AppRun.resetServer();
        server = AppRun.server();
        // The host's MIME map is empty; the device knows this type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    @Test
    public void aConversationShowsItsMessagesIsReadOnTheServerAndDeletesAMessage() throws Exception {
        main = AppRun.signIn();
        // The seeded conversation has one unread message on the server before it is opened.
        assertEquals(1, unreadOnServer("Miss Wong"));
        Activity detail = openConversation("Mei Wong");
        AppRun.waitFor("received text and photo, sent text", () -> {
            List<String> texts = AppRun.visibleTexts(detail);
            return texts.contains("Ethan played very well today. Please practise scales at home.") && texts.contains("Thank you, Miss Wong!");
        });
        // Opening the conversation makes the app mark it read, seen as the server's unread count
        // reaching zero.
        AppRun.waitFor("the conversation marked read on the server", () -> unreadOnServer("Miss Wong") == 0);

        // Long press the sent message, choose Delete, then the delete action of the selection.
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View sent = AppRun.findText(list, "Thank you, Miss Wong!");
        // Climbs from the matched text view to the list's direct child, the row that takes the
        // long press.
        while (sent.getParent() != list) {
            sent = (View) sent.getParent();
        }
        sent.performLongClick();
        // Retries clicking Delete until the action dialog shows it.
        AppRun.waitFor("the actions", () -> AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        // performClick returns true only when a click listener ran, so the wait ends once the
        // delete action is both shown and wired.
        AppRun.waitFor("the selection's delete", () -> detail.findViewById(R.id.action_delete) != null
                && detail.findViewById(R.id.action_delete).performClick());
        // Seed message 4 is the sent text; deleting flags the stored row rather than removing it.
        AppRun.waitFor("the message deleted on the server", () -> message(4).has("deleted"));
        AppRun.waitFor("the message gone", () -> !AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
    }

    @Test
    public void theContactListShowsTodaysMessagesByTimeAndOlderOnesByDate() throws Exception {
        // A new message 6 keeps the current time while messages 1 and 2 move to an older fixed
        // time, so the list shows both formats.
        AppRun.receiveFromMissWong(6, "See you tomorrow.", new JsonArray());
        message(1).addProperty("time", "2020-03-05 09:30:00");
        message(2).addProperty("time", "2020-03-05 09:30:00");
        main = AppRun.signIn();
        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" stamp are HH:mm; a stamp ending
        // "14:07:33" gives "14:07".
        String time = str(last(), "time").substring(11, 16);
        openMessages("Mei Wong");
        AppRun.waitFor("today's time and the older date", () -> shown(main, "MessageContactCenterFragment", time, "2020-03-05 09:30"));
    }

    @Test
    public void theNewMessageEntryListsWhomTheParentMayWriteToAndOpensThatConversation() throws Exception {
        main = AppRun.signIn();
        openMessages("Mei Wong");
        // her conversation's last message was sent as Ethan, which the contact's row names
        AppRun.waitFor("the student it was sent as", () -> shown(main, "MessageContactCenterFragment", "@Ethan Chan"));
        // performIdentifierAction returns true when the add item handled the action, which opens
        // the new-contact list.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0));
        // The center and its teachers, also one written to before.
        AppRun.waitFor("the new contacts", () -> shown(main, "SelectNewContactDetails", "Central", "Mei Wong", "Ka Ho Lee"));
        assertEquals("New Message", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
        // A teacher without a conversation is tapped; this screen starts the conversation with a
        // plain start, unlike the contact list, which starts it for result.
        assertTrue(AppRun.clickText(main.getSupportFragmentManager().findFragmentByTag("SelectNewContactDetails").getView(), "Ka Ho Lee"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageContactDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MessageContactDetailActivity.class, next).setup().get();
        // An empty conversation: the header shows the name, the adapter has no items and the
        // editor is shown.
        AppRun.waitFor("the empty conversation with him", () -> AppRun.visibleTexts(detail).contains("Ka Ho Lee")
                && ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0
                && detail.findViewById(R.id.edit_message).isShown());
        // no message names a student: the first one available writes
        send(detail, "Hello Mr Lee.");
        // Contact, contact type and sender are joined in one string, with 5002 as the student the
        // message goes out as.
        assertEquals("Mr Lee/Staff/5002", str(last(), "contact") + "/" + str(last(), "contacttype") + "/" + str(last(), "sender"));
    }

    @Test
    public void aNewContactListTheSystemRebuildsGoesBackToTheContacts() throws Exception {
        // Opened from a points notification, the main screen keeps what its container held when
        // the system rebuilds it.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(AppRun.signIn(), MainActivity.class).putExtra("category", "point")).setup().get();
        openMessages("Mei Wong");
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0));
        AppRun.waitFor("the new contacts", () -> shown(main, "SelectNewContactDetails", "Ka Ho Lee"));
        // AppRun.rebuilt recreates the activity as the system would; the container must come back
        // showing the contact list.
        main = AppRun.rebuilt(main);
        AppRun.waitFor("the contacts", () -> shown(main, "MessageContactCenterFragment", "Mei Wong"));
    }

    @Test
    public void inAConversationOfReceivedMessagesTheParentWritesAsTheStudentTheyName() throws Exception {
        main = AppRun.signIn();
        Activity detail = openConversation("Central");
        AppRun.waitFor("the center's messages", () -> AppRun.visibleTexts(detail).contains("Welcome to Sunny Learning Centre!"));
        send(detail, "Noted, thank you.");
        // The center conversation stores contact "Center" and sends as student 5001.
        assertEquals("Center/5001", str(last(), "contact") + "/" + str(last(), "sender"));
        // Reopening from the contact list still shown lists the sent text as loaded from the
        // server.
        Activity again = conversation("Central");
        AppRun.waitFor("the text listed", () -> AppRun.visibleTexts(again).contains("Noted, thank you."));
    }

    /** Types the text, sends it and waits until the server has it. */
    private void send(Activity detail, String text) throws InterruptedException {
        // Waits until no loading dialog is showing; the null check covers a screen that never
        // showed one.
        AppRun.waitFor("the conversation loaded", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) detail.findViewById(R.id.edit_message)).setText(text);
        detail.findViewById(R.id.btn_send).performClick();
        // Done only once the newest stored row holds this text.
        AppRun.waitFor("the message on the server", () -> text.equals(str(last(), "text")));
    }

    @Test
    public void aTextIsSentAsAnAddAndListedInTheConversation() throws Exception {
        main = AppRun.signIn();
        Activity detail = openConversation("Mei Wong");
        AppRun.waitFor("the conversation", () -> AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
        ((TextView) detail.findViewById(R.id.edit_message)).setText("See you on Saturday.");
        detail.findViewById(R.id.btn_send).performClick();
        AppRun.waitFor("the message on the server", () -> "See you on Saturday.".equals(str(last(), "text")));
        JsonObject sent = last();
        // Contact, contact type, direction and sender are joined so a mismatch shows all four at
        // once.
        assertEquals("Miss Wong/Staff/sent/5001", str(sent, "contact") + "/" + str(sent, "contacttype") + "/" + str(sent, "type") + "/" + str(sent, "sender"));
        // The conversation opened again shows it, as the server lists it.
        Activity again = conversation("Mei Wong");
        AppRun.waitFor("the text listed", () -> AppRun.visibleTexts(again).contains("See you on Saturday."));
    }

    @Test
    public void photosPickedFromTheGalleryAreSentListedAndShownAsCards() throws Exception {
        main = AppRun.signIn();
        Activity detail = openConversation("Mei Wong");
        // the newest message tells whom the parent writes as
        AppRun.waitFor("the conversation", () -> AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
        detail.findViewById(R.id.btn_attachment).performClick();
        AppRun.waitFor("the attachment choice", () -> AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Photo Library"));
        // The gallery hands back the two photos picked, as the platform's picker does.
        Intent[] pick = new Intent[1];
        // Drains started intents until one with ACTION_PICK appears, skipping any other activity
        // started first.
        AppRun.waitFor("the gallery", () -> {
            ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
            if (started != null && Intent.ACTION_PICK.equals(started.intent.getAction())) {
                pick[0] = started.intent;
            }
            return pick[0] != null;
        });
        // Two cached PNGs are returned as ClipData, the form a multi-select picker uses.
        ClipData picked = ClipData.newRawUri("", uri(detail, "one.png"));
        picked.addItem(new ClipData.Item(uri(detail, "two.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(detail).receiveResult(pick[0], Activity.RESULT_OK, result);
        // The editor must hold both photos before send is pressed.
        AppRun.waitFor("the photos in the editor", () -> ((MessageEditor) detail.findViewById(R.id.message_editor)).getPhotoParams().size() == 2);
        detail.findViewById(R.id.btn_send).performClick();

        // Waits for the newest stored row to carry two files.
        AppRun.waitFor("the message on the server", () -> last().getAsJsonArray("photos").size() == 2);
        // Each stored file must be an image that the server serves with a non-empty body.
        for (JsonElement photo : last().getAsJsonArray("photos")) {
            assertEquals("image", str(photo.getAsJsonObject(), "fileType"));
            try (InputStream in = new URL(server.getBaseUrl() + "messageimages/demo_school/" + str(photo.getAsJsonObject(), "fileURL")).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        Activity again = conversation("Mei Wong");
        RecyclerView list = again.findViewById(R.id.recycler_view);
        // Position 0 is the newest message, the one with the photos; its view holder must be bound
        // before its photo view is looked up.
        AppRun.waitFor("the photos listed", () -> list.findViewHolderForAdapterPosition(0) != null
                && AppRun.findView(list.findViewHolderForAdapterPosition(0).itemView, MessagePhotoView.class) != null);
        AppRun.findView(list.findViewHolderForAdapterPosition(0).itemView, MessagePhotoView.class).performClick();
        // The cards fragment opened by the photo must list both photos.
        AppRun.waitFor("the photo cards", () -> {
            Fragment cards = ((AppCompatActivity) again).getSupportFragmentManager().findFragmentByTag("ImageCardsFragment");
            return cards != null && cards.getView() != null && ((RecyclerView) AppRun.findView(cards.getView(), RecyclerView.class)).getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void sendingIsOfferedOnlyAsTheCenterAllowsAndAnEmptyMessageIsNotSent() throws Exception {
        // Central lets parents send, but no voice or video; Sha Tin lets parents send nothing.
        center(1001).addProperty("enableparentsendvoicemessage", "N");
        center(1001).addProperty("enableparentsendvideomessage", "N");
        center(1002).addProperty("enableparentsendmessage", "N");
        main = AppRun.signIn();
        Activity detail = openConversation("Mei Wong");
        AppRun.waitFor("the conversation", () -> AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
        // The message count is taken before any attempt and must be unchanged at the end.
        int count = server.getStore().table("messages").size();
        // With nothing typed and no recording allowed there is no send button; a tap sends nothing.
        assertTrue(detail.findViewById(R.id.edit_message).isShown());
        // With voice disallowed and nothing typed the send button is hidden, and the click that
        // follows must not send.
        AppRun.waitFor("no send button", () -> !detail.findViewById(R.id.btn_send).isShown());
        detail.findViewById(R.id.btn_send).performClick();
        detail.findViewById(R.id.btn_attachment).performClick();
        AppRun.waitFor("the attachment choice", () -> AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Photo Library") != null);
        // Video Library is absent because center 1001 disallows video messages.
        assertEquals(null, AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video Library"));

        // Sha Tin's conversation is shown without an editor.
        main.findViewById(R.id.toolbar_title_more).performClick();
        // Waits for the center selector with both centers listed, opened from the toolbar title.
        AppRun.waitFor("the center list", () -> main.getSupportFragmentManager().findFragmentByTag("CenterSelectorFragment1") != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView centers = main.findViewById(R.id.recycler_view);
        // Rows follow the app's center record order: index 0 if the first record is 1002,
        // otherwise index 1.
        centers.getChildAt(((IParentApplication) main.getApplication()).getCenterRecords().get(0).getCenterkey() == 1002 ? 0 : 1).performClick();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.center_selector_done, 0);
        // Done confirms the choice; the wait checks that the app's selected center becomes 1002.
        AppRun.waitFor("the other center", () -> ((IParentApplication) main.getApplication()).getSelectCenterRecord().getCenterkey() == 1002);
        Activity other = openConversation("Sha Tin");
        AppRun.waitFor("its messages", () -> AppRun.visibleTexts(other).contains("Maths workbook is ready for collection."));
        // Center 1002 disallows sending, so no editor is shown.
        assertFalse(other.findViewById(R.id.edit_message).isShown());
        assertEquals(count, server.getStore().table("messages").size());
    }

    // // // // helpers

    private void openMessages(String contact) throws InterruptedException {
        AppRun.openDrawerEntry(main, "Messages");
        AppRun.waitFor("the contacts", () -> shown(main, "MessageContactCenterFragment", contact));
    }

    /** Whether the fragment with that tag shows these texts. */
    private static boolean shown(AppCompatActivity activity, String tag, String... texts) {
        // Returns false until the tagged fragment exists with a view; then every text must be
        // found, so with no texts given it is true once the view exists.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null || fragment.getView() == null) {
            return false;
        }
        for (String text : texts) {
            if (AppRun.findText(fragment.getView(), text) == null) {
                return false;
            }
        }
        return true;
    }

    private Activity openConversation(String contact) throws InterruptedException {
        openMessages(contact);
        return conversation(contact);
    }

    /** Taps the contact in the list shown and starts the conversation screen it asks for. */
    private Activity conversation(String contact) {
        // The tap must hit a shown contact, and the contact list starts the conversation for
        // result.
        assertTrue(AppRun.clickText(main.getSupportFragmentManager().findFragmentByTag("MessageContactCenterFragment").getView(), contact));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessageContactDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MessageContactDetailActivity.class, next).setup().get();
    }

    /**
     * Tests add properties to the returned row before signing in and rely on the server serving
     * them.
     */
    private JsonObject center(int key) {
        for (JsonElement c : server.getStore().table("centers")) {
            if (c.getAsJsonObject().get("centerkey").getAsInt() == key) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no center " + key);
    }

    /**
     * The last row of the messages table is taken as the newest stored message; an empty table
     * makes get throw.
     */
    private JsonObject last() {
        JsonArray messages = server.getStore().table("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /**
     * Finds a row by its numeric key; throws AssertionError when none matches.
     */
    private JsonObject message(int key) {
        for (JsonElement m : server.getStore().table("messages")) {
            if (m.getAsJsonObject().get("key").getAsInt() == key) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no message " + key);
    }

    /**
     * Counts rows whose contact matches and whose readstatus is "unread"; a missing field reads as
     * "" and never matches.
     */
    private int unreadOnServer(String contact) {
        int count = 0;
        for (JsonElement m : server.getStore().table("messages")) {
            if (str(m.getAsJsonObject(), "contact").equals(contact) && str(m.getAsJsonObject(), "readstatus").equals("unread")) {
                count++;
            }
        }
        return count;
    }

    /**
     * A missing key gives "", so comparisons and joined strings do not meet null for an absent
     * field.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** A PNG in the cache, as the content Uri a picker hands back (here through the app's own file provider). */
    private static Uri uri(Activity activity, String name) throws Exception {
        // An 8x8 ARGB bitmap compressed to PNG gives a small real image the app can decode and
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), out.toByteArray());
        return PhotoStorageUtils.getUriFromFileProvider(activity, ((IParentApplication) activity.getApplication()).getApplicationId(), file);
    }
}
