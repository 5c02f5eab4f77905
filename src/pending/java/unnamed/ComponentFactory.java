/*
 * Creates a component from a container lookup, with kind choosing the recipe. Kind 0 builds a
 * ContextBoundComponent from the Context, the ContextHolder's key, the set of ContextKey entries,
 * a provider of ProvidedService and the executor registered under the stored key; any other kind
 * defers to FirebaseMessagingRegistrar.a.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentCreator {

    public final QualifiedKey blockingExecutor;
    public final int kind;

    public ComponentFactory(QualifiedKey executorKey, int kind) {
        this.kind = kind;
        this.blockingExecutor = executorKey;
    }

    @Override
    public final Object create(ComponentLookup container) {
        switch (kind) {
            case 0:
                // Every dependency is fetched from the container at creation time, not when the
                // factory is constructed.
                return new ContextBoundComponent((Context) container.get(Context.class), ((ContextHolder)container.get(ContextHolder.class)).getKey(), container.setOf(QualifiedKey.of(ContextKey.class)), container.providerOf(ProvidedService.class), (Executor) container.getQualified(blockingExecutor));
            default:
                return FirebaseMessagingRegistrar.a(blockingExecutor, container);
        }
    }
}
