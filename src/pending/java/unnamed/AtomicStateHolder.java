/*
 * Holds an AtomicReference that starts empty, together with a WeakRegistry built from 0. Both
 * fields are final, so every holder of this object shares the same two instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
    public final AtomicReference reference;
    public final WeakRegistry buffer;

    public AtomicStateHolder(int flag) {
        if (flag != 1) {
            this.reference = new AtomicReference<>();
            this.buffer = new WeakRegistry(0);
        } else {
            this.reference = new AtomicReference<>();
            this.buffer = new WeakRegistry(0);
        }
    }
}
