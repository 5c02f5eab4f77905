/*
 * Registers a broadcast receiver through the Context overload that takes a permission, a handler
 * and flags, and returns the first matching sticky intent or null; that overload needs API level
 * 26.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverRegistrar
{
    public static Intent registerReceiverCompat(final Context context, final BroadcastReceiver receiver, final IntentFilter filter, final String broadcastPermission, final Handler scheduler, final int flags) {
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }
}
