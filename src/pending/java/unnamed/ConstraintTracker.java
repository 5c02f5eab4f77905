/*
 * Base for trackers that hold one current value and push changes to a set of listeners. Subclasses
 * supply the initial state and start and stop the underlying tracking. The lock guards both the
 * listener set and the current value.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
   public static final int STATE_NONE = 0;
   public Object currentValue;
   public final Context appContext;
   public final Object lock = new Object();
   public final LinkedHashSet listeners;
   public final DataFetcher taskExecutor;

   static {
      Logger.tagWithPrefix("ConstraintTracker");
   }

   public ConstraintTracker(Context context, DataFetcher taskExecutor) {
      LinkedHashSet listeners = new LinkedHashSet();
      this.listeners = listeners;
      Context appContext = context.getApplicationContext();
      this.appContext = appContext;
      this.taskExecutor = taskExecutor;
   }

   public abstract Object getInitialState();

   public final void removeListener(ConstraintListener listener) {
      synchronized(this.lock) {
         // Tracking stops only when this call actually removed a listener and left the set empty.
         // Removing an unknown listener does not stop it again.
         if(this.listeners.remove(listener) && this.listeners.isEmpty()) {
            this.stopTracking();
         }
      }

   }

   public final void setState(Object newValue) {
      synchronized(this.lock) {
         Object current = this.currentValue;
         // Equal values, including two nulls, are ignored, so listeners hear only real changes.
         if(current == newValue || current != null && current.equals(newValue)) {
            return;
         }

         this.currentValue = newValue;
         // Notify a snapshot of the listeners off the lock's caller thread
         ArrayList snapshot = new ArrayList(this.listeners);
         ((SwitchingExecutor)this.taskExecutor.second).execute(new DispatchRunnable(this, snapshot, 7, false));
      }
   }

   public abstract void startTracking();

   public abstract void stopTracking();
}
