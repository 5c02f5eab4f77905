/*
 * Constraint checker that tests network state for work carrying a network-type constraint of 5.
 */
package unnamed;

import android.os.Build;

public final class MeteredNetworkTracker extends ConstraintChecker {

    static {
        WorkLog.tag("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean hasMeteredConstraint(WorkSpecRecord spec) {
        return spec.constraints.networkType == 5;
    }

    @Override
    public final boolean isConstraintMet(Object obj) {
        NetworkState state = (NetworkState) obj;
        // Below API 26 the result is true only while disconnected; from API 26 on it is false only
        // when the network is both connected and metered.
        if (Build.VERSION.SDK_INT < 26) {
            WorkLog.get().log();
            return !state.isConnected;
        }
        boolean z2 = true;
        if (state.isConnected && state.isMetered) {
            z2 = false;
        }
        return z2;
    }

    public MeteredNetworkTracker(StateTracker tracker) {
        super(tracker);
    }
}
