/*
 * Lifecycle observer whose mode picks its behavior. Mode 0 reacts only to ON_STOP by cancelling
 * input events still pending on the host window's decor view. It uses peekDecorView so that no
 * decor is created just for this. Other modes pass the host, owner and event to
 * ComponentOwner.handleLifecycleEvent.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleEventHandler implements LifecycleEventObserver {
   public final int mode;
   public final androidx.fragment.app.r host;

   public LifecycleEventHandler(androidx.fragment.app.r host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
      switch(this.mode) {
      case 0:
         Activity activity = this.host;
         if(event == LifecycleEvent.ON_STOP) {
            Window window = activity.getWindow();
            if(window != null) {
               View decorView = window.peekDecorView();
               if(decorView != null) {
                  decorView.cancelPendingInputEvents();
               }
            }
         }
         break;
      default:
         ComponentOwner.handleLifecycleEvent(this.host, owner, event);
      }

   }
}
