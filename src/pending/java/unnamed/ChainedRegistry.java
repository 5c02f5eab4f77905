/*
 * Forwards lookups and readiness checks to a ChainedRegistry held in an AtomicReference. Until
 * that reference holds one, lookup returns the shared EMPTY object and both readiness checks
 * return false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ChainedRegistry
{
    public static final PreferencesFiles EMPTY;
    public final Registry registry;
    public final AtomicReference delegate;

    static {
        EMPTY = new PreferencesFiles(4);
    }

    public ChainedRegistry(final Registry registry) {
        // The reference is created before the listener is added, so a listener call made during
        // registration finds it initialized.
        delegate = new AtomicReference((Object)null);
        this.registry = registry;
        registry.addListener(new BinderFourArgLambda(22, this));
    }

    public final PreferencesFiles lookup(final String s) {
        final ChainedRegistry chainedRegistry = (ChainedRegistry)delegate.get();
        return chainedRegistry == null ? ChainedRegistry.EMPTY : chainedRegistry.lookup(s);
    }

    public final boolean isReady() {
        final ChainedRegistry chainedRegistry = (ChainedRegistry)delegate.get();
        return chainedRegistry != null && chainedRegistry.isReady();
    }

    public final boolean isReadyFor(final String s) {
        final ChainedRegistry chainedRegistry = (ChainedRegistry)delegate.get();
        return chainedRegistry != null && chainedRegistry.isReadyFor(s);
    }
}
