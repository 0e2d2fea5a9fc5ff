/*
 * Provider that forwards get to a wrapped delegate, plus a public static shared instance built
 * around DefaultFeatureFlagsProvider so that isEnabled works without injection.
 */
package unnamed;

import javax.inject.Provider;

public final class FeatureFlagsProvider implements Provider<FeatureFlags> {
    public static FeatureFlagsProvider instance = new FeatureFlagsProvider();
    public final Provider<FeatureFlags> delegate;

    public FeatureFlagsProvider(Provider<FeatureFlags> provider) {
        this.delegate = Providers.wrap(provider);
    }

    public FeatureFlagsProvider() {
        this(Providers.wrap(new DefaultFeatureFlagsProvider()));
    }

    @Override
    public final FeatureFlags get() {
        return delegate.get();
    }

    /**
     * Reads through the static instance field, so assigning a new instance changes the result for
     * every later caller.
     */
    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }
}
