/*
 * Whatever kind it was built with, this action only writes a debug log line when run, because the
 * switch has no case besides default.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;

/**
 * Actions run when a main-screen stream ends; kind 0 follows the notices marked "do not show
 * again".
 */
public final class OrderMapper implements Action {
    public final int kind;

    public OrderMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                Logger2.debug("hidden notices recorded");
                break;
        }
    }
}
