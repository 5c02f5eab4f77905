/*
 * Builds a new BoundExecutorImpl on every get() call from four providers, asking each provider for
 * its value afresh, so nothing is cached here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BoundExecutorFactory implements InstanceFactory {

    public final DependencyProvider executorProvider;




    public final DependencyProvider contextProvider;



    public final ServiceProvider schedulerProvider;

    public final DependencyProvider provider2Provider;

    public BoundExecutorFactory(
            DependencyProvider executorProvider,
            DependencyProvider contextProvider,
            ServiceProvider schedulerProvider,
            DependencyProvider provider2Provider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.provider2Provider = provider2Provider;
    }



    @Override
    public final Object get() {
        // The casts assume each provider yields the matching type; any other value fails here with
        // ClassCastException, not when the factory is constructed.
        return new BoundExecutorImpl(
                (Executor) this.executorProvider.get(),
                (Context2) this.contextProvider.get(),
                (TaskScheduler) this.schedulerProvider.get(),
                (Provider2) this.provider2Provider.get());
    }
}
