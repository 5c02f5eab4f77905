/*
 * Carries in-process broadcasts through LocalBroadcastManager. The action constants name the
 * messages, register gives an activity's receiver the three common actions plus a handle that
 * undoes the registration, registerAction adds further actions for the same receiver, and the send
 * methods post intents. LocalBroadcastManager.getInstance keeps one manager per process, so the
 * activity-based and application-based lookups reach the same receivers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The app's local broadcasts between its own components (LocalBroadcastManager).
 */
public final class Broadcaster {
    /**
     * Asks the activity in front to open the chat messenger.
     */
    public static final String OPEN_MESSENGER = "pribedor.carrot.application.NOTIFICATION_CHANNELIO_OPEN_MESSENGER";
    /**
     * Sent by ApplicationInitializingWork when the start-up data could not be had (or an update is needed).
     */
    public static final String INITIALIZE_FAILURE = "pribedor.carrot.application.NOTIFICATION_INITIALIZE_FAILURE";
    /**
     * Sent by the main screen when it is back in front: the chat plugin shows its launcher button.
     */
    public static final String CHANNEL_BUTTON_SHOW = "pribedor.carrot.application.NOTIFICATION_CHANNELIO_BTN_SHOW_REQUEST";

    /**
     * Registers an activity's receiver for the broadcasts every screen handles; disposing the
     * returned handle unregisters the receiver from all its actions.
     */
    public static Disposable register(final BroadcastReceiver receiver, final LaunchFlags delegate) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(delegate.activity);
        IntentFilter filter = new IntentFilter(OPEN_MESSENGER);
        filter.addAction(INITIALIZE_FAILURE);
        filter.addAction(CHANNEL_BUTTON_SHOW);
        manager.registerReceiver(receiver, filter);
        // unregisterReceiver drops every filter of the receiver, so disposing also removes actions
        // added later through registerAction.
        return Disposable.fromAction(() -> manager.unregisterReceiver(receiver));
    }

    /**
     * Adds one more action for the receiver.
     */
    public static void registerAction(final BroadcastReceiver receiver, final String action) {
        LocalBroadcastManager.getInstance(AppContext.instance.application).registerReceiver(receiver, new IntentFilter(action));
    }

    /**
     * Sends the intent to the app's own receivers (the graph's broadcaster instance).
     */
    public void send(final Intent intent) {
        // sendBroadcast queues the intent and delivers it later on the main thread, so receivers
        // never run inside this call.
        LocalBroadcastManager.getInstance(AppContext.instance.application).sendBroadcast(intent);
    }

    public static void send(final LocalBroadcastManager manager, final String action) {
        manager.sendBroadcast(new Intent(action));
    }
}
