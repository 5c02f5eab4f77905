/*
 * Memoizing wrapper around an InstanceProvider: the first get() calls the wrapped provider once
 * and caches the result, and later calls return the cached value. It uses double-checked locking
 * on volatile fields and drops the wrapped provider once the value is set. of() wraps a provider
 * unless it is already a ScopedProvider2.
 */
package unnamed;

public final class ScopedProvider2 implements InstanceProvider, DeferredValue {
    /**
     * Sentinel used in place of null to mark an unset instance, so a provider that returns null
     * still has its result cached.
     */
    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile InstanceProvider provider;

    static {
        UNINITIALIZED = new Object();
    }

    public ScopedProvider2(InstanceProvider provider) {
        this.instance = ScopedProvider2.UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result;
        Object current = this.instance;
        // The fast path reads the volatile field without locking; only an unset value enters the
        // lock, where it is read again so that two threads do not both call the provider.
        if(current == ScopedProvider2.UNINITIALIZED) {
            synchronized(this) {
                current = this.instance;
                if(current == ScopedProvider2.UNINITIALIZED) {
                    // The provider may re-enter get() on this thread, because synchronized is
                    // reentrant, and store a value; a different stored result means a cycle and
                    // fails, while an identical one is accepted.
                    current = this.provider.get();
                    Object stored = this.instance;
                    if(stored != ScopedProvider2.UNINITIALIZED && stored != current) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + stored + " & " + current + ". This is likely due to a circular dependency.");
                    }
                    this.instance = current;
                    // The provider is only read while the instance is unset, so clearing it once
                    // the value is stored lets it be garbage collected.
                    this.provider = null;
                }
            }
        }
        return current;
    }

    public static InstanceProvider of(ServiceProvider2 serviceProvider) {
        // A provider that is already scoped is returned as-is, which avoids wrapping and caching
        // it twice.
        return (Object) serviceProvider instanceof ScopedProvider2 ? ((InstanceProvider)serviceProvider) : new ScopedProvider2(((InstanceProvider)serviceProvider));
    }
}
