/*
 * Runs one of two jobs when an Rx stream calls it: disposing a handle or routing an activity's
 * starting intent; target's type must match kind.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * One action class for several small jobs; kind picks the job and the type of target.
 */
public final class SimpleAction implements Action {
    public final int kind;
    public final Object target;

    public SimpleAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Releases a pending timer (Timer2.schedule) when a stream ends.
                ((Disposable) this.target).dispose();
                return;
            case 5:
                // The splash delay has passed: route the starting intent.
                ((BasePermissionActivity) this.target).handleInitialIntent();
                return;
            default:
                // Only kinds 0 and 5 are handled; any other kind fails when run, not when built.
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
