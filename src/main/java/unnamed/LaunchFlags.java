/*
 * Keeps mutable per-screen flags that BaseActivity2 updates from its lifecycle callbacks. It also
 * holds a broadcast receiver that turns the app's local broadcasts into chat or alert actions. The
 * receiver checks active first, so a screen not flagged active ignores every broadcast. A failure
 * broadcast may carry a string resource id under the extra "message". Without that extra, the
 * generic unknown-error text is shown in a non-cancelable alert on this activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.dordavel.channel.plugin.android.ChannelIO;

import pribedor.carrot.production.R;

/**
 * Per-activity state that BaseActivity2 keeps beside the platform's: the lifecycle position, the
 * transition it was started with, the deep link still to route and the receiver of the app's local
 * broadcasts.
 */
public final class LaunchFlags {
    /**
     * The owning activity, which the receiver uses as the host for the messenger and the alert.
     */
    public final BaseActivity2 activity;
    /**
     * The transition passed by the launching activity, reused for the exit animation in finish.
     */
    public TransitionInfo transition;
    /**
     * lifecycleState runs 1 create, 2 start, 3 resume, 4 restart, 5 pause, 6 stop, 7 destroy.
     */
    public int lifecycleState;
    /**
     * 1 after resume and pause, 2 after save, stop and finish.
     */
    public int state;
    public boolean active;
    public boolean paused;
    /**
     * The deep link of the starting intent until a screen has routed it.
     */
    public Uri pendingDeepLink;
    /**
     * Until the screen's first data has arrived, a resume waits for it behind the loading dialog
     * (the main screen clears this once its data is in).
     */
    public boolean waitDialog = true;
    public boolean newIntent;

    /**
     * Receives the app's local broadcasts while the activity lives (registered in onCreate through
     * Broadcaster.register, unregistered in onDestroy).
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every living activity is registered; only the one in front acts.
            if (!active) {
                return;
            }
            // Actions are compared constant-first, so an intent with no action falls through every
            // branch without an exception.
            if (Broadcaster.OPEN_MESSENGER.equals(intent.getAction())) {
                // The messenger opens over this activity, the one that passed the active check
                // above.
                ChannelIO.showMessenger(activity);
            } else if (Broadcaster.CHANNEL_BUTTON_SHOW.equals(intent.getAction())) {
                // Only shows the chat button; this receiver holds no state for it and has no
                // branch that hides it.
                ChannelIO.showChannelButton();
            } else if (Broadcaster.INITIALIZE_FAILURE.equals(intent.getAction())) {
                // The start-up work failed: its message (or the update notice) is shown on the screen in front.
                DialogHelper.showAlertDialog(activity, null, activity.getString(
                        intent.getIntExtra("message", R.string.error_message_for_unknown_error)), null, false, -1, null);
            }
        }
    };

    public LaunchFlags(BaseActivity2 activity) {
        this.activity = activity;
    }

    /**
     * The default BACK handling: nothing beyond what the screen does itself. Screens that close on
     * BACK post their close request after calling this.
     */
    public void onKeyFallback(KeyEvent event) {
    }

    /**
     * Whether the screen was opened right after the user signed in (the sign-in events are sent
     * then); set by the screen that starts it.
     */
    public boolean fromSignIn;
}
