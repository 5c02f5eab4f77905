/*
 * Forwards work requests to the application's WorkManager.
 */
package unnamed;

import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.List;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class PriceRepository {

    /**
     * Hands the requests to WorkManager (set up on first use with the application's configuration).
     */
    public final void enqueue(List<? extends WorkRequest> requests) {
        // The instance is looked up on every call with the application context, so callers need no
        // context of their own.
        WorkManager.getInstance(AppContext.instance.application).enqueue(requests);
    }
}
