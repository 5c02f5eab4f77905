/*
 * A single shared slot for the activity in front, volatile so that a write from one thread is seen
 * by reads on any other; set overwrites whatever was held.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the activity currently in front: set on create, resume and activity result, cleared on
 * stop and destroy while it is still the held one.
 */
public final class ActivityTracker {
    public volatile Activity activity;

    public final void set(Activity activity) {
        this.activity = activity;
    }
}
