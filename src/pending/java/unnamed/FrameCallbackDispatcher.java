/*
 * Choreographer frame callback that hands each frame's timestamp in nanoseconds, together with the
 * continuation fixed at construction, to HandlerDispatcherKt.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final FrameContinuation dispatcher;

    public FrameCallbackDispatcher(FrameContinuation dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        HandlerDispatcherKt.a(frameTimeNanos, this.dispatcher);
    }
}
