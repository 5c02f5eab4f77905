/*
 * Base class for constraint trackers fed by system broadcasts. startTracking registers the
 * receiver field on the application context with the subclass's intent filter, and stopTracking
 * unregisters that same receiver. Subclasses supply getIntentFilter and handle each delivered
 * intent in onBroadcastReceived.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    /**
     * One receiver per tracker, created with the tracker, so stopTracking unregisters exactly the
     * receiver that startTracking registered.
     */
    public final ConstraintBroadcastReceiver receiver = new ConstraintBroadcastReceiver(1, this);

    static {
        Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceived(Intent intent);

    public BroadcastReceiverConstraintTracker(Context context, DataFetcher dataFetcher2) {
        super(context, dataFetcher2);
    }

    @Override // unnamed.ConstraintTracker
    public final void startTracking() {
        Logger logger = Logger.get();
        getClass().getSimpleName().concat(": registering receiver");
        logger.debug();
        IntentFilter intentFilter = getIntentFilter();
        Context context = this.appContext;
        context.registerReceiver(this.receiver, intentFilter);
    }

    @Override // unnamed.ConstraintTracker
    public final void stopTracking() {
        Logger logger = Logger.get();
        getClass().getSimpleName().concat(": unregistering receiver");
        logger.debug();
        ConstraintBroadcastReceiver receiver = this.receiver;
        Context context = this.appContext;
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so stopTracking must follow a matching startTracking.
        context.unregisterReceiver(receiver);
    }
}
