/*
 * Runnable that, when run, calls one of four static ChatActivity methods on the stored activity,
 * chosen by the action code.
 */
package unnamed;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;

public final class ChatActivityTask implements Runnable {
    public final int action;
    public final ChatActivity activity;

    public ChatActivityTask(ChatActivity chatActivity, int i) {
        this.action = i;
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0, 1 and 2 each select their own method; any other value, negative ones included,
        // falls through to the default call.
        switch (action) {
            case 0:
                ChatActivity.b0(this.activity);
                break;
            case 1:
                ChatActivity.a0(this.activity);
                break;
            case 2:
                ChatActivity.I(this.activity);
                break;
            default:
                ChatActivity.o(this.activity);
                break;
        }
    }
}
