/*
 * Reads a stored string and removes an entry from an ObjectBox box inside one store transaction.
 * Any mode other than 0 wraps a mode-0 copy of itself in callInTx, and a failure there is logged
 * and gives null.
 */
package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.Box;

import java.util.concurrent.Callable;

public final class EntityDeleteTask implements Callable
{
    public final int mode;
    public final TagDatabase owner;

    public EntityDeleteTask(final TagDatabase owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (mode) {
            default: {
                final TagDatabase owner = this.owner;
                try {
                    return (String)((BoxStore)owner.boxStore).callInTx(new EntityDeleteTask(owner, 0));
                }
                catch (final Exception ex) {
                    Logger2.error(ex);
                    return null;
                }
            }
            case 0: {
                final TagDatabase owner2 = owner;
                // Returns null and removes nothing when the checked entry is null or empty.
                if (BaseTypefaceHolder.isNullOrEmpty(owner2.getString(4026531873L))) {
                    return null;
                }
                final String string = owner2.getString(4026531872L);
                ((Box<?>)owner2.box).remove(4026531873L);
                return string;
            }
        }
    }
}
