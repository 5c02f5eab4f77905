/*
 * Adapts a stored Action0 to the one- and two-argument callback interfaces by passing the action
 * and the cast arguments to a static helper, chosen by kind or by how many arguments arrive.
 */
package unnamed;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.LoungeSelector;
import com.dordavel.channel.plugin.android.util.RxUtils;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * kind 0 passes a Throwable to ChatAction.runOnFailure. Any other kind expects a Long for
 * RxUtils.runOnTick. A wrong argument type throws ClassCastException.
 */
public final class CallbackAdapter2 implements Action1, Action2 {

    /**
     * Every helper receives this action; the adapter only routes it and never runs it itself.
     */
    public final Action0 action;

    public final int kind;

    public CallbackAdapter2(int kind, Action0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void call(Object p0) {
        switch (kind) {
            case 0:
                ChatAction.runOnFailure(action, (Throwable) p0);
                break;
            default:
                RxUtils.runOnTick(action, (Long) p0);
        }
    }

    /**
     * The two-argument form ignores kind and always casts to a socket status and a language; any
     * other argument type throws ClassCastException.
     */
    @Override
    public void call(Object p0, Object p1) {
        LoungeSelector.fetchIfReady(action, (SocketStatus) p0, (Language) p1);
    }
}
