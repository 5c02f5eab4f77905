/*
 * Static pass-throughs that each make one call on a Notification.BigPictureStyle, setting its
 * picture icon, its content description, or whether the picture stays shown when the notification
 * is collapsed.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setDescription(Notification.BigPictureStyle bigPictureStyle,
                                      CharSequence description) {
        bigPictureStyle.setContentDescription(description);
    }

    public static void setShowWhenCollapsed(Notification.BigPictureStyle bigPictureStyle,
                                            boolean show) {
        bigPictureStyle.showBigPictureWhenCollapsed(show);
    }
}
