/*
 * RxJava 1 Action1 that passes each received value, together with the stored Binder2 and Action2,
 * to one of two static Binder2 methods.
 */
package unnamed;

import com.dordavel.channel.plugin.android.store.binder.Binder2;
import rx.functions.Action1;
import rx.functions.Action2;

public final class BinderCallAction implements Action1 {
    public final int kind;
    public final Binder2 binder;
    public final Action2 action;

    public BinderCallAction(Binder2 binder2, Action2 action2, int i) {
        this.kind = i;
        this.binder = binder2;
        this.action = action2;
    }

    @Override
    public final void call(Object obj) {
        // Kind 0 routes to b. Every other kind routes to a.
        switch (this.kind) {
            case 0:
                Binder2.b(binder, action, obj);
                return;
            default:
                Binder2.a(binder, action, obj);
                return;
        }
    }
}
