/*
 * Singleton Provider2 that returns the ExperimentFlags held in a Provider3, built around a new
 * ExperimentFlagsImpl when the provider is created.
 */
package unnamed;

public final class ExperimentFlagsProvider implements Provider2 {
    public static final ExperimentFlagsProvider INSTANCE = new ExperimentFlagsProvider();

    public final Provider3 holder = new Provider3(new ExperimentFlagsImpl());

    @Override
    public final Object get() {
        return (ExperimentFlags) holder.value;
    }
}
