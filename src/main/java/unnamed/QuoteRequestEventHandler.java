/*
 * Consumer bound to one activity and one fixed kind. The action it receives is ignored, and kind
 * alone decides what happens.
 */
package unnamed;

import android.app.Activity;

import com.dordavel.channel.plugin.android.ChannelIO;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handlers of the quote request screen's actions; kind 0 closes the screen
 * (REQUEST_CLOSE_ACTIVITY), kind 1 opens the customer center chat (REQUEST_CALL_CONTACT).
 */
public final class QuoteRequestEventHandler implements Consumer<Object> {
    public final Activity activity;
    public final int kind;

    public QuoteRequestEventHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object action) {
        switch (kind) {
            case 0:
                // finishAfterTransition lets any exit transition play before the activity
                // finishes.
                activity.finishAfterTransition();
                return;
            case 1:
                // The chat opens only once the plugin is initialized and booted; otherwise the
                // tap is ignored, as for the other contact links.
                if (ChannelIO.isInitialized() && ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(activity);
                }
                return;
            default:
                // The constructor accepts any kind, so a wrong one only fails here, when the first
                // action arrives.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
