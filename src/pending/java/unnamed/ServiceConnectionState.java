/*
 * Tracks one component's service connection: whether it is bound, its binder, queued pending calls
 * and a retry count, starting unbound with zero retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
   public final ComponentName componentName;
   public boolean bound = false;
   public AT binder;
   public final ArrayDeque pendingCalls = new ArrayDeque();
   public int retryCount = 0;

   public ServiceConnectionState(ComponentName componentName) {
      this.componentName = componentName;
   }
}
