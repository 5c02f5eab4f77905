package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every broadcast to handle, so subclasses implement only the IntentHandler method.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver implements IntentHandler {
    public final void onReceive(Context context, Intent intent) {
        handle(intent);
    }
}
