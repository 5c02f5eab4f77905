/*
 * Routes back presses to the most recently added enabled entry in callbacks, or runs
 * fallbackAction when none is enabled. dispatchBackPress uses activeCallback if it is set,
 * otherwise searches the list; it then clears activeCallback and runs the chosen entry's action,
 * selected by its d value. updateEnabledState recomputes enabled and calls updateRegistration only
 * when the value changes. On API 33 and above, this keeps the platform callback registered exactly
 * while some entry is enabled, once dispatcher has been assigned.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackPressHelper {
   public final Runnable fallbackAction;
   public final F8 callbacks;
   public xM activeCallback;
   public boolean enabled;
   public OnBackInvokedCallback platformCallback;
   public OnBackInvokedDispatcher dispatcher;
   public boolean registered;

   /**
    * @param fallbackAction Runnable that will be run when there is no enabled
    *                       {@link xM} registered.
    */
   public BackPressHelper(Runnable fallbackAction) {
      this.fallbackAction = fallbackAction;
      this.callbacks = new F8();

      // API 34 builds the platform callback from four handlers and API 33 from one. Below 33 it
      // stays null, so updateRegistration never acts.
      if (Build.VERSION.SDK_INT >= 33) {
         this.platformCallback = Build.VERSION.SDK_INT >= 34 ? Mk0.a.a(new Ik0(this, 0), new Ik0(this, 1),
                 new Jk0(this, 0), new Jk0(this, 1)) :
                 Kk0.a.a(new Jk0(this, 2));
      }
   }

   public final void dropLastEnabledCallback() {
      xM callback = this.activeCallback;
      if (callback == null) {
         List callbacks = this.callbacks;
         ListIterator iterator = callbacks.listIterator(callbacks.size());

         while (true) {
            if (iterator.hasPrevious()) {
               callback = (xM) iterator.previous();
               if (!callback.a) {
                  continue;
               }
            } else {
               callback = null;
            }
            break;
         }
      }

      // Clears any in-progress callback, so the next dispatch searches the list again.
      this.activeCallback = null;
   }

   public final void dispatchBackPress() {
      xM callback = this.activeCallback;
      if (callback == null) {
         List callbacks = this.callbacks;
         // Starting the iterator at size walks backwards, so the newest entry with a set wins and
         // disabled ones are skipped.
         ListIterator iterator = callbacks.listIterator(callbacks.size());

         while (true) {
            if (iterator.hasPrevious()) {
               callback = (xM) iterator.previous();
               if (!callback.a) {
                  continue;
               }
            } else {
               callback = null;
            }
            break;
         }
      }

      // Cleared before the action runs, so the next press searches afresh.
      this.activeCallback = null;
      if (callback != null) {
         // d decides how e is read: 0 as a FragmentManager, any other value as a df0 whose
         // controller acts only when its f collection is non-empty.
         switch (callback.d) {
            case 0:
               FragmentManager fragmentManager = (FragmentManager) callback.e;
               fragmentManager.x(true);
               if (fragmentManager.h.a) {
                  fragmentManager.N();
               } else {
                  fragmentManager.g.b();
               }
               break;
            default:
               df0 listener = (df0) callback.e;
               Pe0 controller = listener.b;
               // Even when f is empty, an enabled callback was found, so the fallback does not
               // run.
               if (!controller.f.isEmpty()) {
                  Xe0 state = controller.f();
                  zW.n(state);
                  controller.k(state.b.e, true);
               }
         }
      } else {
         Runnable fallback = this.fallbackAction;
         // With a null fallbackAction, a press that finds no enabled callback does nothing.
         if (fallback != null) {
            fallback.run();
         }
      }
   }

   public final void updateRegistration(boolean shouldRegister) {
      OnBackInvokedDispatcher dispatcher = this.dispatcher;
      OnBackInvokedCallback callback = this.platformCallback;
      if (dispatcher != null && callback != null) {
         Kk0 helper = Kk0.a;
         // The registered flag makes repeated calls harmless: registering twice or unregistering
         // while unregistered is skipped.
         if (shouldRegister && !this.registered) {
            helper.b(dispatcher, 0, callback);
            this.registered = true;
         } else if (!shouldRegister && this.registered) {
            helper.c(dispatcher, callback);
            this.registered = false;
         }

      }
   }

   public final void updateEnabledState() {
      boolean z = this.enabled;
      boolean z2 = false;
      F8 callbacks = this.callbacks;
      // An empty list leaves z2 false, so enabled becomes false.
      if (callbacks == null || !callbacks.isEmpty()) {
         Iterator iterator = callbacks.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               break;
            }

            xM callback = (xM) iterator.next();
            if (callback.a) {
               z2 = true;
               break;
            }
         }
      }

      this.enabled = z2;
      // Registration changes only on a transition. Enabling the first entry flips false to true
      // and registers once.
      if (z2 != z && Build.VERSION.SDK_INT >= 33) {
         this.updateRegistration(z2);
      }
   }
}
