/*
 * Handles Firebase Cloud Messaging callbacks. onCreate takes the notification manager and
 * broadcaster from the service locator and, on Android O and later, registers a notification
 * channel with lights, vibration, badge and the default notification sound. onMessageReceived
 * gives chat plugin pushes to ChannelIO. Other messages lacking the "jalsano" data key are shown
 * through showNotification on the main handler, using either the notification payload or the data
 * map's title and message. onNewToken passes the new token to ChannelIO, broadcasts it, and
 * enqueues StoreNotifyTokenWork to store it. showNotification relies on onCreate having set
 * notificationChannel on O and later.
 */
package pribedor.carrot.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dordavel.channel.plugin.android.ChannelIO;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pribedor.carrot.activity.SplashActivity;
import pribedor.carrot.production.R;
import pribedor.carrot.worker.StoreNotifyTokenWork;

import unnamed.TagDatabase;
import unnamed.ServiceLocator;
import unnamed.ChannelHelper;
import unnamed.AppContext;
import unnamed.Broadcaster;

/**
 * <p>firebase messaging service</p>
 */
public class MessagingService extends FirebaseMessagingService {
    /**
     * Android reads a vibrate pattern as wait, on, off, on, off, so these five values mean: wait
     * 1s, buzz 1s, pause 1s, buzz 1s, pause 1s. The pattern is used by the channel on O and later.
     */
    public static final long[] vibrationPattern = { 1000, 1000, 1000, 1000, 1000 };
    public NotificationManager notificationManager;
    public Broadcaster broadcaster;
    public Uri defaultSoundUri;
    /**
     * Set only in onCreate on O and later, and stays null on older versions.
     */
    public NotificationChannel notificationChannel;

    /**
     * Every call posts under the same id R.id.generic_noti_id, so a new message replaces the one
     * already shown rather than stacking beside it.
     */
    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(this, 0, intent, 1140850688)
                : PendingIntent.getActivity(this, 0, intent, 1140850688);

        // On O and later, the builder is bound to the channel from onCreate, and the channel's own
        // sound and vibration settings apply. Before O there are no channels, so the id is null
        // and the builder's own settings are used.
        NotificationCompat.Builder builder =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? new NotificationCompat.Builder(this, this.notificationChannel.getId())
                        : new NotificationCompat.Builder(this, (String) null);
        builder.setPriority(4);
        builder.setColor(Color.WHITE);
        builder.setVibrate(vibrationPattern);
        // Sets the sound with the default stream and sonification/notification audio attributes.
        builder.setSound(defaultSoundUri);

        // This later color replaces the white set above, so the notification carries
        // branding_color1.
        builder.setColor(ContextCompat.getColor(this, R.color.branding_color1));
        builder.setAutoCancel(true);
        // Because the id never changes, this stops a replacing notification from sounding and
        // vibrating again while the previous one is still showing.
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setShowWhen(true);
        // An ongoing notification can't be swiped away; autocancel still removes it when the user
        // taps it.
        builder.setOngoing(true);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(R.id.generic_noti_id, notification);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ServiceLocator locator = AppContext.instance.application.serviceLocator;
        notificationManager = (NotificationManager) locator.notificationManager.get();
        TagDatabase tagDatabase = (TagDatabase) locator.tagDatabase.get();
        broadcaster = (Broadcaster) locator.broadcaster.get();
        // The same default notification sound is given to the builder and to the channel.
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification channels exist only from API 26, so older versions skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build();
            ChannelHelper.prepare();
            notificationChannel = ChannelHelper.createChannel(getString(R.string.notification_channel_generic));
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.branding_color1));

            ChannelHelper.enableLights(notificationChannel);
            ChannelHelper.enableVibration(notificationChannel);
            ChannelHelper.enableBadge(notificationChannel);
            notificationChannel.setVibrationPattern(vibrationPattern);
            // Once a channel id is registered, the system keeps its sound and vibration, and later
            // values passed for the same id do not change them.
            notificationChannel.setSound(defaultSoundUri, attributes);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map vofData = remoteMessage.getData();

        // Chat plugin pushes never reach the app's own notification path below.
        if (ChannelIO.isChannelPushNotification(vofData)) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            boolean isMyAppForeground = false;
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> processes = activityManager.getRunningTasks(Integer.MAX_VALUE);
                if (processes != null) {
                    for (ActivityManager.RunningTaskInfo process : processes) {
                        if (process.baseActivity != null && getPackageName().equalsIgnoreCase(process.baseActivity.getPackageName())) {
                            isMyAppForeground = true;
                            break;
                        }
                    }
                }
            }

            ChannelIO.receivePushNotification(this, vofData);
        } else {
            // A message whose data has the "jalsano" key shows nothing here.
            boolean isOngoingPush = !remoteMessage.getData().isEmpty() && remoteMessage.getData().containsKey("jalsano");

            if (!isOngoingPush) {
                // The notification payload is parsed once from the message and cached on it, so
                // later reads reuse the same object.
                RemoteMessage.Notification payload = remoteMessage.getNotification();

                // The notification payload takes precedence; the data map is used only when there
                // is no payload. With neither, nothing is shown.
                if (payload != null) {
                    String title = payload.getTitle();
                    // Posted to the application's main handler, so showNotification runs there
                    // rather than on the thread that delivered the message.
                    AppContext.instance.application.mainHandler.post(() -> showNotification(payload.getTitle(), payload.getBody()));
                } else if (!remoteMessage.getData().isEmpty()) {
                    Map<String, String> mapEx = remoteMessage.getData();
                    mapEx.get("message");
                    // A missing "title" or "message" key yields a null title or text.
                    AppContext.instance.application.mainHandler.post(() -> showNotification(mapEx.get("title"), mapEx.get("message")));
                }
            }
        }

    }

    @Override
    public final void onNewToken(String token) {
        // The plugin gets the token first, before the broadcast and the stored-token work.
        ChannelIO.initPushToken(token);
        Intent intent = new Intent("pribedor.carrot.application.NOTIFY_TOKEN_CHANGED");
        intent.putExtra("t", token);
        // This flag lets a broadcast reach components of packages that are in the stopped state.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcaster.send(intent);
        // The token is kept as pending and registered with the app server by the worker.
        WorkManager.getInstance(this).enqueue(StoreNotifyTokenWork.buildWorkRequest(token, true));

    }
}
