/*
 * Click listener that forwards the clicked view, with its holder and action listener, to one of
 * two static handlers on UserMessageHolder.
 */
package unnamed;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;

public final class MessageActionClickListener implements View.OnClickListener {
    public final int mode;
    public final UserMessageHolder holder;
    public final OnMessageActionListener listener;
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UserMessageHolder.g(this.holder, this.listener, view);
                return;
            // Mode 0 goes to g; any other mode goes to e.
            default:
                UserMessageHolder.e(this.holder, this.listener, view);
                return;
        }
    }
    /**
     * The mode is the last constructor argument; both references are stored as given, unchecked
     * for null.
     */
    public MessageActionClickListener(UserMessageHolder userMessageHolder, OnMessageActionListener onMessageActionListener, int i) {
        this.mode = i;
        this.holder = userMessageHolder;
        this.listener = onMessageActionListener;
    }
}
