/*
 * Singleton Provider2 that returns the FeatureFlags held in a Provider3, built around a new
 * FeatureFlagsImpl when the provider is created.
 */
package unnamed;

public final class FeatureFlagsProvider implements Provider2 {
    public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();

    public final Provider3 holder = new Provider3(new FeatureFlagsImpl());

    @Override
    public final Object get() {
        return (FeatureFlags) holder.value;
    }
}
