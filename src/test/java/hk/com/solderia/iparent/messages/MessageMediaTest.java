/*
 * Robolectric tests for messages that carry files: sending a PDF and a video together, recording
 * and sending a voice clip, and playing a received voice and video. signIn resets the server, adds
 * the needed extensions to MimeTypeMap, and installs a ShadowMediaPlayer info provider that logs
 * every data source in played and reports each medium as 3000 ms long, ready after 100 ms.
 * ShadowPdfiumCore replaces PdfiumCore's native calls and accepts a file only if it starts with
 * "%PDF". Tests reach a conversation through openConversation, answer pickers with pick, and
 * confirm uploads with sent and served against the server's store, reading the list through newest
 * and row.
 */
package hk.com.solderia.iparent.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.message.data.MessageContentAttachment;
import hk.com.solderia.backend.util.PhotoStorageUtils;
import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.ischool.widget.imageslider.fullscreens.FullScreenImageViewerActivity;
import hk.com.solderia.ischool.widget.media.iSchoolAudioPlayer;
import hk.com.solderia.ischool.widget.media.iSchoolVideoPlayer;
import hk.com.solderia.ischool.widget.message.items.MessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedPhotoMessageItem;
import hk.com.solderia.ischool.widget.message.items.ReceivedVoiceMessageItem;
import hk.com.solderia.ischool.widget.message.items.SentVoiceMessageItem;
import schoolserver.SchoolServer;

