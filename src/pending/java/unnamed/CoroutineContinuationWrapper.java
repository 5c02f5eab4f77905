/*
 * Wraps a cancellable continuation that waits on a mutex, so that handing the lock to the waiter
 * also updates the mutex's OWNER field. Most methods forward unchanged to cont. tryResume and
 * resume instead install their own callbacks bound to the mutex and this wrapper; resume always
 * clears OWNER, and tryResume clears it only when it gets a resume token back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CoroutineContinuationWrapper implements CancellableContinuation, Waiter {

    public final MutexImpl mutex;

    public final CancellableContinuationImpl cont;

    public CoroutineContinuationWrapper(MutexImpl mutex, CancellableContinuationImpl cont) {
        this.mutex = mutex;
        this.cont = cont;
    }

    @Override
    public final void invokeOnSegmentCancellation(Segment segment, int index) {
        this.cont.invokeOnSegmentCancellation(segment, index);
    }

    @Override
    public final Symbol tryResume(Object obj, ThreeArgAction onCancellation) {
        Unit unit = (Unit) obj;
        MutexImpl mutex = this.mutex;
        ResumeCallback callback = new ResumeCallback(1, mutex, this);
        Symbol token = this.cont.tryResume(unit, callback);
        if (token != null) {
            // The resumed waiter no longer owns the lock slot.
            MutexImpl.OWNER.set(mutex, null);
        }
        return token;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.cont.context;
    }

    @Override
    public final void resumeUndispatched(CoroutineDispatcher dispatcher, Object obj) {
        this.cont.resumeUndispatched(dispatcher, (Unit) obj);
    }

    @Override
    public final boolean isActive() {
        return this.cont.isActive();
    }

    @Override
    public final void invokeOnCancellation(Function1 function1) {
        this.cont.invokeOnCancellation(function1);
    }

    @Override
    public final void resume(Object obj, ThreeArgAction onCancellation) {
        // The passed value is not used; the continuation always resumes with Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        AtomicReferenceFieldUpdater ownerUpdater = MutexImpl.OWNER;
        MutexImpl mutex = this.mutex;
        // OWNER is cleared before resuming, so the owner slot is already empty when the waiter
        // continues.
        ownerUpdater.set(mutex, null);
        UnlockCallback unlock = new UnlockCallback(1, mutex, this);
        CancellableContinuationImpl cont = this.cont;
        // Resumes in the continuation's own resume mode, with the UnlockCallback wrapped as the
        // cancellation handler.
        cont.resumeImpl(unit, cont.resumeMode, new CancellationHandlerAdapter(1, unlock));
    }

    @Override
    public final void resumeWith(Object obj) {
        this.cont.resumeWith(obj);
    }

    @Override
    public final void completeResume(Object obj) {
        this.cont.completeResume(obj);
    }
}
