/*
 * Job completion node that links job cancellation to a cancellable continuation, with behaviour
 * picked by kind. Kind 0 is resumable and cancels the continuation with a cause derived from the
 * job, first trying to hand that cause to, or clear, the reusable dispatched state when the
 * continuation is reusable. Any other kind is not resumable and resumes the continuation with
 * Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResumeOnCancel extends JobCompletionNode {

    public final int kind;
    public final CancellableContinuationImpl continuation;

    public ResumeOnCancel(CancellableContinuationImpl cancellableContinuationImpl, int kind) {
        super();
        this.kind = kind;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final boolean isResumable() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onCancelled(Throwable th) {
        switch (this.kind) {
            case 0:
                JobInstance job = getJob();
                CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
                Throwable cause = cancellableContinuationImpl.getContinuationCancellationCause(job);
                // Non-reusable continuations are cancelled right away, then detached unless cancel
                // left them reusable.
                if (!cancellableContinuationImpl.isReusable()) {
                    cancellableContinuationImpl.cancel(cause);
                    if (!cancellableContinuationImpl.isReusable()) {
                        cancellableContinuationImpl.detachChild();
                        return;
                    }
                    return;
                }
                ReusableDispatchedContinuation dispatched = (ReusableDispatchedContinuation) cancellableContinuationImpl.delegate;
                // Hand the cause to a claimed reusable continuation; otherwise clear its state and cancel here.
                postpone:
                while (true) {
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ReusableDispatchedContinuation.reusableStateUpdater;
                    Object obj = atomicReferenceFieldUpdater.get(dispatched);
                    MarkerSymbol claimed = CoroutineUtilsKt.REUSABLE_CLAIMED;
                    // A claimed state takes the cause by compare-and-set and the method returns
                    // without cancelling; a failed set retries while the state stays claimed, then
                    // rereads.
                    if (Intrinsics.areEqual(obj, claimed)) {
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(dispatched, claimed, cause)) {
                                return;
                            }
                        } while (atomicReferenceFieldUpdater.get(dispatched) == claimed);
                    } else if (!(obj instanceof Throwable)) {
                        // Any other non-throwable state is cleared to null; success leaves the
                        // loop to cancel below, and a lost race rereads the state.
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(dispatched, obj, (Object) null)) {
                                break postpone;
                            }
                        } while (atomicReferenceFieldUpdater.get(dispatched) == obj);
                    } else {
                        // A throwable already stored there means a cause was handed over earlier,
                        // so nothing more is done.
                        return;
                    }
                }
                cancellableContinuationImpl.cancel(cause);
                if (!cancellableContinuationImpl.isReusable()) {
                    cancellableContinuationImpl.detachChild();
                }
                return;
            default:
                // Called with any throwable, non-resumable kinds just resume the continuation with
                // Unit.
                Unit unit = Unit.INSTANCE;
                this.continuation.resumeWith(unit);
                return;
        }
    }
}
