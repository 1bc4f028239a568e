/*
 * Abstract Firebase messaging service; subclasses supply the intent to open, the message and
 * center services, and the icon. A push with category "message" first emits a MessageEvent on the
 * message service's subject, for the push's center or else the selected centers. Every push, of
 * any category, then shows a notification built from the notification payload or the data map. The
 * data map also becomes the extras of the pending intent, through getBundle.
 */
package hk.com.solderia.backend.firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.annimon.stream.Optional;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.services.CenterService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import dagger.android.AndroidInjection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base push handler: shows each push as a notification that opens the app with the push data as
 * extras, and tells the message services when a push is about a message.
 */
public abstract class GCMNotificationService<C extends AbstractCenterRecord> extends FirebaseMessagingService {

    /**
     * Named after the concrete subclass's simple name, so logs show which subclass handled the
     * push.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * All notifications share this single channel id; on Android O and later the channel is
     * created before each notify.
     */
    private static final String CHANNEL_ID = "default";

    public static final String MESSAGE_KEY_TITLE = "title";
    public static final String MESSAGE_KEY_BODY = "body";
    public static final String MESSAGE_KEY_CENTER_KEY = "centerkey";
    public static final String MESSAGE_KEY_MESSAGE_CONTACT = "messagecontact";
    public static final String MESSAGE_KEY_MESSAGE_CONTACT_TYPE = "messagecontacttype";
    public static final String MESSAGE_KEY_STUDENT_KEY = "studentkey";

    @Override
    public void onCreate() {
        // Dagger fills the subclass's injected members before super.onCreate, so the abstract
        // getters can use them once Firebase delivers messages.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Map<String, String> data = message.getData();
        LOGGER.debug("onMessageReceived[messageId={}, data={}]", message.getMessageId(), data);

        // A message push refreshes the message contacts of its center.
        if (TextUtils.equals("message", data.get("category"))) {
            // A parseable key that the center service resolves gives a one-element list; a
            // missing, non-numeric or unknown key falls back to the selected centers. orElse takes
            // a value, so getSelectCenterRecords runs in both cases.
            final List<C> centers = getCenter(data.get(MESSAGE_KEY_CENTER_KEY))
                    .map(Collections::singletonList)
                    .orElse(getCenterService().getSelectCenterRecords());
            final MessageEvent<C> event = new MessageEvent<>();
            event.setCenterRecrods(centers);
            event.setAction(MessageEvent.Action.Receive);
            event.setType(MessageEvent.Type.IndividualMessage);
            event.setAppStatus(isAppOnForeground() ? MessageEvent.AppStatus.Foreground : MessageEvent.AppStatus.Background);
            event.setMessage(getBody(message));
            getMessageService().getMessageSubject().onNext(event);
        }

        // Runs for message and non-message pushes alike, after any event has been emitted.
        showNotification(getTitle(message), getBody(message), getPendingIntent(getBundle(data)));
    }

    /**
     * The extras the opened screen reads: the center as "centerKey" and the message contact and
     * student keys under their push names. Missing keys leave no entry.
     */
    public Bundle getBundle(Map<String, String> data) {
        final Bundle bundle = new Bundle();
        // Only centerkey is renamed, to "centerKey". For example, data {centerkey=12,
        // studentkey=5} yields the extras centerKey="12" and studentkey="5".
        if (data.containsKey(MESSAGE_KEY_CENTER_KEY))
            bundle.putString("centerKey", data.get(MESSAGE_KEY_CENTER_KEY));
        if (data.containsKey(MESSAGE_KEY_MESSAGE_CONTACT))
            bundle.putString(MESSAGE_KEY_MESSAGE_CONTACT, data.get(MESSAGE_KEY_MESSAGE_CONTACT));
        if (data.containsKey(MESSAGE_KEY_MESSAGE_CONTACT_TYPE))
            bundle.putString(MESSAGE_KEY_MESSAGE_CONTACT_TYPE, data.get(MESSAGE_KEY_MESSAGE_CONTACT_TYPE));
        if (data.containsKey(MESSAGE_KEY_STUDENT_KEY))
            bundle.putString(MESSAGE_KEY_STUDENT_KEY, data.get(MESSAGE_KEY_STUDENT_KEY));
        return bundle;
    }

    /**
     * True when one of this app's processes is in the foreground.
     */
    protected boolean isAppOnForeground() {
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager or a process list, the app is reported as in the background.
        if (activityManager == null) return false;
        final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return false;
        final String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package counts, so a foreground process with a
            // suffixed name does not.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    private Optional<C> getCenter(String centerKey) {
        // Null or empty keys, non-numeric keys, and keys for which the service returns null all
        // end as an empty Optional.
        if (TextUtils.isEmpty(centerKey)) return Optional.empty();
        try {
            return Optional.ofNullable(getCenterService().getCenter(Integer.parseInt(centerKey)));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    private String getTitle(RemoteMessage message) {
        // The notification payload field wins over the data field; when both are absent the result
        // is null.
        return message.getNotification() != null && message.getNotification().getTitle() != null
                ? message.getNotification().getTitle() : message.getData().get(MESSAGE_KEY_TITLE);
    }

    private String getBody(RemoteMessage message) {
        return message.getNotification() != null && message.getNotification().getBody() != null
                ? message.getNotification().getBody() : message.getData().get(MESSAGE_KEY_BODY);
    }

    private void showNotification(String title, String body, PendingIntent pendingIntent) {
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        // Notification channels exist from API 26. Re-creating an existing id does not change its
        // importance, so the call on every push only keeps the channel present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The current time, truncated to int, serves as the id, so successive pushes stack instead
        // of replacing each other. Two pushes in the same millisecond share an id, and the later
        // one replaces the earlier.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Receives the extras from getBundle; the subclass decides which screen opens on tap.
     */
    protected abstract PendingIntent getPendingIntent(Bundle bundle);

    protected abstract MessageService<C, ?, ?> getMessageService();

    protected abstract CenterService<C> getCenterService();

    protected abstract int getNotificationIcon();
}
