/*
 * Holds one notification action built from a title and a PendingIntent, with a fixed drawable icon
 * and empty extras. Generated replies and showing the user interface are both allowed.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import co.ab180.airbridge.R;

public final class NotificationActionCompat {
    public final PendingIntent actionIntent;
    public final boolean allowGeneratedReplies;
    public IconCompat icon;
    public int iconResourceId;
    public final Bundle extras;
    public boolean showsUserInterface;
    public final CharSequence title;

    public NotificationActionCompat(String str, PendingIntent pendingIntent) {
        IconCompat iconCompat = IconCompat.b(R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.showsUserInterface = true;
        this.icon = iconCompat;
        // iconResourceId is filled only when this check on the icon matches; otherwise it stays 0.
        if (iconCompat.d() == 2) {
            this.iconResourceId = iconCompat.c();
        }
        this.title = NotificationBuilder.limitCharSequenceLength(str);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }
}
