/*
 * Click handler that logs the same analytics action on every click, then dispatches
 * ON_LOGO_PRESSED to the dispatcher's target. Mode 0 sends the ActivityEvent constant and any
 * other mode sends the ScreenEvent constant. The mode must therefore match the event type the
 * target handles.
 */
package unnamed;

import android.view.View;

public final class LogoClickListener implements View.OnClickListener {
   public final int mode;
   public final ActionDispatcher dispatcher;

   public LogoClickListener(ActionDispatcher dispatcher, int mode) {
      this.mode = mode;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         Analytics.logAction("로고클릭", "네비게이션바 로고");
         ActionDispatcher dispatcher = this.dispatcher;
         ActivityEvent activityEvent = ActivityEvent.ON_LOGO_PRESSED;
         ((ActionDispatcher) dispatcher.target).dispatchVoidEvent(activityEvent);
         break;
      default:
         Analytics.logAction("로고클릭", "네비게이션바 로고");
         dispatcher = this.dispatcher;
         ScreenEvent screenEvent = ScreenEvent.ON_LOGO_PRESSED;
         ((ActionDispatcher) dispatcher.target).dispatchVoidEvent(screenEvent);
      }

   }
}