/** Messages with media: a PDF and a video, a voice recording, and playing voice and video (the media player stand-ins). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MessageMediaTest.ShadowPdfiumCore.class)
public class MessageMediaTest {

    /** Pdfium is a native library the host cannot load: it opens a document by its "%PDF" header here. */
    @Implements(PdfiumCore.class)
    public static class ShadowPdfiumCore {
        @Implementation
        protected PdfDocument newDocument(ParcelFileDescriptor fd) throws Exception {
            // Reads the first four bytes of the descriptor and throws IOException unless they are
            // exactly "%PDF", so a file shorter than four bytes is refused as well as one with
            // another header.
            byte[] head = new byte[4];
            try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
                if (in.read(head) != 4 || !"%PDF".equals(new String(head, StandardCharsets.US_ASCII))) {
                    throw new IOException("not a PDF");
                }
            }
            // A document is made by reflection with access checks lifted, giving the app an object
            // to hold without any native state.
            Constructor<PdfDocument> document = PdfDocument.class.getDeclaredConstructor();
            document.setAccessible(true);
            return document.newInstance();
        }

        @Implementation
        protected int getPageCount(PdfDocument document) {
            // Every accepted document reports one page.
            return 1;
        }

        /**
         * Nothing native was opened, so closing has nothing to release.
         */
        @Implementation
        protected void closeDocument(PdfDocument document) {
        }
    }

    /**
     * Starts with "%PDF" so ShadowPdfiumCore accepts it; served files are compared byte for byte
     * against this array.
     */
    private static final byte[] PDF = "%PDF-1.4\n% notice\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] VIDEO = "\0\0\0\u0018ftypmp42 a small clip".getBytes(StandardCharsets.ISO_8859_1);
    private static final byte[] VOICE = "ID3 a short voice".getBytes(StandardCharsets.ISO_8859_1);

    private SchoolServer server;
    private MainActivity main;
    /** The data sources the platform's media players were given, in order. */
    private final List<DataSource> played = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        // Each test starts from the seeded store, so message keys and counts are known; sent()
        // takes keys above 5 as new messages.
        AppRun.resetServer();
        server = AppRun.server();
        // The host's MIME map is empty; the device knows these types.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        shadowOf(mime).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(mime).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(mime).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        // The host has no codecs: every medium plays as a 3 s clip, ready 100 ms after it is asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Every source the app asks to play is recorded, letting tests check which URL a
            // player opened; the list can be read while the provider appends.
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 100);
        });
        main = AppRun.signIn();
    }

    @Test
    public void aPdfAndAVideoAreSentInOneMessageStoredOnTheServerAndListed() throws Exception {
        Activity detail = openConversation("Mei Wong");
        detail.findViewById(R.id.btn_attachment).performClick();
        pick(detail, "Document", file(detail, "notice.pdf", PDF));
        // The strip of attachments ends with its add tile.
        RecyclerView strip = detail.findViewById(R.id.recycler_view_images).findViewById(R.id.recycler_view);
        // The strip counts its add tile, so one attachment gives two children and two attachments
        // give three.
        AppRun.waitFor("the PDF in the editor", () -> strip.getChildCount() == 2);
        // With one file in, child 1 is the add tile, and clicking it opens the attachment sheet
        // again.
        strip.getChildAt(1).performClick();
        pick(detail, "Video Library", file(detail, "clip.mp4", VIDEO));
        AppRun.waitFor("the video in the editor", () -> strip.getChildCount() == 3);
        detail.findViewById(R.id.btn_send).performClick();

        // Waits for the new message with exactly two files; their order matches the order picked.
        JsonArray files = sent(2);
        assertEquals("pdf", files.get(0).getAsJsonObject().get("fileType").getAsString());
        assertEquals("video", files.get(1).getAsJsonObject().get("fileType").getAsString());
        // The bytes fetched over HTTP from the server must equal what was picked, showing the
        // whole file was uploaded.
        assertArrayEquals(PDF, served(files.get(0)));
        assertArrayEquals(VIDEO, served(files.get(1)));
        // Listed as the server gives it: both files at their addresses there, the PDF by its name.
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The newest item's attachment URLs must equal the server URLs built from the stored
        // files, so the list shows the server's copies rather than the local files.
        AppRun.waitFor("the message listed", () -> urls(newest(list).getMessageContent().getPhotos()).equals(urls(files)));
        assertTrue(AppRun.visibleTexts(detail).contains("notice.pdf"));
    }

    @Test
    public void aVoiceRecordedByHoldingTheRecordButtonIsSentAndListed() throws Exception {
        // RECORD_AUDIO is granted up front so recording proceeds without a permission prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity detail = openConversation("Mei Wong");
        View record = detail.findViewById(R.id.btn_send);
        // With nothing typed, the send button is the one held to record, and it must be shown
        // before it is touched.
        AppRun.waitFor("the record button", record::isShown);
        View holder = (View) detail.findViewById(R.id.input_audio_recorder);
        int[] at = new int[2];
        record.getLocationInWindow(at);
        int[] origin = new int[2];
        holder.getLocationInWindow(origin);
        // Coordinates are relative to the holder that receives the event: the button's window
        // position minus the holder's, plus half its size; a button at 300 with width 80 in a
        // holder at 100 gives x = 240.
        float x = at[0] - origin[0] + record.getWidth() / 2f;
        float y = at[1] - origin[1] + record.getHeight() / 2f;
        // touch also advances the main looper 500 ms after each event.
        touch(holder, MotionEvent.ACTION_DOWN, x, y);

        // The recorder starts a second after the hold; its clock shows how long it has recorded.
        TextView clock = holder.findViewById(R.id.txt_time);
        // Reading "00:02" means the recorder has started and made its file before the directory is
        // listed below.
        AppRun.waitFor("two seconds recorded", () -> "00:02".equals(clock.getText().toString()));
        // The host's recorder writes nothing: the file gets its sound here, as the microphone gives it.
        File[] made = detail.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles((dir, name) -> name.startsWith("audio"));
        // The music directory must hold just the one file this recording made.
        assertEquals(1, made.length);
        Files.write(made[0].toPath(), VOICE);
        Uri uri = PhotoStorageUtils.getUriFromFileProvider(detail, ((IParentApplication) detail.getApplication()).getApplicationId(), made[0]);
        // Gives the recording's content Uri a 2000 ms duration; the retriever looks metadata up by
        // data source, so this must be the same Uri the app builds from the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(detail, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Releasing the hold ends the recording and sends it.
        touch(holder, MotionEvent.ACTION_UP, x, y);

        JsonArray files = sent(1);
        assertEquals("audio", files.get(0).getAsJsonObject().get("fileType").getAsString());
        assertArrayEquals(VOICE, served(files.get(0)));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The newest item must be a sent voice item whose URL is the server's copy.
        AppRun.waitFor("the voice listed", () -> newest(list) instanceof SentVoiceMessageItem
                && urls(newest(list).getMessageContent().getPhotos()).equals(urls(files)));
    }

    @Test
    public void aReceivedVoiceAndVideoPlayFromTheServer() throws Exception {
        // Keys 900 and 901 each carry one file stored under messageimages/demo_school.
        receive(900, "m900.mp3", "audio", VOICE);
        receive(901, "m901.mp4", "video", VIDEO);
        Activity detail = openConversation("Mei Wong");
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        AppRun.waitFor("the voice listed", () -> row(list, ReceivedVoiceMessageItem.class) != null);

        // The voice plays in its row, in the one audio player the conversation has.
        row(list, ReceivedVoiceMessageItem.class).findViewById(R.id.start).performClick();
        // The conversation's one audio player is searched for anywhere in the list; reaching the
        // playing state needs the prepared info the provider reports.
        AppRun.waitFor("the voice to play", () -> {
            iSchoolAudioPlayer player = AppRun.findView(list, iSchoolAudioPlayer.class);
            return player != null && player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
        });
        // The recorded data source shows the player streamed the server's URL for the voice.
        assertTrue(played.contains(DataSource.toDataSource(server.getBaseUrl() + "messageimages/demo_school/m900.mp3")));

        // The video opens full screen and plays there.
        while (shadowOf(detail).getNextStartedActivity() != null) {
        }
        ((ViewGroup) row(list, ReceivedPhotoMessageItem.class).findViewById(R.id.message_photo_layout)).getChildAt(0).performClick();
        // Earlier started activities were drained above, so the next one is the one the tap
        // started.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenImageViewerActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the viewer is built from
        // the intent.
        Activity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class, open).setup().get();
        iSchoolVideoPlayer player = AppRun.findView(viewer.getWindow().getDecorView(), iSchoolVideoPlayer.class);
        player.findViewById(R.id.start).performClick();
        AppRun.waitFor("the video to play", () -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertTrue(played.contains(DataSource.toDataSource(server.getBaseUrl() + "messageimages/demo_school/m901.mp4")));
    }

    // // // // helpers

    private Activity openConversation(String contact) throws InterruptedException {
        // Opens the contact list from the drawer and waits until the contact is shown.
        AppRun.openDrawerEntry(main, "Messages");
        AppRun.waitFor("the contacts", () -> AppRun.visibleTexts(main).contains(contact));
        // Drains earlier for-result intents so the one read after the click belongs to this
        // contact.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        assertTrue(AppRun.clickText(main.getWindow().getDecorView(), contact));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        // The conversation is built from the intent MainActivity started, since it is not launched
        // by itself.
        Activity detail = Robolectric.buildActivity(MessageContactDetailActivity.class, next).setup().get();
        // A seeded sent text appearing marks the conversation as loaded.
        AppRun.waitFor("the conversation", () -> AppRun.visibleTexts(detail).contains("Thank you, Miss Wong!"));
        return detail;
    }

    /** Chooses the picker in the attachment sheet and hands its result back as the platform would. */
    private static void pick(Activity detail, String picker, File file) throws InterruptedException {
        // Activities started before (the app's own screens) are not the picker.
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
        }
        // Retries clicking the picker's label until the attachment sheet dialog shows it.
        AppRun.waitFor(picker, () -> AppRun.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), picker));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-element array carries the started intent out of the lambda.
        AppRun.waitFor("the picker started", () -> (started[0] = shadowOf(detail).getNextStartedActivityForResult()) != null);
        Intent pick = started[0].intent;
        // Replies RESULT_OK with the file's content Uri from the app's own file provider as data,
        // as a picker returns it.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                PhotoStorageUtils.getUriFromFileProvider(detail, ((IParentApplication) detail.getApplication()).getApplicationId(), file)));
    }

    /** The teacher's message with one file, stored on the server as its staff app would. */
    private void receive(int key, String name, String type, byte[] bytes) throws Exception {
        // The file is stored first, so it can be served as soon as the message refers to it by
        // fileURL.
        server.getStore().putFile("messageimages/demo_school/" + name, bytes);
        JsonObject photo = new JsonObject();
        photo.addProperty("fileURL", name);
        photo.addProperty("thumbnailURL", "");
        photo.addProperty("filename", name);
        photo.addProperty("fileType", type);
        photo.addProperty("width", 3);
        photo.addProperty("height", 3);
        JsonArray photos = new JsonArray();
        photos.add(photo);
        // The message text is empty, so its single file is the whole content.
        AppRun.receiveFromMissWong(key, "", photos);
    }

    /** Waits for the parent's new message on the server with that many files; returns them. */
    private JsonArray sent(int count) throws InterruptedException {
        // Walks the whole messages table keeping the last row, then requires its key above 5 and
        // exactly count files; sent(2) keeps waiting while the last row is seeded or has only one
        // file.
        JsonObject[] last = new JsonObject[1];
        AppRun.waitFor("the message on the server", () -> {
            for (JsonElement m : server.getStore().table("messages")) {
                last[0] = m.getAsJsonObject();
            }
            return last[0].get("key").getAsInt() > 5 && last[0].getAsJsonArray("photos").size() == count;
        });
        return last[0].getAsJsonArray("photos");
    }

    /**
     * Fetches the file from the server under messageimages/demo_school and its fileURL, returning
     * every byte.
     */
    private byte[] served(JsonElement file) throws IOException {
        try (InputStream in = new URL(server.getBaseUrl() + "messageimages/demo_school/"
                + file.getAsJsonObject().get("fileURL").getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The newest message of the conversation (the adapter's first, shown at the bottom). */
    private static MessageItem<?, ?> newest(RecyclerView list) {
        // Casts the list's adapter to FlexibleAdapter and its item to MessageItem; position 0
        // holds the newest message.
        return (MessageItem<?, ?>) ((FlexibleAdapter<?>) list.getAdapter()).getItem(0);
    }

    /** The row shown for the last message of that kind. */
    private static View row(RecyclerView list, Class<?> kind) {
        // Scans positions from 0 and returns the first item of the kind that has a bound view
        // holder; an item of that kind that is not bound is passed over, and null means none is
        // bound.
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (kind.isInstance(adapter.getItem(i)) && holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Builds full server URLs from each file's fileURL with the same prefix served uses, to
     * compare against the app's photo URLs.
     */
    private List<String> urls(JsonArray files) {
        List<String> urls = new ArrayList<>();
        for (JsonElement file : files) {
            urls.add(server.getBaseUrl() + "messageimages/demo_school/" + file.getAsJsonObject().get("fileURL").getAsString());
        }
        return urls;
    }

    /**
     * Collects the URLs the app holds, in list order, for comparison with the server's list.
     */
    private static List<String> urls(List<MessageContentAttachment> attachments) {
        List<String> urls = new ArrayList<>();
        for (MessageContentAttachment attachment : attachments) {
            urls.add(attachment.getPhotoUrl());
        }
        return urls;
    }

    private static void touch(View view, int action, float x, float y) {
        // Both event times use the current uptime; after dispatch the event is recycled and the
        // main looper advances 500 ms so delayed work from the touch can run.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Writes the bytes into the activity's cache directory under the given name, replacing any
     * earlier file; pick turns it into a content Uri.
     */
    private static File file(Activity activity, String name, byte[] bytes) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }
}
