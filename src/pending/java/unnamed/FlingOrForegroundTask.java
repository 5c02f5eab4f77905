/*
 * Runnable with two jobs chosen by kind. Kind 0 steps a fling for a zoom controller with an
 * OverScroller and reposts itself each animation frame. Kind 1 puts a SystemForegroundService into
 * the foreground with a notification. firstValue and secondValue hold the last scroll x and y for
 * kind 0, and the notification id and foreground service type for kind 1.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

public final class FlingOrForegroundTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public int firstValue;
    public int secondValue;

    public FlingOrForegroundTask(ZoomController controller, Context context) {
        this.kind = 0;
        this.owner = controller;
        // The OverScroller is kept in the target field of a NotificationParams holder, and run
        // casts it back.
        this.payload = new NotificationParams(22);

        ((NotificationParams) this.payload).target = new OverScroller(context);
    }

    public FlingOrForegroundTask(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.kind = 1;
        this.owner = service;
        this.firstValue = notificationId;
        this.payload = notification;
        this.secondValue = foregroundServiceType;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NotificationParams params = (NotificationParams) this.payload;
                // A finished scroller ends the loop without reposting.
                if (((OverScroller) params.target).isFinished()) {
                    return;
                }

                ZoomController controller = (ZoomController) this.owner;
                View imageView = controller.getImageView();
                if (imageView != null && ((OverScroller) params.target).computeScrollOffset()) {
                    int currX = ((OverScroller) params.target).getCurrX();
                    int currY = ((OverScroller) params.target).getCurrY();

                    // The matrix moves by the previous position minus the current one; a previous
                    // x of 100 and a current x of 70 give a shift of +30.
                    controller.transformMatrix.postTranslate(this.firstValue - currX, this.secondValue - currY);
                    imageView.invalidate();
                    // Storing the current position makes the next frame apply only the new delta.
                    this.firstValue = currX;
                    this.secondValue = currY;
                    // Reposting continues the fling until the scroller finishes or the view is
                    // gone.
                    imageView.postOnAnimation(this);
                }
                break;

            default:
                Service service = (SystemForegroundService) this.owner;
                // From API 29 the foreground service type is passed; earlier releases use the
                // two-argument overload, which has no type parameter.
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(this.firstValue, (Notification) this.payload, this.secondValue);
                }
                else {
                    service.startForeground(this.firstValue, (Notification) this.payload);
                }
        }
    }
}
