package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import pribedor.carrot.activity.CartConfirmActivity;
import pribedor.carrot.activity.MainActivity;

/**
 * Runnable that dispatches on kind, casting target and argument to the types that kind expects. A
 * mismatched pair fails with ClassCastException when run.
 */
public final class TaskRunner implements Runnable {

   public final Object target;
   public final Object argument;
   public final int kind;





   public TaskRunner(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }



   // Runs the action selected by kind with the stored target and argument.
   public void run() {
      // This first switch held kinds 13 to 26, all libraries' own (see below). Any kind falls through
      // to the second switch.
      switch(kind) {
         // kind 14: the chat plugin's own settings write; nothing in the app creates it, the plugin runs its own copy
         // kind 25: the Facebook SDK's own graph-request batch callback; the library runs its own copy
         // kind 26: kotlinx-coroutines' own main-handler cancel task; the library runs its own copy
         // kind 24: Firebase Messaging's own token fetch; the library runs its own copy
         // kind 23: the Facebook SDK's own app-settings callback; the library runs its own copy
         // kind 22: Firebase Messaging's own intent hand-off; the library runs its own copy
         // kind 21: the Facebook SDK's own app-install publish task; the library runs its own copy
         // kind 20: the chat plugin's own expandable banner view callback; nothing in the app creates it, the plugin runs its own copy
         // kind 18: androidx fragment's own transition-effect completion; the library runs its own copy
         // kind 17: androidx's own clip-bounds setter; the library runs its own copy
         // kind 16: Firebase's own thread-factory task (priority and thread policy, then the runnable); the library runs its own copy
         // kind 15: the crash reporter's own user-id update (the app calls AppContext.crashReporter.setUserId); the library runs its own copy
         // kind 13: Firebase components' own lazy-set add; the library runs its own copy
      }
      switch (kind) {
         // kind 12: Firebase components' own deferred-provider set; the library runs its own copy
         // kind 11: androidx activity/fragment's own back-invoker observer; the library runs its own copy
         // kind 10: the Facebook SDK's own codeless-logging event; the library runs its own copy
         case 9:
            TextWatcherAdapter textWatcher = (TextWatcherAdapter) this.target;
            String s = ((Editable) this.argument).toString();
            CartConfirmPresenter presenter = ((ListItemHolder) textWatcher.owner).callbacks;
            if (presenter != null) {
               presenter.selectedKey = s;
            }
            return;
         case 8:
            CartConfirmActivity cartConfirmActivity = (CartConfirmActivity) this.target;
            final Long oid = (Long) this.argument;
            final int INITIAL_VALUE = CartConfirmActivity.INITIAL_VALUE;
            Bundle bundle = new Bundle();
            AppContext.instance.analytics.logEvent("purchase", bundle);
            // The order-detail request's handler is kind 7: the main screen opens the order.
            new TaskRunner(7, cartConfirmActivity, oid).run();
            return;
         case 7:
            final CartConfirmActivity cartConfirmActivity2 = (CartConfirmActivity) this.target;
            final Object next = this.argument;
            final int INITIAL_VALUE2 = CartConfirmActivity.INITIAL_VALUE;
            // Only a Long result navigates. Any other value is ignored.
            if (next instanceof Long) {
               final Long orderId = (Long) next;
               Intent intent = MainActivity.createIntent((Context) cartConfirmActivity2);
               // These are the standard clear-top and single-top flags, so an existing main screen
               // is reused instead of stacked.
               intent.addFlags(0x04000000);
               intent.addFlags(0x20000000);
               intent.putExtra("dvr", orderId);
               cartConfirmActivity2.startActivity(intent);
               cartConfirmActivity2.finishAfterTransition();
               return;
            }
            return;
         // kind 6: ExoPlayer's own audio-renderer event (not served, not used by the app); the library runs its own copy
         // kind 5: a library's own restart task (flush its tracker, kill and restart the process); nothing in the app creates it, the library runs its own copy
         // kind 4: the Facebook SDK's own app-events logger task; the library runs its own copy
         // kind 3: the Facebook SDK's own app-event queue persist; the library runs its own copy
         // kind 2: the Facebook SDK's own app-event queue add; the library runs its own copy
         // kind 1: a library executor's own task wrapper (run, then release); the library runs its own copy
         // kind 0: the Facebook SDK's own access-token refresh; the library runs its own copy
         // Any other kind (29 or negative): datatransport's own job-finished call; the library runs its own copy
         // kind 19: play-services-tasks' own Tasks.call body; the library runs its own copy
         // kind 27: the chat plugin's own workflow-button holder click; nothing in the app creates it, the plugin runs its own copy
         // kind 28: Firebase's own token-supplier task; the library runs its own copy
      }
   }

   // kind 17's constructor (androidx's own clip-bounds task) goes with kind 17.
}
