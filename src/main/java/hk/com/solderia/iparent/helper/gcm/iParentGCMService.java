/*
 * Handles Firebase push messages for the app by sorting them into payment results and other
 * messages. onMessageReceived first checks the data for category, type and trace ID keys. When all
 * three are present, it reports the payment to OnlinePaymentService and stops; otherwise the
 * message goes to the parent class. The overrides getBundle and getPendingIntent shape the data
 * and the tap action for the other messages. The injected message and center services reach the
 * parent through their getter overrides, and new device tokens go to SystemInfoService.
 */
package hk.com.solderia.iparent.helper.gcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.firebase.GCMNotificationService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.MainActivity;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.messages.iParentMessageService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import java.util.Map;

import javax.inject.Inject;

public class iParentGCMService extends GCMNotificationService<CenterRecord> {

    public static final String MESSAGE_KEY_CATEGORY = "category";
    public static final String MESSAGE_KEY_TYPE = "type";
    public static final String MESSAGE_KEY_TRACE_ID = "traceId";

    @Inject
    iParentMessageService messageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    OnlinePaymentService onlinePaymentService;

    @Inject
    SystemInfoService systemInfoService;

    @Override
    public void onMessageReceived(RemoteMessage message){
        // When this returns true, the parent handler is skipped entirely for the message.
        boolean isPaymentMessage = onPaymentMessageReceived(message);

        if (!isPaymentMessage){
            super.onMessageReceived(message);
        }
    }

    private boolean onPaymentMessageReceived(RemoteMessage message){

        Map <String, String>data = message.getData();

        // All three keys must be present. For example, data with category and type but no traceId
        // returns false and goes to the parent. The values themselves are not checked.
        if (data.containsKey(MESSAGE_KEY_CATEGORY) && data.containsKey(MESSAGE_KEY_TYPE) && data.containsKey(MESSAGE_KEY_TRACE_ID)){

            String category = data.get(MESSAGE_KEY_CATEGORY);
            String type = data.get(MESSAGE_KEY_TYPE);
            String traceId = data.get(MESSAGE_KEY_TRACE_ID);

            String result = "success";

            LOGGER.debug("onPaymentMessageReceived[messageId={}, result={}, category={}, type={}, traceId={}]",
                    message.getMessageId(),
                    result,
                    category,
                    type,
                    traceId
            );

            // The result string and trace ID go to the payment service. The category and type are
            // only logged.
            onlinePaymentService.setPaymentResult(result, traceId);

            return true;
        }

        return false;
    }

    @Override
    public Bundle getBundle(Map<String, String> data) {
        Bundle bundle = super.getBundle(data);

        // Only category and type are copied onto the parent's bundle, and the trace ID is not
        // carried. A missing key is skipped, so no null entry is added.
        if (data.containsKey(MESSAGE_KEY_CATEGORY))
            bundle.putString(MESSAGE_KEY_CATEGORY, data.get(MESSAGE_KEY_CATEGORY));

        if (data.containsKey(MESSAGE_KEY_TYPE))
            bundle.putString(MESSAGE_KEY_TYPE, data.get(MESSAGE_KEY_TYPE));

        return bundle;
    }

    @Override
    protected PendingIntent getPendingIntent(Bundle bundle){
        Intent intent;
        // A tap opens MainActivity while the app is in the foreground and SplashScreenActivity
        // otherwise.
        if (isAppOnForeground()){
            intent = new Intent(this.getApplicationContext(), MainActivity.class);
        }
        else{
            intent = new Intent(this.getApplicationContext(), SplashScreenActivity.class);
        }

        intent.putExtras(bundle);

        // If the target activity is already in the task, the activities above it are cleared, so
        // the tap brings it to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast keeps only the low 32 bits of the millisecond clock, so the value can be
        // negative. It still differs between notifications, so each gets its own PendingIntent
        // instead of matching an earlier one.
        int requestID = (int) System.currentTimeMillis();

        PendingIntent pendingIntent;
        // From Android 12 (S), a PendingIntent must declare whether it is mutable, so it is made
        // immutable there. Older versions use FLAG_UPDATE_CURRENT, which would replace the extras
        // of a matching existing intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, requestID, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }

    @Override
    protected MessageService<CenterRecord, ?, ?> getMessageService(){ return messageService; }

    @Override
    protected CenterService<CenterRecord> getCenterService() { return centerService; }

    @Override
    public void onNewToken(String token) {
        systemInfoService.setDeviceToken(token);
    }

    @Override
    protected int getNotificationIcon() {
        return R.drawable.ic_notification;
    }
}
