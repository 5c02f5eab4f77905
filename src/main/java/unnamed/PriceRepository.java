package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.List;

/**
 * App-wide singleton from ServiceLocator; members are added as its callers compile.
 */
public final class PriceRepository {

    /**
     * Hands the requests to WorkManager. The app has no start-up provider that sets WorkManager
     * up, so the first call initializes it with the default configuration.
     */
    public final void enqueue(List<? extends WorkRequest> requests) {
        Context context = AppContext.instance.application;
        synchronized (PriceRepository.class) {
            if (!WorkManager.isInitialized()) {
                WorkManager.initialize(context, new Configuration.Builder().build());
            }
        }
        WorkManager.getInstance(context).enqueue(requests);
    }
}
