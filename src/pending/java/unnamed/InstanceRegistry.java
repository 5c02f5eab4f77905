/*
 * Holds a static WeakRegistry of instances; clearRegistry walks and empties it while holding the
 * class lock.
 */
package unnamed;

import java.util.Iterator;

public abstract class InstanceRegistry {

    public static final WeakRegistry registry = new WeakRegistry(0);

    public static synchronized void clearRegistry() {
        WeakRegistry weakRegistry = registry;
        Iterator it = weakRegistry.values().iterator();
        if (it.hasNext()) {
            ((InstanceRegistry) it.next()).getClass();
            throw null;
        }
        weakRegistry.clear();
    }
}
