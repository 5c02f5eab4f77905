/*
 * Forwards each boolean state change to the host's Handler as a message with what set to 1 and the
 * boxed flag as obj, to be handled on that Handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class HandlerSender implements BooleanListener {
    public final HandlerHost host;

    public HandlerSender(HandlerHost host) {
        this.host = host;
    }

    @Override
    public final void onStateChanged(boolean bl) {
        Handler handler = this.host.handler;
        Message message = handler.obtainMessage(1, Boolean.valueOf(bl));
        handler.sendMessage(message);
    }
}
