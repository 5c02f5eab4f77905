/*
 * Opens the customer chat when a contact link is clicked, whichever message kind the instance was
 * created with.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.dordavel.channel.plugin.android.ChannelIO;

/**
 * The click on the "contact" (customer center) link in error and sign-up messages. Each kind is one
 * message that carries the link (6 cart confirm error, 15 main error, 16 and 19 and 26 sign-up
 * prompts, 20 notice contact); all of them open the customer chat over the current activity.
 */
public final class IntLambda implements View.OnClickListener {
    public final int kind;

    public IntLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind takes the same default path, so the stored kind never changes what onClick
        // does; a click with a non-activity current screen does nothing.
        switch (kind) {
            default:
                // Without a current activity there is nothing to open the chat over.
                Object current = AppContext.instance.currentActivity.activity;
                if (current instanceof Activity) {
                    ChannelIO.showMessenger((Activity) current);
                }
                break;
        }
    }
}
