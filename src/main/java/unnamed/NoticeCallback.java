/*
 * Hands a link tapped in a notice page to whichever app handles an ACTION_VIEW intent for it,
 * started from the notice adapter host's activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Links tapped in a notice page (at position of the notice pager) open outside the dialog, in the
 * app that handles them; the notice stays as it is.
 */
public final class NoticeCallback implements PageCallback {
    public final int position;
    public final CategoryPagerAdapter adapter;
    public final NoticePage page;

    public NoticeCallback(int position, CategoryPagerAdapter adapter, NoticePage page) {
        this.position = position;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public final boolean onLinkClicked(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            adapter.host.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, the failure is logged with the notice position and
            // nothing else happens.
            Logger2.error(e, "no app opens the link of notice %d", position);
        }
        // true is returned whether or not an app opened the link.
        return true;
    }
}
