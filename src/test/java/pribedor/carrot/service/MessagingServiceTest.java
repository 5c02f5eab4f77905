/*
 * Feeds three data-only RemoteMessages straight into MessagingService.onMessageReceived and checks
 * what each one posts through Robolectric's shadow NotificationManager. The messages go in order
 * to one service instance, so each size check also counts what earlier messages posted: zero after
 * the first, one after the second. The last message must be posted under R.id.generic_noti_id on
 * the generic channel, with a content intent that opens SplashActivity.
 */
package pribedor.carrot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import pribedor.carrot.activity.SplashActivity;
import pribedor.carrot.production.R;

/** Push received: the push service hands the message to the app's MessagingService, which shows, forwards or skips it. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /**
     * Builds a message whose data comes from the given alternating keys and values, so the
     * argument count must be even; an odd count throws at keyValues[i + 1].
     */
    private static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            builder.addData(keyValues[i], keyValues[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void plainPushIsShownChatPushForwardedJalsanoSkipped() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        MessagingService service = Robolectric.setupService(MessagingService.class);

        // A message carrying the "jalsano" key posts nothing, even though it has a title and a
        // message.
        service.onMessageReceived(push("jalsano", "1", "title", "ongoing", "message", "skip me"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());

        // A "provider" of "channel-plugin" posts its own notification with the message as its
        // text, under an id other than the generic one.
        service.onMessageReceived(push("provider", "channel-plugin", "chatId", "c1", "senderName", "Manager", "message", "Hello"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications.size());
        Notification chat = notifications.getAllNotifications().get(0);
        assertEquals("Hello", chat.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(notifications.getNotification(R.id.generic_noti_id));

        // A message without those keys is shown as the generic notification.
        service.onMessageReceived(push("title", "Order shipped", "message", "Your carrots are on the way"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = notifications.getNotification(R.id.generic_noti_id);
        assertEquals(context.getString(R.string.notification_channel_generic), shown.getChannelId());
        assertEquals("Order shipped", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your carrots are on the way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // The channel the notification names must exist on the manager; on Android O and later, a
        // notification posted to a missing channel is not shown.
        assertTrue(manager.getNotificationChannel(shown.getChannelId()) != null);
    }
}
