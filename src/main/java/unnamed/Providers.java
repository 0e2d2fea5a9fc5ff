package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class Providers {
    /**
     * Wraps the provider so its value is built on the first get and reused afterwards; wrapping
     * an already wrapped provider returns it as it is.
     */
    public static <T> Provider<T> wrap(Provider<T> provider) {
        // DoubleCheck builds the value under a lock, so concurrent first calls to get share one
        // value.
        return DoubleCheck.provider(dagger.internal.Providers.asDaggerProvider(provider));
    }
}
