/*
 * Turns Firebase messages into local notifications. A data payload is wrapped in a MiPushMessage
 * so that SplashActivity receives the same "key_message" extra type as from the Xiaomi receiver,
 * and its notify key becomes the notification id. A notification payload is then shown with a tap
 * intent that carries that message.
 */
package us.lanvitra.androidapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.ui.SplashActivity;

public class MSMessageService extends FirebaseMessagingService {

    private static final String TAG = MSMessageService.class.getSimpleName();

    /**
     * Both fields are set by onMessageReceived and read by showNotification. They are never
     * cleared, so a later notification-only message on the same instance reuses the previous data.
     */
    private MiPushMessage pushMessage;
    private String notificationId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            Log.d(TAG, "Message data payload: " + data);
            String intentUri = data.get("intent_uri");
            // The notify key is the value of the fourth '&'-separated pair, so
            // "securityId=1&symbol=A&name=B&key=812" gives "812". A URI with fewer than four pairs
            // throws.
            String notifyKey = intentUri.split("&")[3].split("=")[1];
            notificationId = notifyKey;
            pushMessage = new MiPushMessage();
            pushMessage.setExtra(data);
        }

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Log.d(TAG, "Message Notification Body: " + notification.getBody());

            showNotification(notification);
        }

    }

    private void showNotification(RemoteMessage.Notification notification) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("key_message", pushMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // FLAG_ONE_SHOT makes the tap intent usable once. Request code 0 is shared by every
        // notification built here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "GOOGLE")
                        .setSmallIcon(R.mipmap.msg_push_icon)
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O on. The channel id matches the builder's
        // "GOOGLE" id so the notification is posted to it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("GOOGLE",
                    "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The key must be numeric: "812" gives id 812. Without a key the id is 0, and
        // notifications that share an id replace each other.
        int id = notificationId != null ? Integer.parseInt(notificationId) : 0;
        notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
    }

}
