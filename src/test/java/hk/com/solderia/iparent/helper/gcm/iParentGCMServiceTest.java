/*
 * A Robolectric test that follows a push for a new message from its arrival to the opened
 * conversation. It signs in, reads the unread count on the message card, has the server store a
 * new message from the staff contact, then hands iParentGCMService a RemoteMessage whose data
 * names category, center and contact. It then checks that the card count rises by one, that a
 * notification carries the text, and that the notification's intent, replayed into a new
 * MainActivity, starts MessageContactDetailActivity showing the contact.
 */
package hk.com.solderia.iparent.helper.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.com.solderia.iparent.AppRun;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.messages.MessageContactDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class iParentGCMServiceTest {

    /**
     * Used as both the stored message and the push body, so the notification text can be compared
     * to it.
     */
    private static final String TEXT = "Please bring the piano book tomorrow.";

    @Test
    public void aNewMessagePushUpdatesTheNoticesAndOpensTheConversation() throws Exception {
        MainActivity main = AppRun.signIn();
        // The count view starts empty; waiting for any text lets the parse below succeed.
        AppRun.waitFor("the unread count", () -> main.findViewById(R.id.message_card_count) != null
                && ((TextView) main.findViewById(R.id.message_card_count)).getText().length() > 0);
        int before = Integer.parseInt(((TextView) main.findViewById(R.id.message_card_count)).getText().toString());

        // The teacher writes; the server pushes the news of it.
        AppRun.receiveFromMissWong(900, TEXT, new JsonArray());

        // setupService creates the service and runs its onCreate, so onMessageReceived is called
        // on a ready instance.
        iParentGCMService service = Robolectric.setupService(iParentGCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("category", "message").addData("centerkey", "1001")
                .addData("messagecontact", "Miss Wong").addData("messagecontacttype", "Staff")
                .addData("title", "Miss Wong").addData("body", TEXT).build());

        // Compared as text against the earlier number plus one: a count of 3 before must read "4".
        AppRun.waitFor("the notices to count the new message", () -> String.valueOf(before + 1)
                .equals(((TextView) main.findViewById(R.id.message_card_count)).getText().toString()));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification posted, assuming this push is the only one in the run.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(TEXT, notification.extras.getString(Notification.EXTRA_TEXT));

        // Tapping the notification opens the app on that conversation.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent is the one wrapped in the notification's PendingIntent; starting
        // MainActivity with it replays the tap.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity forwards to the conversation later, so the next started activity is peeked
        // until present.
        AppRun.waitFor("the conversation to open", () -> shadowOf(opened).peekNextStartedActivity() != null);
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertEquals(MessageContactDetailActivity.class.getName(), next.getComponent().getClassName());
        MessageContactDetailActivity conversation = Robolectric.buildActivity(MessageContactDetailActivity.class, next).setup().get();
        // the staff contact "Miss Wong" is shown by her name
        AppRun.waitFor("the conversation with the sender", () -> AppRun.visibleTexts(conversation).contains("Mei Wong"));
    }
}
