/*
 * Handler callback whose reaction is chosen by kind, and it acts only on messages whose what is 1.
 * Kind 1 clears a PreloadTarget, kind 2 releases a SizedSupplier, and every kind other than 0, 1
 * and 2 releases a Resource. Kind 0 returns false for any what other than 0 and 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatcher implements Handler.Callback {
    public final int kind;

    public MessageDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        boolean handled;
        // Returning false tells the Handler the message was not consumed, so the Handler's own
        // handleMessage runs. The releasing kinds return true only for what equal to 1.
        switch (this.kind) {
            case 0:
                int what = msg.what;
                if (what == 0) {
                    ListenerCaller.notifyListener(msg.obj);
                    throw null;
                }
                if (what == 1) {
                    ListenerCaller.notifyListener(msg.obj);
                    throw null;
                }
                handled = false;
                return handled;
            case 1: {
                int var;
                var = msg.what;
                handled = true;
                if (var == 1) {
                    // msg.obj must be the PreloadTarget to clear, and the clear goes through that
                    // target's own request manager.
                    PreloadTarget r = (PreloadTarget) msg.obj;
                    r.requestManager.clear(r);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2:
                int v = msg.what;
                handled = true;
                if (v == 1) {
                    ((SizedSupplier) msg.obj).release();
                } else {
                    handled = false;
                }
                return handled;
            default: {
                int var;
                var = msg.what;
                handled = true;
                if (var == 1) {
                    ((Resource) msg.obj).release();
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
