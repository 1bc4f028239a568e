package hk.com.solderia.iparent.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMimeTypeMap;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.ischool.widget.media.AttachmentAudioRecorderEditText;
import schoolserver.SchoolServer;

/** Messages (#17): the contact list, a conversation, and sending from the message editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MessagesTest.ShadowPdfiumCore.class)
public class MessagesTest {

    /** Pdfium is a native library the host cannot load: it opens a document by its "%PDF" header here. */
    @Implements(PdfiumCore.class)
    public static class ShadowPdfiumCore {
        @Implementation
        protected PdfDocument newDocument(ParcelFileDescriptor fd) throws Exception {
            byte[] head = new byte[4];
            try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
                if (in.read(head) != 4 || !"%PDF".equals(new String(head))) {
                    throw new IOException("not a PDF");
                }
            }
            Constructor<PdfDocument> document = PdfDocument.class.getDeclaredConstructor();
            document.setAccessible(true);
            return document.newInstance();
        }

        @Implementation
        protected int getPageCount(PdfDocument document) {
            return 1;
        }

        @Implementation
        protected void closeDocument(PdfDocument document) {
        }
    }

    private SchoolServer server;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        AppRun.resetServer();
        server = AppRun.server();
        // The host's MIME map is empty; the device knows these types.
        ShadowMimeTypeMap mime = shadowOf(MimeTypeMap.getSingleton());
        mime.addExtensionMimeTypeMapping("png", "image/png");
        mime.addExtensionMimeTypeMapping("pdf", "application/pdf");
        mime.addExtensionMimeTypeMapping("mp4", "video/mp4");
        mime.addExtensionMimeTypeMapping("m4a", "audio/mp4");
        main = AppRun.signIn();
    }

    @Test
    public void aConversationShowsItsMessagesIsReadOnTheServerAndDeletesAMessage() throws Exception {
        assertEquals(1, unreadOnServer("Miss Wong"));
        Activity detail = openConversation("Mei Wong");
        AppRun.waitFor("received text and photo, sent text", () -> {
            List<String> texts = AppRun.visibleTexts(detail);
            return texts.contains("Ethan played very well today. Please practise scales at home.") && texts.contains("Thank you, Miss Wong!");
        });
        assertEquals(0, unreadOnServer("Miss Wong"));

        // Long press the sent message, choose Delete, then the delete action of the selection.
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View sent = find(list, "Thank you, Miss Wong!");
        while (sent.getParent() != list) {
            sent = (View) sent.getParent();
        }
        sent.performLongClick();
        AppRun.waitFor("the actions", () -> click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"));
        AppRun.waitFor("the selection's delete", () -> detail.findViewById(R.id.action_delete) != null
                && detail.findViewById(R.id.action_delete).performClick());
        AppRun.waitFor("the message deleted on the server", () -> message(4).has("deleted"));
        AppRun.waitFor("the message gone", () -> !AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
    }

    // // // // helpers

    private void openMessages() throws InterruptedException {
        AppRun.openDrawerEntry(main, "Messages");
        try {
            AppRun.waitFor("the contacts", () -> main.getSupportFragmentManager().findFragmentByTag("MessageContactCenterFragment") != null
                    && AppRun.visibleTexts(main).contains("Mei Wong"));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " " + AppRun.visibleTexts(main) + " " + ShadowDialog.getLatestDialog(), e);
        }
    }

    private Activity openConversation(String contact) throws InterruptedException {
        openMessages();
        assertTrue(click(main.getWindow().getDecorView(), contact));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessageContactDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MessageContactDetailActivity.class, next).setup().get();
    }

    /** Picks the file in the attachment sheet's picker, as the platform returns it, sends it and returns its type on the server. */
    private String attachAndSend(Activity detail, String picker, File file) throws Exception {
        detail.findViewById(R.id.btn_attachment).performClick();
        AppRun.waitFor(picker, () -> click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), picker));
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri(detail, file)));
        AppRun.waitFor("the attachment in the editor", () -> detail.findViewById(R.id.recycler_view_images).isShown());
        detail.findViewById(R.id.btn_send).performClick();
        return sentAndListed(detail, null);
    }

    /** Waits for the newest sent message on the server and in the conversation; checks its file is served; returns its file type. */
    private String sentAndListed(Activity detail, String text) throws Exception {
        int count = server.getStore().table("messages").size();
        AppRun.waitFor("the message on the server", () -> {
            JsonObject last = last();
            return last.get("key").getAsInt() > 5 && !last.has("listed") && (text == null ? last.getAsJsonArray("photos").size() == 1 : text.equals(last.get("text").getAsString()));
        });
        JsonObject last = last();
        last.addProperty("listed", true);
        if (text != null) {
            AppRun.waitFor("the text listed", () -> AppRun.visibleTexts(detail).contains(text));
            return "";
        }
        JsonObject photo = last.getAsJsonArray("photos").get(0).getAsJsonObject();
        String name = photo.get("fileURL").getAsString();
        try (InputStream in = new URL(server.getBaseUrl() + "messageimages/demo_school/" + name).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        AppRun.waitFor("the sent file listed", () -> list.getAdapter().getItemCount() >= count);
        return photo.get("fileType").getAsString();
    }

    private JsonObject last() {
        JsonObject last = null;
        for (JsonElement m : server.getStore().table("messages")) {
            last = m.getAsJsonObject();
        }
        return last;
    }

    private JsonObject message(int key) {
        for (JsonElement m : server.getStore().table("messages")) {
            if (m.getAsJsonObject().get("key").getAsInt() == key) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError("no message " + key);
    }

    private int unreadOnServer(String contact) {
        int count = 0;
        for (JsonElement m : server.getStore().table("messages")) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("contact").getAsString().equals(contact) && o.get("readstatus").getAsString().equals("unread")) {
                count++;
            }
        }
        return count;
    }

    /** The content Uri a picker hands back (here through the app's own file provider). */
    private static Uri uri(Activity activity, File file) {
        return PhotoStorageUtils.getUriFromFileProvider(activity, ((IParentApplication) activity.getApplication()).getApplicationId(), file);
    }

    private static File file(Activity activity, String name, byte[] bytes) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] png() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the clickable view around the text shown. */
    private static boolean click(View root, String text) {
        for (View v = find(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        return false;
    }
}
