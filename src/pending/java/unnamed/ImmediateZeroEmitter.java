/*
 * The AtomicReference value holds the dispose state. b() disposes through pB.a, and e() reports
 * whether the value is pB.DISPOSED.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a single 0L to the downstream observer and completes.
 */
public final class ImmediateZeroEmitter extends AtomicReference implements lB, Runnable {

    private static final long serialVersionUID = -2809475196591179431L;
    public final Yj0 downstream;

    public ImmediateZeroEmitter(Yj0 downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void b() {
        pB.a(this);
    }

    @Override
    public final boolean e() {
        return this.get() == pB.DISPOSED;
    }

    @Override
    public final void run() {
        // Disposal is checked once, before onNext, so a dispose during onNext still lets
        // onComplete through.
        if (!this.e()) {
            Long value = 0L;
            Yj0 observer = this.downstream;
            observer.onNext(value);
            this.lazySet(zD.INSTANCE);
            observer.onComplete();
        }
    }
}
