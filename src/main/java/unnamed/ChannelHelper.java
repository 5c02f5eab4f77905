/*
 * Static helpers that build a high-importance notification channel and turn on its lights,
 * vibration and badge. All of them need Android O or later.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Notification channels (Android O and later) for the app's own notifications.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /**
     * Channels exist from Android O on; callers check the version first.
     */
    public static void prepare() {
        // Below Android O, prepare throws instead of returning, so calling it first stops any
        // channel code on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new IllegalStateException("notification channels need Android O");
        }
    }

    /**
     * A high-importance channel whose id is also its user-visible name.
     */
    public static NotificationChannel createChannel(String name) {
        // For example, createChannel("X") gives a channel whose id and name are both "X".
        return new NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
