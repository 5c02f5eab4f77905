/*
 * Caches the first value a wrapped Provider returns and hands back that same object on later get()
 * calls, using double-checked locking on the volatile instance field with UNINITIALIZED meaning
 * "not yet created".
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * A fresh object that no provider can return, so even a null result counts as created and is
     * cached.
     */
    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile Provider provider;

    static {
        UNINITIALIZED = new Object();
    }

    public ScopedProvider() {
        super();
    }

    public static Provider of(Provider provider) {
        if (provider instanceof ScopedProvider) {
            // Already scoped, so it is returned as is rather than wrapped a second time.
            return provider;
        } else {
            ScopedProvider result = new ScopedProvider();
            result.instance = UNINITIALIZED;
            result.provider = provider;
            return result;
        }
    }

    @Override
    public final Object get() {
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // check again while holding the lock
                result = instance;
                if (result == uninitialized) {
                    result = provider.get();
                    // Re-read because provider.get() may itself have called get() on this object
                    // and stored a value; that is accepted only if it is the very same object.
                    Object curInstance = instance;
                    if (curInstance == uninitialized || curInstance == result) {
                        instance = result;
                        provider = null;
                    } else {
                        // invalid state
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + curInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
