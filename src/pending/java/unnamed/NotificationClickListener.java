/*
 * One-argument Kotlin function that, given click callbacks, creates a NotificationClickEvent for
 * the stored push notification and then calls onClick. The generic invoke casts its argument and
 * returns Unit.
 */
package unnamed;

import tech.jalsano.push.interfaces.IPushNotification;

public final class NotificationClickListener extends Lambda implements Function1 {
    final IPushNotification notification;

    public NotificationClickListener(IPushNotification iPushNotification) {
        super(1);
        this.notification = iPushNotification;
    }

    @Override
    public Object invoke(Object o) {
        // the argument is the click callbacks object
        invoke((NotificationClickCallbacks) o);
        return Unit.INSTANCE;
    }

    public final void invoke(NotificationClickCallbacks handlerCallbacks) {
        // A null callbacks object throws here.
        Intrinsics.checkNotNullParameter(handlerCallbacks, "it");
        new NotificationClickEvent(this.notification);
        handlerCallbacks.onClick();
    }
}
