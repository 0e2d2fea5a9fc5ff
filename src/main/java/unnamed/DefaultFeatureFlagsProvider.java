package unnamed;

import javax.inject.Provider;

/**
 * The default source of FeatureFlags: each get builds flags that are off.
 */
public final class DefaultFeatureFlagsProvider implements Provider<FeatureFlags> {
    @Override
    public FeatureFlags get() {
        // Builds a fresh object on each call. Wrapping with Providers.wrap shares one instead.
        return new FeatureFlags() {
            @Override
            public boolean isEnabled() {
                return false;
            }
        };
    }
}
